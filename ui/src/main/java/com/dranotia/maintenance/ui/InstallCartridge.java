/*
 * Shows a fixed-size modal dialog that tells the user how to install a cartridge: a header, a
 * product picture, instruction text and a Close button, laid out on a GridBag grid. The
 * constructor stores the printer and loads the window icon, then builds the components. The
 * printer is read only during that build, to pick the picture and to choose between the
 * printer-only and the all-in-one instruction text. Text, fonts, colors and the fallback picture
 * come from the resource map for this class, reached through the MaintenanceUtilityApp application
 * instance. The Close button only disposes the dialog.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.printer.Printer;
import com.dranotia.maintenance.ui.util.ProductImage;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class InstallCartridge extends javax.swing.JDialog {

    /**
     * May be null, as in main; the instruction choice checks for null, and the picture lookup
     * falls back on any exception.
     */
    private Printer printer = null;
    private BufferedImage app_icon = null;

    /**
     * Creates new form InstallCartridge
     */
    public InstallCartridge(java.awt.Frame parent, boolean modal, Printer printer) {
        super(parent, modal);
        this.printer = printer;

        try {
            // The path is resolved relative to this class's package; on an IOException only the
            // stack trace is printed, and app_icon stays null when passed to setIconImage.
            app_icon = ImageIO.read(getClass().getResource("resources/images/Maintenance_icon.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        setIconImage(app_icon);

        // Must run after the printer field is set, because building the picture and the
        // instruction text reads it.
        initComponents();
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jLabelInstallCartridgeHeaderText = new javax.swing.JLabel();
        jLabelInstallCartridgeImage = new javax.swing.JLabel();
        jLabelInstallCartridgeInstruction = new javax.swing.JLabel();
        jPanelInstallCartridgeButtonPanel = new javax.swing.JPanel();
        jButtonInstallCartridgeCloseButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Every string, font, color and icon key below is looked up in this map, so renaming a key
        // here requires the same change in the class's resource file.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(InstallCartridge.class);
        setTitle(resourceMap.getString("installCartridgeDialog.title")); // NOI18N
        // Overrides the modal argument given to the constructor, so the dialog is modal whatever
        // the caller passes.
        setModal(true);
        setName("installCartridgeDialog"); // NOI18N
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jLabelInstallCartridgeHeaderText.setFont(resourceMap.getFont("installCartridgeText.font")); // NOI18N
        jLabelInstallCartridgeHeaderText.setForeground(resourceMap.getColor("installCartridgeText.foreground")); // NOI18N
        jLabelInstallCartridgeHeaderText.setText(resourceMap.getString("installCartridgeText.text")); // NOI18N
        jLabelInstallCartridgeHeaderText.setFocusable(false);
        jLabelInstallCartridgeHeaderText.setName("installCartridgeText"); // NOI18N
        // Row 0 holds the header across both columns; its weighty of 1.0 is weighed against 12.0
        // for row 1 below.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(12, 10, 5, 10);
        getContentPane().add(jLabelInstallCartridgeHeaderText, gridBagConstraints);

        // The resource icon is set first and is replaced below by the printer-specific picture
        // when that lookup succeeds.
        jLabelInstallCartridgeImage.setIcon(resourceMap.getIcon("installCartridgeImage.icon")); // NOI18N
        jLabelInstallCartridgeImage.setText(resourceMap.getString("installCartridgeImage.text")); // NOI18N
        jLabelInstallCartridgeImage.setName("installCartridgeImage"); // NOI18N
        //setting product image
        try{
        	jLabelInstallCartridgeImage.setIcon(new ProductImage().getCartridgeInstallImageIcon(printer));
        }
        catch (Exception e){
        	// Any exception from the product picture lookup restores the resource icon, so the
        	// dialog still opens with a picture.
        	jLabelInstallCartridgeImage.setIcon(resourceMap.getIcon("installCartridgeImage.icon"));
        }
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        // Extra height is shared by row weight: row 0 has 1.0, row 1 has 12.0 and row 2 has 0, so
        // of 130 spare pixels row 1 gets 120 and row 0 gets 10.
        gridBagConstraints.weighty = 12.0;
        gridBagConstraints.insets = new java.awt.Insets(4, 10, 0, 10);
        getContentPane().add(jLabelInstallCartridgeImage, gridBagConstraints);

        jLabelInstallCartridgeInstruction.setFont(resourceMap.getFont("installCartridgeInstruction.font")); // NOI18N
        jLabelInstallCartridgeInstruction.setText(resourceMap.getString("installCartridgeInstructionPrinterOnly.text")); // NOI18N
        jLabelInstallCartridgeInstruction.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabelInstallCartridgeInstruction.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jLabelInstallCartridgeInstruction.setName("installCartridgeInstruction"); // NOI18N
        // Fixes the preferred size of column 1's cell, which sets how wide the instruction column
        // is laid out.
        jLabelInstallCartridgeInstruction.setPreferredSize(new java.awt.Dimension(470, 65));
        // The printer-only text set above stays unless a non-null printer reports itself as
        // all-in-one.
        if(printer != null && printer.isPrinterAIO()){
        	jLabelInstallCartridgeInstruction.setText(resourceMap.getString("installCartridgeInstructionAIO.text")); // NOI18N
        }
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 0, 0);
        getContentPane().add(jLabelInstallCartridgeInstruction, gridBagConstraints);

        jPanelInstallCartridgeButtonPanel.setFocusable(false);
        jPanelInstallCartridgeButtonPanel.setName("installCartridgePanel"); // NOI18N
        jPanelInstallCartridgeButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jButtonInstallCartridgeCloseButton.setFont(resourceMap.getFont("installCartridgeCloseButton.font")); // NOI18N
        jButtonInstallCartridgeCloseButton.setText(resourceMap.getString("installCartridgeCloseButton.text")); // NOI18N
        jButtonInstallCartridgeCloseButton.setFocusable(false);
        jButtonInstallCartridgeCloseButton.setName("installCartridgeCloseButton"); // NOI18N
        jButtonInstallCartridgeCloseButton.setPreferredSize(new java.awt.Dimension(145, 30));
        // The button's action event routes to the handler below, which closes the dialog.
        jButtonInstallCartridgeCloseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonInstallCartridgeCloseButtonActionPerformed(evt);
            }
        });
        jPanelInstallCartridgeButtonPanel.add(jButtonInstallCartridgeCloseButton);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // The panel fills only column 1 of row 2, and its right-aligned FlowLayout keeps the
        // button at the right edge.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        getContentPane().add(jPanelInstallCartridgeButtonPanel, gridBagConstraints);

        // Get the screen size 
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // Calculate the frame location 
        int x = (screenSize.width - 575) / 2;
        int y = (screenSize.height - 345) / 2;
        // Set the new frame location 
        this.setBounds(x, y, 575, 345);
    }

    /**
     * Releases the dialog's window resources, the same result as the DISPOSE_ON_CLOSE setting
     * gives for the title-bar close.
     */
    private void jButtonInstallCartridgeCloseButtonActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the dialog on the event dispatch thread with a null printer, so the
        // printer-only text is used; closing the window from its title bar ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                InstallCartridge dialog = new InstallCartridge(new javax.swing.JFrame(), true, null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
					public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Created in initComponents and only read during that build or when disposing.
     */
    private javax.swing.JButton jButtonInstallCartridgeCloseButton;
    private javax.swing.JLabel jLabelInstallCartridgeHeaderText;
    private javax.swing.JLabel jLabelInstallCartridgeImage;
    private javax.swing.JLabel jLabelInstallCartridgeInstruction;
    private javax.swing.JPanel jPanelInstallCartridgeButtonPanel;
	
}
