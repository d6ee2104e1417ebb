/*
 * Builds a fixed-size, non-resizable dialog that reports a successful alignment with a header, an
 * image, an instruction text and one close button. Every font, colour, text and icon comes from
 * the application's resource map for this class. The constructor passes the owner frame and
 * modality to JDialog and then runs initComponents, which creates the widgets, places them on a
 * two-column, three-row GridBagLayout and centres the window on the screen. The close button
 * closes the dialog. main shows the dialog on the event thread with a new owner frame.
 */
package com.dranotia.maintenance.ui;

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

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Display Alignment Success Dialog
 */
public class AlignmentSuccess extends JDialog {

    /** Creates new form AlignmentSuccess */
    public AlignmentSuccess(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * All five widgets are created before any of them is configured, so each later step can refer
     * to any field. The grid puts the header across both columns in row 0, the image and
     * instruction side by side in row 1, and the button panel under the instruction in row 2.
     */
    private void initComponents() {
        jLabelAlignmentSuccessHeader = new JLabel();
        jLabelAlignmentSuccessImage = new JLabel();
        jLabelAlignmentSuccessInstruction = new JLabel();
        jPanelAlignmentSuccessButtonPanel = new JPanel();
        jButtonAlignmentSuccessCloseButton = new JButton();

        // Closing through the title bar disposes this window, as the close button does.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setName("alignmentSuccessDialog");
        setResizable(false);
        getContentPane().setLayout(new GridBagLayout());

        // Keys such as alignmentSuccessText.font are looked up in the resources that the
        // application context holds for AlignmentSuccess, so a renamed key needs a matching
        // resource entry.
        ResourceMap resourceMap = Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).
                getContext().getResourceMap(AlignmentSuccess.class);
        jLabelAlignmentSuccessHeader.setFont(resourceMap.getFont("alignmentSuccessText.font"));
        jLabelAlignmentSuccessHeader.setForeground(resourceMap.getColor("alignmentSuccessText.foreground"));
        jLabelAlignmentSuccessHeader.setText(resourceMap.getString("alignmentSuccessText.text"));
        jLabelAlignmentSuccessHeader.setFocusable(false);
        jLabelAlignmentSuccessHeader.setName("alignmentSuccessText");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // gridwidth 2 lets the header stretch across both columns, and weightx 1.0 with HORIZONTAL
        // fill gives it all extra width.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(12, 10, 5, 10);
        getContentPane().add(jLabelAlignmentSuccessHeader, gridBagConstraints);

        jLabelAlignmentSuccessImage.setIcon(resourceMap.getIcon("alignmentSuccessImage.icon"));
        jLabelAlignmentSuccessImage.setText(resourceMap.getString("alignmentSuccessImage.text"));
        jLabelAlignmentSuccessImage.setFocusable(false);
        jLabelAlignmentSuccessImage.setName("alignmentSuccessImage");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        // GridBagLayout uses the largest weighty in each row, so spare height is split 1 to row 0,
        // 12 to row 1 and none to row 2: 130 spare pixels give 10 to the header row and 120 to the
        // image row.
        gridBagConstraints.weighty = 12.0;
        gridBagConstraints.insets = new Insets(16, 10, 0, 10);
        getContentPane().add(jLabelAlignmentSuccessImage, gridBagConstraints);

        jLabelAlignmentSuccessInstruction.setFont(resourceMap.getFont("alignmentSuccessInstruction.font"));
        jLabelAlignmentSuccessInstruction.setText(resourceMap.getString("alignmentSuccessInstruction.text"));
        jLabelAlignmentSuccessInstruction.setFocusable(false);
        jLabelAlignmentSuccessInstruction.setHorizontalTextPosition(SwingConstants.RIGHT);
        jLabelAlignmentSuccessInstruction.setName("alignmentSuccessInstruction");
        // The fixed 470×65 preferred size sets the instruction column's width whatever the text
        // length; BOTH fill lets the label grow into any extra space its cell receives.
        jLabelAlignmentSuccessInstruction.setPreferredSize(new Dimension(470, 65));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 10, 0, 10);
        getContentPane().add(jLabelAlignmentSuccessInstruction, gridBagConstraints);

        jPanelAlignmentSuccessButtonPanel.setFocusable(false);
        jPanelAlignmentSuccessButtonPanel.setName("alignmentSuccessButtonPanel");
        // A right-aligned FlowLayout keeps the button at the right edge of the panel, which itself
        // is stretched across column 1.
        jPanelAlignmentSuccessButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButtonAlignmentSuccessCloseButton.setFont(resourceMap.getFont("alignmentSuccessCloseButton.font"));
        jButtonAlignmentSuccessCloseButton.setText(resourceMap.getString("alignmentSuccessCloseButton.text"));
        jButtonAlignmentSuccessCloseButton.setFocusable(false);
        jButtonAlignmentSuccessCloseButton.setName("alignmentSuccessCloseButton");
        jButtonAlignmentSuccessCloseButton.setPreferredSize(new Dimension(145, 30));
        jButtonAlignmentSuccessCloseButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonAlignmentSuccessCloseButtonActionPerformed(evt);
            }
        });

        jPanelAlignmentSuccessButtonPanel.add(jButtonAlignmentSuccessCloseButton);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_END;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(jPanelAlignmentSuccessButtonPanel, gridBagConstraints);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 575×345 window using integer division; on a 1920×1080 screen the origin is
        // ((1920-575)/2, (1080-345)/2) = (672, 367), with the half pixel from 735/2 dropped.
        setBounds((screenSize.width-575)/2, (screenSize.height-345)/2, 575, 345);
    }

    private void jButtonAlignmentSuccessCloseButtonActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Creating and showing the dialog run on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Because the dialog is modal, setVisible blocks inside this runnable until the
                // dialog is hidden.
                AlignmentSuccess dialog = new AlignmentSuccess(new JFrame(), true);
                // The owner frame is never shown, so this listener makes the title-bar close end
                // the standalone run.
                dialog.addWindowListener(new WindowAdapter() {

                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private JButton jButtonAlignmentSuccessCloseButton;
    /**
     * These stay null until initComponents has run.
     */
    private JLabel jLabelAlignmentSuccessHeader;
    private JLabel jLabelAlignmentSuccessImage;
    private JLabel jLabelAlignmentSuccessInstruction;
    private JPanel jPanelAlignmentSuccessButtonPanel;
// End of variables declaration
}
