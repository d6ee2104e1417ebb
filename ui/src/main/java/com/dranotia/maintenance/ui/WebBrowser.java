/*
 * Lets the user choose one of the installed web browsers, as listed by RunProcess, and opens the
 * given address in it. MaintenanceHome shows it for product registration and for managing the
 * printers when more than one browser is installed.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.printer.Printer;
import com.dranotia.maintenance.core.util.RunProcess;

import java.awt.Dimension;
import java.awt.FlowLayout;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class WebBrowser extends JDialog {

    /**
     * Lists the browsers and launches the chosen one.
     */
    private RunProcess browserLauncher = new RunProcess();
    /**
     * Passed unchanged to the launcher when Open is pressed.
     */
    private String url = null;
    private BufferedImage app_icon = null;

    public WebBrowser(JFrame parent, boolean modal, Printer printer, String url) {
        super(parent, modal);
        this.url = url;

        try {
            // If reading fails with an IOException, the stack trace is printed and the dialog is
            // built without this icon.
            app_icon = ImageIO.read(getClass().getResource("resources/images/Maintenance_icon.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        setIconImage(app_icon);

        initComponents();
    }

    private void initComponents() {
        jLabelWebBrowserHeaderText = new JLabel();
        // The browser list is read once, when the dialog is built. Its items are cast to String
        // when Open is pressed, and an empty list leaves nothing selected.
        jComboBoxWebBrowsers = new JComboBox(browserLauncher.enumerateBrowsers().toArray());
        jPanelWebBrowserButtonPanel = new JPanel();
        jButtonWebBrowserCancelButton = new JButton();
        jButtonWebBrowserOpenButton = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        ResourceMap resourceMap = Application.getInstance(MaintenanceUtilityApp.class).getContext().getResourceMap(WebBrowser.class);
        setTitle(resourceMap.getString("webBrowserDialog.title")); // NOI18N
        setName("webBrowserDialog"); // NOI18N
        setResizable(false);
        // One GridBagConstraints object is reused for all rows; GridBagLayout copies the
        // constraints on each add, so later changes do not move earlier components.
        getContentPane().setLayout(new GridBagLayout());

        jLabelWebBrowserHeaderText.setFont(resourceMap.getFont("webBrowserText.font")); // NOI18N
        jLabelWebBrowserHeaderText.setText(resourceMap.getString("webBrowserText.text")); // NOI18N
        jLabelWebBrowserHeaderText.setName("webBrowserText"); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The header goes in row 0, anchored top-left; weightx lets its column take the dialog's
        // extra width.
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(12, 10, 5, 10);
        getContentPane().add(jLabelWebBrowserHeaderText, gridBagConstraints);

        jComboBoxWebBrowsers.setName("webBrowserList"); // NOI18N
        // The combo keeps the header's anchor, weight and insets, and moves only to row 1,
        // stretched across the width.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        getContentPane().add(jComboBoxWebBrowsers, gridBagConstraints);

        jPanelWebBrowserButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        jButtonWebBrowserCancelButton.setText(resourceMap.getString("webBrowserCancelButton.text")); // NOI18N
        jButtonWebBrowserCancelButton.setName("webBrowserCancelButton"); // NOI18N
        jButtonWebBrowserCancelButton.setPreferredSize(new Dimension(145, 30));
        jButtonWebBrowserCancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Cancel only disposes the dialog; no browser is launched.
                dispose();
            }
        });
        jPanelWebBrowserButtonPanel.add(jButtonWebBrowserCancelButton);

        jButtonWebBrowserOpenButton.setText(resourceMap.getString("webBrowserOpenButton.text")); // NOI18N
        jButtonWebBrowserOpenButton.setName("webBrowserOpenButton"); // NOI18N
        jButtonWebBrowserOpenButton.setPreferredSize(new Dimension(145, 30));
        jButtonWebBrowserOpenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonWebBrowserOpenButtonActionPerformed(evt);
            }
        });
        jPanelWebBrowserButtonPanel.add(jButtonWebBrowserOpenButton);
        // The button row keeps the horizontal fill, moves to row 2 and gets 10 pixel insets on
        // every side, with FlowLayout keeping both buttons at the right.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        getContentPane().add(jPanelWebBrowserButtonPanel, gridBagConstraints);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 400 by 160 window; on a 1280 by 800 screen it lands at x 440 and y 320.
        setBounds((screenSize.width - 400) / 2, (screenSize.height - 160) / 2, 400, 160);
    }

    private void jButtonWebBrowserOpenButtonActionPerformed(ActionEvent evt) {
        // Nothing is selected when no browsers were listed, and then Open just closes the dialog.
        if (jComboBoxWebBrowsers.getSelectedItem() != null) {
            browserLauncher.launchBrowser((String) jComboBoxWebBrowsers.getSelectedItem(), url);
        }
        // The dialog is disposed whether or not a browser was launched.
        dispose();
    }

    private JButton jButtonWebBrowserCancelButton;
    private JButton jButtonWebBrowserOpenButton;
    private JComboBox jComboBoxWebBrowsers;
    private JLabel jLabelWebBrowserHeaderText;
    private JPanel jPanelWebBrowserButtonPanel;
}
