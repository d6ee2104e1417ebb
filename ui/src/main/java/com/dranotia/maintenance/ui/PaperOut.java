/*
 * Shows a non-modal, always-on-top notice that the printer is out of paper, with the product's
 * paper feed picture. The printer takes the job up again by itself once paper is loaded, and its
 * clear alert closes this notice. Cancel Printing closes it and shows MaintenanceHome's
 * instructions for cancelling the job on the printer.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.printer.Printer;
import com.dranotia.maintenance.ui.util.ProductImage;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The dialog's parent must be a MaintenanceHome, because the Cancel Printing handler casts its
 * owner to that type.
 */
public class PaperOut extends JDialog {

    /**
     * Read by initComponents to pick the picture for this printer, so it must be set before
     * initComponents runs.
     */
    private Printer printer = null;
    private BufferedImage app_icon = null;

    public PaperOut(Frame parent, boolean modal, Printer printer) {
        super(parent, modal);
        this.printer = printer;

        try {
            // If reading fails with an IOException, the stack trace is printed and app_icon stays
            // null, but the dialog is still built.
            app_icon = ImageIO.read(getClass().getResource("resources/images/Maintenance_icon.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        setIconImage(app_icon);

        // Runs after the printer field is set, because the image lookup uses it.
        initComponents();
    }

    private void initComponents() {
        jLabelPaperOutTitle = new JLabel();
        jLabelPaperOutImage = new JLabel();
        jLabelPaperOutInstruction = new JLabel();
        jPanelPaperOutButtonPanel = new JPanel();
        jButtonCancelPrinting = new JButton();

        // Closing the window only disposes this notice; it does not run the Cancel Printing
        // handler.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Keeps the notice above other windows while the print job waits for paper.
        setAlwaysOnTop(true);
        // Tests find the dialog by this name.
        setName("FormPaperOut"); // NOI18N
        setResizable(false);
        getContentPane().setLayout(new GridBagLayout());

        // The resource map is looked up for the PaperOut class through the running
        // MaintenanceUtilityApp instance, and supplies every text, font, color and fallback icon
        // below.
        ResourceMap resourceMap = Application.getInstance(MaintenanceUtilityApp.class).getContext().getResourceMap(PaperOut.class);
        setTitle(resourceMap.getString("FormPaperOut.title")); // NOI18N

        jLabelPaperOutTitle.setFont(resourceMap.getFont("jLabelPaperOutTitle.font")); // NOI18N
        jLabelPaperOutTitle.setForeground(resourceMap.getColor("jLabelPaperOutTitle.foreground")); // NOI18N
        jLabelPaperOutTitle.setText(resourceMap.getString("jLabelPaperOutTitle.text")); // NOI18N
        jLabelPaperOutTitle.setName("jLabelPaperOutTitle"); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The title spans both columns of row 0, and weightx lets it take any extra width.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(12, 10, 5, 10);
        getContentPane().add(jLabelPaperOutTitle, gridBagConstraints);

        jLabelPaperOutImage.setName("jLabelPaperOutImage"); // NOI18N
        // Prefer the printer-specific image, fall back to the default one.
        try {
            // Any exception from the lookup, runtime ones included, switches to the default
            // picture from the resources.
            jLabelPaperOutImage.setIcon(new ProductImage().getPaperOutImageIcon(printer));
        } catch (Exception e) {
            jLabelPaperOutImage.setIcon(resourceMap.getIcon("jLabelPaperOutImage.icon")); // NOI18N
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        // Row 1 has weight 12 against the title row's 1, so extra height is split 1 to 12; with
        // 130 extra pixels, the title row gets 10 and the image row 120.
        gridBagConstraints.weighty = 12.0;
        // With the top-left anchor and a 50 pixel top inset, the picture sits below the title in
        // the left column.
        gridBagConstraints.insets = new Insets(50, 10, 0, 10);
        getContentPane().add(jLabelPaperOutImage, gridBagConstraints);

        jLabelPaperOutInstruction.setFont(resourceMap.getFont("jLabelPaperOutInstruction.font")); // NOI18N
        jLabelPaperOutInstruction.setText(resourceMap.getString("jLabelPaperOutInstruction.text")); // NOI18N
        jLabelPaperOutInstruction.setName("jLabelPaperOutInstruction"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        // The instruction sits in column 1 beside the picture and fills its cell both ways.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 10, 0, 10);
        getContentPane().add(jLabelPaperOutInstruction, gridBagConstraints);

        jPanelPaperOutButtonPanel.setName("jPanelPaperOutButtonPanel"); // NOI18N
        jPanelPaperOutButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButtonCancelPrinting.setFont(resourceMap.getFont("jButtonCancelPrinting.font")); // NOI18N
        jButtonCancelPrinting.setText(resourceMap.getString("jButtonCancelPrinting.text")); // NOI18N
        // Not focusable, so showing the notice does not put keyboard focus on Cancel Printing.
        jButtonCancelPrinting.setFocusable(false);
        jButtonCancelPrinting.setName("jButtonCancelPrinting"); // NOI18N
        jButtonCancelPrinting.setPreferredSize(new Dimension(145, 30));
        jButtonCancelPrinting.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCancelPrintingActionPerformed(evt);
            }
        });
        jPanelPaperOutButtonPanel.add(jButtonCancelPrinting);

        gridBagConstraints = new GridBagConstraints();
        // The button panel sits in column 1 of row 2, under the instruction, and its right-aligned
        // FlowLayout pushes the button to the right edge.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(jPanelPaperOutButtonPanel, gridBagConstraints);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 575 by 345 window with integer division; on a 1920 by 1080 screen it lands at
        // x 672 and y 367.
        setBounds((screenSize.width - 575) / 2, (screenSize.height - 345) / 2, 575, 345);
    }

    /**
     * The owner is the MaintenanceHome that raised this notice.
     */
    private void jButtonCancelPrintingActionPerformed(ActionEvent evt) {
        // The notice is disposed first, so it is gone before the cancelling instructions appear;
        // disposing does not detach the owner that is read next.
        dispose();
        ((MaintenanceHome) getOwner()).showCancelPrinting();
    }

    /**
     * Assigned in initComponents, so they are only usable once the constructor has run.
     */
    private JButton jButtonCancelPrinting;
    private JLabel jLabelPaperOutImage;
    private JLabel jLabelPaperOutInstruction;
    private JLabel jLabelPaperOutTitle;
    private JPanel jPanelPaperOutButtonPanel;
}
