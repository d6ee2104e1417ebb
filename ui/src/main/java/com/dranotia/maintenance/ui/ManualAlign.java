/*
 * Walks the user through a cartridge alignment on two pages. Page one's Print button starts the
 * printer utility's align run (-a -x) and hands its streams to the printer, whose parser then calls
 * this dialog: showManualAlignmentStepTwo turns to page two once the alignment page is printed, and
 * enterManualAlignmentValues waits until the user has entered the straightest line of each group
 * of that page and pressed Align. The utility's result closes the dialog and shows AlignmentSuccess
 * or a failure message. Closing the dialog stops the utility. Scanback reuses these pages.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.event.ManualAlignmentEvent;
import com.dranotia.maintenance.core.event.ManualAlignmentListener;
import com.dranotia.maintenance.core.event.PrinterStatusAdapter;
import com.dranotia.maintenance.core.event.PrinterStatusEvent;
import com.dranotia.maintenance.core.printer.Printer;

import java.awt.CardLayout;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class ManualAlign extends JDialog implements ManualAlignmentListener {

    /**
     * The alignment page holds three groups, each of lines numbered 1 to 11.
     */
    private static final String[] GROUPS = { "A", "B", "C" };
    private static final int LINES = 11;

    private Printer printer = null;
    /**
     * The align run of the printer utility; null until Print is pressed.
     */
    private Process process = null;
    private BufferedImage app_icon = null;
    private ResourceMap resourceMap = null;
    /**
     * Values handed from the Align button to the parser's thread waiting in
     * enterManualAlignmentValues.
     */
    private BlockingQueue<List<Integer>> enteredValues = new LinkedBlockingQueue<List<Integer>>();
    private List<JSpinner> valueSpinners = new ArrayList<JSpinner>();

    private static final Logger logger = Logger.getLogger(ManualAlign.class.getPackage().getName());

    /**
     * Shows the utility's result. A dialog already closed ignores the events of later runs.
     */
    private PrinterStatusAdapter alignmentResult = new PrinterStatusAdapter() {
        public void alignmentSuccessful(PrinterStatusEvent e) {
            showResult(true);
        }

        public void alignmentFailed(PrinterStatusEvent e) {
            showResult(false);
        }

        public void cleanStarted() {
        }

        public void cleanCanceled() {
        }
    };

    public ManualAlign(Frame parent, boolean modal, Printer printer) {
        super(parent, modal);
        this.printer = printer;

        try {
            app_icon = ImageIO.read(getClass().getResource("resources/images/Maintenance_icon.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        setIconImage(app_icon);

        initComponents();

        printer.addManualAlignmentListener(this);
        printer.addPrinterStatusListener(alignmentResult);
    }

    private void initComponents() {
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // A subclass's own resources come first, then those of this class.
        resourceMap = Application.getInstance(MaintenanceUtilityApp.class).getContext().getResourceMap(getClass(), ManualAlign.class);
        setTitle(resourceMap.getString("manualAlignDialog.title")); // NOI18N
        setModal(true);
        setName("manualAlignDialog"); // NOI18N
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                destroyProcess();
            }
        });
        getContentPane().setLayout(new CardLayout());

        final JButton jButtonManualAlignPrintButton = createButton("manualAlignPrintButton");
        jButtonManualAlignPrintButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonManualAlignPrintButton.setEnabled(false);
                startAlignment();
            }
        });
        getContentPane().add(createPage("manualAlignOne", null, jButtonManualAlignPrintButton), "card1");

        JPanel jPanelManualAlignValues = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanelManualAlignValues.setName("manualAlignValues"); // NOI18N
        for (String group : GROUPS) {
            JSpinner spinner = new JSpinner(new SpinnerNumberModel(LINES / 2 + 1, 1, LINES, 1));
            spinner.setName("manualAlignValue" + group); // NOI18N
            valueSpinners.add(spinner);
            jPanelManualAlignValues.add(new JLabel(resourceMap.getString("manualAlignValue.text", group))); // NOI18N
            jPanelManualAlignValues.add(spinner);
        }
        // Shown only where the user enters values; Scanback's printer reads them itself.
        jPanelManualAlignValues.setVisible(!getAlignmentValues().isEmpty());
        final JButton jButtonManualAlignAlignButton = createButton("manualAlignAlignButton");
        jButtonManualAlignAlignButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonManualAlignAlignButton.setEnabled(false);
                enteredValues.offer(getAlignmentValues());
            }
        });
        getContentPane().add(createPage("manualAlignTwo", jPanelManualAlignValues, jButtonManualAlignAlignButton), "card2");

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 575) / 2, (screenSize.height - 345) / 2, 575, 345);
    }

    /**
     * One page: the header across the top, the picture beside the instruction and any content
     * below it, then Cancel and the page's own button at the bottom right.
     */
    private JPanel createPage(String name, JComponent content, JButton button) {
        JPanel page = new JPanel(new GridBagLayout());
        page.setName(name); // NOI18N

        JLabel header = new JLabel(resourceMap.getString(name + "Text.text")); // NOI18N
        header.setFont(resourceMap.getFont(name + "Text.font")); // NOI18N
        header.setForeground(resourceMap.getColor(name + "Text.foreground")); // NOI18N
        header.setName(name + "Text"); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(12, 10, 5, 10);
        page.add(header, gridBagConstraints);

        JLabel image = new JLabel(resourceMap.getIcon(name + "Image.icon")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weighty = 12.0;
        gridBagConstraints.insets = new Insets(12, 10, 0, 10);
        page.add(image, gridBagConstraints);

        JLabel instruction = new JLabel(resourceMap.getString(name + "Instruction.text")); // NOI18N
        instruction.setFont(resourceMap.getFont(name + "Instruction.font")); // NOI18N
        instruction.setName(name + "Instruction"); // NOI18N
        instruction.setPreferredSize(new Dimension(470, 65));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(12, 10, 0, 10);
        page.add(instruction, gridBagConstraints);

        if (content != null) {
            gridBagConstraints.gridy = 2;
            page.add(content, gridBagConstraints);
        }

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton cancel = createButton("manualAlignCancelButton");
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        buttonPanel.add(cancel);
        buttonPanel.add(button);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        page.add(buttonPanel, gridBagConstraints);
        return page;
    }

    private JButton createButton(String name) {
        JButton button = new JButton(resourceMap.getString(name + ".text")); // NOI18N
        button.setFont(resourceMap.getFont(name + ".font")); // NOI18N
        button.setFocusable(false);
        button.setName(name); // NOI18N
        button.setPreferredSize(new Dimension(145, 30));
        return button;
    }

    /**
     * Starts the utility's align run and hands its streams to the printer, as the clean dialog
     * does for its run.
     */
    private void startAlignment() {
        logger.log(Level.INFO, "Print Utility Info: /usr/lexinkjet/lxk08/bin/prnutility -d " + printer.getPrinterName() + " -a -x");
        try {
            process = new ProcessBuilder("/usr/lexinkjet/lxk08/bin/prnutility", "-d", printer.getPrinterName(), "-a", "-x").start();
            printer.doAlignCartridges(process.getInputStream(), process.getOutputStream());
        } catch (IOException e) {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
        }
    }

    /**
     * @return the line entered for each group, in page order
     */
    protected List<Integer> getAlignmentValues() {
        List<Integer> values = new ArrayList<Integer>();
        for (JSpinner spinner : valueSpinners) {
            values.add((Integer) spinner.getValue());
        }
        return values;
    }

    /**
     * Called on the parser's thread, which waits here for the values the user enters.
     */
    public void enterManualAlignmentValues(ManualAlignmentEvent event) {
        if (!isDisplayable()) {
            return;
        }
        try {
            event.getManualAlignmentValues().setAlignmentValues(enteredValues.take());
        } catch (InterruptedException e) {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
        }
    }

    public void showManualAlignmentStepTwo() {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                ((CardLayout) getContentPane().getLayout()).show(getContentPane(), "card2");
            }
        });
    }

    public void cancelManualAlignment() {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                dispose();
            }
        });
    }

    private void showResult(final boolean successful) {
        if (!isDisplayable()) {
            return;
        }
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                dispose();
                if (successful) {
                    new AlignmentSuccess((Frame) getOwner(), true).setVisible(true);
                } else {
                    JOptionPane.showMessageDialog(getOwner(), resourceMap.getString("manualAlignFailedInstruction.text"),
                            resourceMap.getString("manualAlignFailedText.text"), JOptionPane.ERROR_MESSAGE); // NOI18N
                }
            }
        });
    }

    /**
     * Stops the utility and lets go a parser thread still waiting for values.
     */
    public void destroyProcess() {
        enteredValues.offer(new ArrayList<Integer>());
        if (process != null) {
            logger.log(Level.INFO, "Destroying process");
            process.destroy();
        }
    }
}
