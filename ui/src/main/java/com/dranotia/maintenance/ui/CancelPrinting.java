/*
 * Shows a modal, always-on-top dialog telling the user how to cancel printing on the given
 * printer, with a header, a printer-specific picture, an instruction text and an OK button that
 * closes it. The constructor stores the printer and owner, loads the window icon, and only then
 * builds the widgets. It must go in this order because initComponents reads the printer twice: for
 * the picture, taken from ProductImage, and for getCancelMethod, which picks between the
 * power-button and cancel-button instruction texts. Texts, fonts, colours and the fallback icon
 * come from the resource map for this class, and the widgets sit in a two-column, three-row grid
 * centred on screen at 575×345.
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
 * Cancel Printing dialog box
 */
public class CancelPrinting extends JDialog {

    private Printer printer = null;
    /**
     * The owner when it is the MaintenanceHome window; null for a parent frame of any other type.
     */
    private MaintenanceHome parent = null;
    /**
     * Window icon; it stays null when reading the image fails.
     */
    private BufferedImage app_icon = null;

    /** Creates new form CancelPrinting */
    public CancelPrinting(Frame parent, boolean modal, Printer printer) {
        super(parent, modal);
        this.printer = printer;
        this.parent = parent instanceof MaintenanceHome ? (MaintenanceHome) parent : null;

        try {
            // getResource resolves the path relative to this class's package; an IOException is
            // only printed, and construction goes on with a null icon.
            app_icon = ImageIO.read(getClass().getResource("resources/images/Maintenance_icon.png"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        setIconImage(app_icon);

        // This must follow the assignment of printer, since initComponents dereferences it.
        initComponents();
    }

    private void initComponents() {
        jLabelCancelPrintingHeaderText = new JLabel();
        jLabelCancelPrintingImage = new JLabel();
        jPanelCancelPrintingButtonPanel = new JPanel();
        jButtonCancelPrintingOKButton = new JButton();
        jLabelCancelPrintingInstruction = new JLabel();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The later setModal(true) overrides the modal flag given to the constructor, so this
        // dialog always blocks input to its owner, and always-on-top keeps it above other windows
        // while the user follows the instruction.
        setAlwaysOnTop(true);
        setModal(true);
        setName("cancelPrintingDialog");
        setResizable(false);
        getContentPane().setLayout(new GridBagLayout());

        ResourceMap resourceMap = Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).
                getContext().getResourceMap(CancelPrinting.class);
        jLabelCancelPrintingHeaderText.setFont(resourceMap.getFont("cancelPrintingText.font"));
        jLabelCancelPrintingHeaderText.setForeground(resourceMap.getColor("cancelPrintingText.foreground"));
        jLabelCancelPrintingHeaderText.setText(resourceMap.getString("cancelPrintingText.text"));
        jLabelCancelPrintingHeaderText.setFocusable(false);
        jLabelCancelPrintingHeaderText.setName("cancelPrintingText");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(12, 10, 5, 10);
        getContentPane().add(jLabelCancelPrintingHeaderText, gridBagConstraints);

        // This resource icon is the default; the try below replaces it with the printer-specific
        // picture, and if ProductImage throws any exception the label falls back to the same
        // resource icon.
        jLabelCancelPrintingImage.setIcon(resourceMap.getIcon("cancelPrintingImage.icon"));
        jLabelCancelPrintingImage.setText(resourceMap.getString("cancelPrintingImage.text"));
        jLabelCancelPrintingImage.setFocusable(false);
        jLabelCancelPrintingImage.setName("cancelPrintingImage");
        try {
            jLabelCancelPrintingImage.setIcon(new ProductImage().getCancePrintingImageIcon(printer));
        } catch (Exception e) {
            jLabelCancelPrintingImage.setIcon(resourceMap.getIcon("cancelPrintingImage.icon"));
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        // Row 1 holds weight 12 against the header row's 1, so most spare height goes to the
        // picture and instruction row.
        gridBagConstraints.weighty = 12.0;
        gridBagConstraints.insets = new Insets(48, 10, 0, 10);
        getContentPane().add(jLabelCancelPrintingImage, gridBagConstraints);

        jPanelCancelPrintingButtonPanel.setFocusable(false);
        jPanelCancelPrintingButtonPanel.setName("cancelPrintingButtonPanel");
        // The 5-pixel horizontal and 6-pixel vertical gaps also pad the panel's edges, leaving 6
        // pixels above and below the button.
        jPanelCancelPrintingButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 6));

        jButtonCancelPrintingOKButton.setFont(resourceMap.getFont("cancelPrintingOKButton.font"));
        jButtonCancelPrintingOKButton.setText(resourceMap.getString("cancelPrintingOKButton.text"));
        jButtonCancelPrintingOKButton.setFocusable(false);
        jButtonCancelPrintingOKButton.setName("cancelPrintingOKButton");
        jButtonCancelPrintingOKButton.setPreferredSize(new Dimension(145, 30));
        jButtonCancelPrintingOKButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonCancelPrintingOKButtonActionPerformed(evt);
            }
        });

        jPanelCancelPrintingButtonPanel.add(jButtonCancelPrintingOKButton);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_END;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(jPanelCancelPrintingButtonPanel, gridBagConstraints);

        jLabelCancelPrintingInstruction.setFont(resourceMap.getFont("cancelPrintingInstruction.font"));
        // The power-button text is the default and is kept for every cancel method other than 1.
        jLabelCancelPrintingInstruction.setText(resourceMap.getString("cancelPrintingInstructionPowerButton.text"));
        jLabelCancelPrintingInstruction.setFocusable(false);
        jLabelCancelPrintingInstruction.setHorizontalTextPosition(SwingConstants.RIGHT);
        jLabelCancelPrintingInstruction.setName("cancelPrintingInstruction");
        jLabelCancelPrintingInstruction.setPreferredSize(new Dimension(470, 65));
        // cancel method 1: printing is cancelled with the cancel button
        if (this.printer != null && this.printer.getCancelMethod() == PrinterInfoDefines.BUTTON_CANCEL) {
            jLabelCancelPrintingInstruction.setText(resourceMap.getString("cancelPrintingInstructionCancelButton.text"));
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 10, 0, 10);
        getContentPane().add(jLabelCancelPrintingInstruction, gridBagConstraints);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Same integer-division centring as the other dialogs: on a 1366×768 screen the origin is
        // (791/2, 423/2) = (395, 211).
        setBounds((screenSize.width-575)/2, (screenSize.height-345)/2, 575, 345);
    }

    /**
     * Only disposes the dialog; as it is modal, the setVisible call that opened it then returns to
     * its caller.
     */
    private void jButtonCancelPrintingOKButtonActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the dialog on the event dispatch thread with a new owner frame and no printer.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                CancelPrinting dialog = new CancelPrinting(new JFrame(), true, null);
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
    private JButton jButtonCancelPrintingOKButton;
    /**
     * These stay null until initComponents has run.
     */
    private JLabel jLabelCancelPrintingHeaderText;
    private JLabel jLabelCancelPrintingImage;
    private JLabel jLabelCancelPrintingInstruction;
    private JPanel jPanelCancelPrintingButtonPanel;
// End of variables declaration
}
