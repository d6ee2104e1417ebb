/*
 * Shows a modal, always-on-top dialog explaining how to recover from a carrier stall on the given
 * printer, with a header, a printer-specific picture, an instruction text and a close button. The
 * constructor stores the printer and loads the window icon before building the widgets.
 * initComponents then uses the printer twice: ProductImage supplies the picture, and
 * getRecoveryMethod picks between the power-button and paper-feed-button texts. Resources come
 * from the map for this class, and the close button disposes only this dialog.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.printer.Printer;
import com.dranotia.maintenance.core.util.PrinterInfoDefines;
import com.dranotia.maintenance.ui.util.ProductImage;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Carrier Stall dialog box
 */
public class CarrierStall extends JDialog {

    /**
     * The printer decides the picture and the instruction text, so it must be set before
     * initComponents runs.
     */
    private Printer printer = null;
    private BufferedImage app_icon = null;

    /** Creates new form CarrierStall */
    public CarrierStall(Frame parent, boolean modal, Printer printer) {
        super(parent, modal);
        this.printer = printer;
        
        try {
            // The path is resolved relative to this class's package; an IOException is printed and
            // leaves the icon null.
            app_icon = ImageIO.read(getClass().getResource("resources/images/Maintenance_icon.png"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        setIconImage(app_icon);

        initComponents();
    }

    private void initComponents() {
        jLabelCarrierStallHeaderText = new JLabel();
        jLabelCarrierStallImage = new JLabel();
        jPanelCarrierStallButtonPanel = new JPanel();
        jButtonCarrierStallCloseButton = new JButton();
        jLabelCarrierStallInstruction = new JLabel();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        // This overrides the modal flag passed to the constructor, so the dialog is modal in every
        // case.
        setModal(true);
        setName("carrierStallDialog"); // NOI18N
        setResizable(false);
        getContentPane().setLayout(new GridBagLayout());

        // Keys such as carrierStallText.font resolve against the resources held for CarrierStall.
        ResourceMap resourceMap = Application.getInstance(MaintenanceUtilityApp.class).getContext().getResourceMap(CarrierStall.class);
        jLabelCarrierStallHeaderText.setFont(resourceMap.getFont("carrierStallText.font")); // NOI18N
        jLabelCarrierStallHeaderText.setForeground(resourceMap.getColor("carrierStallText.foreground")); // NOI18N
        jLabelCarrierStallHeaderText.setText(resourceMap.getString("carrierStallText.text")); // NOI18N
        jLabelCarrierStallHeaderText.setFocusable(false);
        jLabelCarrierStallHeaderText.setName("carrierStallText"); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(12, 10, 5, 10);
        getContentPane().add(jLabelCarrierStallHeaderText, gridBagConstraints);

        jLabelCarrierStallImage.setIcon(resourceMap.getIcon("carrierStallImage.icon")); // NOI18N
        jLabelCarrierStallImage.setText(resourceMap.getString("carrierStallImage.text")); // NOI18N
        jLabelCarrierStallImage.setFocusable(false);
        jLabelCarrierStallImage.setName("carrierStallImage"); // NOI18N
        // On any exception from ProductImage the label keeps the generic resource icon instead of
        // a printer-specific picture.
        try {
            jLabelCarrierStallImage.setIcon(new ProductImage().getCarrierStallImageIcon(this.printer));
        } catch (Exception e) {
            jLabelCarrierStallImage.setIcon(resourceMap.getIcon("carrierStallImage.icon")); // NOI18N
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weighty = 12.0;
        // The 20-pixel left inset, matched by the instruction label, sets row 1 ten pixels further
        // in than the header, whose left inset is 10.
        gridBagConstraints.insets = new Insets(37, 20, 0, 10);
        getContentPane().add(jLabelCarrierStallImage, gridBagConstraints);

        jPanelCarrierStallButtonPanel.setFocusable(false);
        jPanelCarrierStallButtonPanel.setName("carrierStallButtonPanel"); // NOI18N
        jPanelCarrierStallButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButtonCarrierStallCloseButton.setFont(resourceMap.getFont("carrierStallCloseButton.font")); // NOI18N
        jButtonCarrierStallCloseButton.setText(resourceMap.getString("carrierStallCloseButton.text")); // NOI18N
        jButtonCarrierStallCloseButton.setFocusable(false);
        jButtonCarrierStallCloseButton.setName("carrierStallCloseButton"); // NOI18N
        jButtonCarrierStallCloseButton.setPreferredSize(new Dimension(145, 30));
        jButtonCarrierStallCloseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCarrierStallCloseButtonActionPerformed(evt);
            }
        });

        jPanelCarrierStallButtonPanel.add(jButtonCarrierStallCloseButton);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The HORIZONTAL fill stretches the panel across its cell, so this start anchor has no
        // horizontal effect; the panel's right-aligned FlowLayout still puts the button at the
        // right edge.
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(jPanelCarrierStallButtonPanel, gridBagConstraints);

        jLabelCarrierStallInstruction.setFont(resourceMap.getFont("carrierStallInstruction.font")); // NOI18N
        // The power-button text is the default and stays for every recovery method except 2.
        jLabelCarrierStallInstruction.setText(resourceMap.getString("carrierStallInstructionPowerButton.text")); // NOI18N
        jLabelCarrierStallInstruction.setFocusable(false);
        jLabelCarrierStallInstruction.setHorizontalTextPosition(SwingConstants.RIGHT);
        // With no preferred size set, the label's width follows its text, so the column width
        // varies with the text's length.
        jLabelCarrierStallInstruction.setName("carrierStallInstruction");
        // recovery method 2: the stall is cleared with the paper feed button
        if (this.printer != null && this.printer.getRecoveryMethod() == PrinterInfoDefines.BUTTON_PAPER_FEED) {
            jLabelCarrierStallInstruction.setText(resourceMap.getString("carrierStallInstructionPaperFeedButton.text")); // NOI18N
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 20, 0, 10);
        getContentPane().add(jLabelCarrierStallInstruction, gridBagConstraints);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Integer-division centring: on a 1280×1024 screen the origin is (705/2, 679/2) = (352,
        // 339).
        setBounds((screenSize.width-575)/2, (screenSize.height-345)/2, 575, 345);
    }

    private void jButtonCarrierStallCloseButtonActionPerformed(ActionEvent evt) {
        // Closes only this dialog, so the owner and the rest of the application keep running.
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the dialog on the event dispatch thread with a new owner frame and no printer.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                CarrierStall dialog = new CarrierStall(new JFrame(), true, null);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        // In the standalone run, closing the window also ends the process.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private JButton jButtonCarrierStallCloseButton;
    /**
     * jLabelCarrierStallHeaderText is the header, jLabelCarrierStallImage the picture, jLabelCarrierStallInstruction the instruction text, and jPanelCarrierStallButtonPanel the
     * panel holding jButtonCarrierStallCloseButton, the close button.
     */
    private JLabel jLabelCarrierStallHeaderText;
    private JLabel jLabelCarrierStallImage;
    private JLabel jLabelCarrierStallInstruction;
    private JPanel jPanelCarrierStallButtonPanel;
    // End of variables declaration
}
