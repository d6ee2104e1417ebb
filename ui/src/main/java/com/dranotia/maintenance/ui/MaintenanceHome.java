/*
 * Builds and drives the maintenance utility's main window: a fixed 575x345 frame with a
 * printer-queue combo box, four maintenance buttons, two ink-level icons and a registration link.
 * Each time the window is activated it re-reads the system's printer queues and rebuilds the combo
 * model only when the list has changed, restoring the earlier selection when it is still present.
 * Choosing a real queue enables the controls and, on a later event-queue turn, builds a Printer
 * from the factory, registers this frame as its status, error and cartridge listener, and redraws
 * the ink icons. Choosing one of the two placeholder entries disables the controls again and can
 * open a browser. The printer error and cartridge callbacks show modal dialogs and, in most cases,
 * pass the user's answer back through the event.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.cartridge.Cartridge;
import com.dranotia.maintenance.core.event.CartridgeError;
import com.dranotia.maintenance.core.event.CartridgeErrorEvent;
import com.dranotia.maintenance.core.event.CartridgeErrorListener;
import com.dranotia.maintenance.core.event.PrinterErrorEvent;
import com.dranotia.maintenance.core.event.PrinterErrorListener;
import com.dranotia.maintenance.core.event.PrinterStatus;
import com.dranotia.maintenance.core.event.PrinterStatusEvent;
import com.dranotia.maintenance.core.event.PrinterStatusListener;
import com.dranotia.maintenance.core.event.Response;
import com.dranotia.maintenance.core.parser.ParserType;
import com.dranotia.maintenance.core.printer.Printer;
import com.dranotia.maintenance.core.printer.PrinterFactory;
import com.dranotia.maintenance.core.util.PrinterInfoDefines;
import com.dranotia.maintenance.core.util.RunProcess;
import com.dranotia.maintenance.ui.util.CartridgeIconUpdater;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * MaintenanceHome.java
 *
 * Main window of the maintenance utility application
 */

public class MaintenanceHome extends JFrame
        implements Runnable, PrinterStatusListener, PrinterErrorListener, CartridgeErrorListener{

    /**
     * Queue names from the previous enumeration. enumeratePrinters compares the fresh list against
     * this one and rebuilds the combo model only when they differ.
     */
    private List<String> printerQueueListold = null;
    /**
     * Queue names from the latest enumeration. It is replaced wholesale on each call to
     * enumeratePrinters.
     */
    private List<String> printerQueueListnew = null;
    /**
     * Name of the last real queue the user picked. The deferred runnable in the combo handler
     * reads it to build the printer, and enumeratePrinters uses it to restore the selection after
     * a rebuild.
     */
    private String selected = null;
    /**
     * Queue name to preselect, normally taken from the first command-line argument. The
     * constructor sets it to an empty string so the length check in formWindowActivated never
     * meets null. It is cleared once it has been applied.
     */
    private String defaultSelected = null;
    /**
     * Stays null until a real queue is chosen and the deferred factory call has run. The button
     * handlers, the error dialogs and the registration link all use whichever printer was built
     * last.
     */
    private Printer printer= null;
    private CartridgeIconUpdater cartIconUpdater;
    private DefaultComboBoxModel printerListModel = new DefaultComboBoxModel();
    /**
     * Kept in a field, unlike the other dialogs, so that disposeTopLevelDialogs, cleanCanceled,
     * cancelPrinting and cleanStarted can reach the open clean dialog.
     */
    private CleanAndTestNozzle cleanAndTest = null;
    /**
     * Holds the manual-alignment dialog so that disposeTopLevelDialogs and cancelPrinting can stop
     * or hide it later.
     */
    private ManualAlign manualAlign = null;
    /**
     * Set to this at the end of the constructor. Anonymous Runnables use it because inside them
     * `this` means the Runnable, not the frame.
     */
    private MaintenanceHome parent = null;
    /**
     * Non-modal paper-out alert, created later on the event queue. clearAlert disposes it.
     */
    private PaperOut paperOut = null;
    /**
     * Non-modal cancel-printing dialog, disposed by clearAlert and so also by cancelPrinting.
     */
    private CancelPrinting cancelPrinting = null;
    /**
     * Window icon. It stays null when the image cannot be read, and setIconImage is then called
     * with null.
     */
    private BufferedImage app_icon = null;

    /**
     * A single logger named after this class's package, shared by all instances. Every entering
     * and exiting call in the class uses that package name as its source.
     */
    private static final Logger logger = Logger.getLogger(MaintenanceHome.class.getPackage().getName()); // NOI18N

    private JButton jButtonAlignInkCartridges;
    private JButton jButtonCleanInkCartridges;
    private JButton jButtonInstall_InkCartridges;
    private JButton jButtonPrintTestPage;
    private JComboBox jComboBoxManagePrinters;
    private JLabel jLabelEstimated_InkLevels;
    private JLabel jLabelHeader;
    private JLabel jLabelRegisterProductLink;
    private JLabel jLabel_InkLevelBlack;
    private JLabel jLabel_InkLevelColor;
    private JPanel jPanelButtons;
    private JPanel jPanelHeader;
    private JPanel jPanelInkLevel;
    private JPanel jPanelRegisterProduct;

    /**
     * MaintenanceHome
     *
     * Constructor
     * 
     */
    public MaintenanceHome(){

            // Traces entry under the package name. The matching exiting call is the last statement
            // of the constructor.
            logger.entering(MaintenanceHome.class.getPackage().getName(), "MaintenanceHome");

        // The look and feel is set before initComponents creates any component, so every widget is
        // built with the system look from the start.
        logger.log(Level.INFO, "Setting UIManager");
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is only logged. Construction goes on with the default
            // look.
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", ex); // NOI18N
        } catch (UnsupportedLookAndFeelException ex) {
           logger.log(Level.SEVERE, "[EXCEPTION THROWN]", ex); // NOI18N
        } catch (InstantiationException ex) {
             logger.log(Level.SEVERE, "[EXCEPTION THROWN]", ex); // NOI18N
        } catch (IllegalAccessException ex) {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", ex); // NOI18N
        }
        // Both queue lists start empty. Before the first activation, an empty old list therefore
        // differs from any non-empty enumeration, which forces the first rebuild.
        printerQueueListold = new ArrayList<String>();
        printerQueueListnew = new ArrayList<String>();
        // An empty string rather than null, so formWindowActivated can call length() before any
        // default has been set.
        defaultSelected = new String();
        // The icon updater is given this frame. It supplies every ink-level icon used by the combo
        // handler and by updateInkLevels.
        cartIconUpdater = new CartridgeIconUpdater(this);
        try {
            // The path is resolved relative to this class's package. If the resource is missing,
            // getResource returns null and ImageIO.read throws instead of returning an image.
            app_icon = ImageIO.read(getClass().getResource("resources/images/Maintenance_icon.png")); //NOI18N
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sets whatever was read as the window icon. If reading failed, the field is still null
        // here.
        this.setIconImage(app_icon);
        // initComponents creates the combo box, so it must run before the model is attached on the
        // next line.
        initComponents();
        // The combo box is bound to the shared model field. enumeratePrinters and
        // formWindowActivated change the selection through this model instead of through the combo
        // box.
        jComboBoxManagePrinters.setModel(printerListModel);
        // These are settings on the shared ToolTipManager, so they affect every tooltip in the
        // application. Tooltips stay up as long as the pointer rests on them and appear after half
        // a second.
        ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
        ToolTipManager.sharedInstance().setInitialDelay(500);
        // From here on, deferred Runnables can reach the frame through parent.
        parent = this;
        logger.exiting(MaintenanceHome.class.getPackage().getName(), "MaintenanceHome");
    }

    /**
     * run
     * 
     * shows this gui
     */
    @Override
    public void run() {
         // main runs this on the event dispatch thread through invokeLater. Showing the frame
         // triggers the first windowActivated event, which fills the printer list.
         this.setVisible(true);
    }

    /**
     * setDefaultSelected
     *
     * sets the default selected printer from the recieved input
     *
     * @param def String
     */
    public void setDefaultSelected(String def){
        // Only stored here. formWindowActivated applies it when the window is next activated and
        // the name is among the listed queues.
        defaultSelected = def;
    }

    /**
     * initComponents
     */
    private void initComponents() {

        jPanelHeader = new JPanel();
        jComboBoxManagePrinters = new JComboBox();
        jLabelHeader = new JLabel();
        jPanelButtons = new JPanel();
        jButtonInstall_InkCartridges = new JButton();
        jButtonCleanInkCartridges = new JButton();
        jButtonAlignInkCartridges = new JButton();
        jButtonPrintTestPage = new JButton();
        jPanelInkLevel = new JPanel();
        jLabel_InkLevelBlack = new JLabel();
        jLabel_InkLevelColor = new JLabel();
        jLabelEstimated_InkLevels = new JLabel();
        jPanelRegisterProduct = new JPanel();
        jLabelRegisterProductLink = new JLabel();

        // Closing the frame ends the whole JVM, not just this window.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Titles, colors, fonts, icons and accessible names all come from the application's
        // resource map for this class. The same lookup is repeated in several dialog helpers
        // further down.
        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setBackground(resourceMap.getColor("Form.background")); // NOI18N
        setForeground(resourceMap.getColor("Form.foreground")); // NOI18N
        setName("Form"); // NOI18N
        setResizable(false);
        // Each activation, including the first one after run shows the frame and every return from
        // another window, re-reads the printer queues.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent evt) {
                formWindowActivated(evt);
            }
        });
        getContentPane().setLayout(new GridBagLayout());

        jPanelHeader.setBackground(resourceMap.getColor("jPanelHeader.background")); // NOI18N
        jPanelHeader.setForeground(resourceMap.getColor("jPanelHeader.foreground")); // NOI18N
        jPanelHeader.setAlignmentX(0.0F);
        jPanelHeader.setAlignmentY(0.0F);
        // Minimum, maximum and preferred sizes are all 575x49, so the header keeps the frame's
        // full 575-pixel width and never stretches.
        jPanelHeader.setMaximumSize(new Dimension(575, 49));
        jPanelHeader.setMinimumSize(new Dimension(575, 49));
        jPanelHeader.setName("jPanelHeader"); // NOI18N
        jPanelHeader.setPreferredSize(new Dimension(575, 49));
        jPanelHeader.setLayout(new GridBagLayout());

        jComboBoxManagePrinters.setFont(resourceMap.getFont("jComboBoxManagePrinters.font")); // NOI18N
        jComboBoxManagePrinters.setMaximumSize(new Dimension(250, 24));
        jComboBoxManagePrinters.setMinimumSize(new Dimension(250, 24));
        jComboBoxManagePrinters.setName("jComboBoxManagePrinters"); // NOI18N
        jComboBoxManagePrinters.setPreferredSize(new Dimension(250, 24));
        // This also fires on programmatic changes. DefaultComboBoxModel selection changes,
        // including the automatic selection of the first element added to an empty model, make
        // JComboBox fire action events, so the handler runs during list rebuilds as well.
        jComboBoxManagePrinters.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBoxManagePrintersActionPerformed(evt);
            }
        });
        // The combo box and the header label below both sit in cell (0,0) of the header panel. The
        // combo box is added first, so it has the lower z-order index and paints above the label,
        // 30 pixels in from the left edge.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 30, 0, 0);
        jPanelHeader.add(jComboBoxManagePrinters, gridBagConstraints);
        jComboBoxManagePrinters.getAccessibleContext().setAccessibleName(resourceMap.getString("jComboBoxManagePrinters.AccessibleContext.accessibleName")); // NOI18N

        jLabelHeader.setIcon(resourceMap.getIcon("jLabelHeader.icon")); // NOI18N
        jLabelHeader.setText(resourceMap.getString("jLabelHeader.text")); // NOI18N
        jLabelHeader.setVerticalAlignment(SwingConstants.TOP);
        jLabelHeader.setAlignmentY(0.0F);
        jLabelHeader.setMaximumSize(new Dimension(575, 49));
        jLabelHeader.setMinimumSize(new Dimension(575, 49));
        jLabelHeader.setName("jLabelHeader"); // NOI18N
        jLabelHeader.setPreferredSize(new Dimension(575, 49));
        jLabelHeader.setVerticalTextPosition(SwingConstants.TOP);
        // The label fills the whole cell and acts as the header background behind the combo box.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanelHeader.add(jLabelHeader, gridBagConstraints);
        jLabelHeader.getAccessibleContext().setAccessibleName(resourceMap.getString("jLabelHeader.AccessibleContext.accessibleName")); // NOI18N

        // The header spans both columns of the content grid and fills its row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        getContentPane().add(jPanelHeader, gridBagConstraints);
        jPanelHeader.getAccessibleContext().setAccessibleName(resourceMap.getString("jPanelHeader.AccessibleContext.accessibleName")); // NOI18N

        jPanelButtons.setBackground(resourceMap.getColor("jPanelButtons.background")); // NOI18N
        jPanelButtons.setForeground(resourceMap.getColor("jPanelButtons.foreground")); // NOI18N
        jPanelButtons.setName("jPanelButtons"); // NOI18N
        jPanelButtons.setLayout(new GridBagLayout());

        jButtonInstall_InkCartridges.setFont(resourceMap.getFont("jButtonInstall_InkCartridges.font")); // NOI18N
        jButtonInstall_InkCartridges.setText(resourceMap.getString("jButtonInstall_InkCartridges.text")); // NOI18N
        // All four buttons start disabled. The combo handler enables them only when a real queue
        // is selected.
        jButtonInstall_InkCartridges.setEnabled(false);
        jButtonInstall_InkCartridges.setMaximumSize(new Dimension(250, 40));
        jButtonInstall_InkCartridges.setMinimumSize(new Dimension(250, 40));
        jButtonInstall_InkCartridges.setName("jButtonInstall_InkCartridges"); // NOI18N
        jButtonInstall_InkCartridges.setPreferredSize(new Dimension(250, 40));
        jButtonInstall_InkCartridges.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonInstall_InkCartridgesActionPerformed(evt);
            }
        });
        // The buttons are stacked in rows 0 to 3 of their panel, each 250x40 with 10 pixels above
        // and below.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        jPanelButtons.add(jButtonInstall_InkCartridges, gridBagConstraints);
        jButtonInstall_InkCartridges.getAccessibleContext().setAccessibleName(resourceMap.getString("jButtonInstall_InkCartridges.AccessibleContext.accessibleName")); // NOI18N

        jButtonCleanInkCartridges.setFont(resourceMap.getFont("jButtonCleanInkCartridges.font")); // NOI18N
        jButtonCleanInkCartridges.setText(resourceMap.getString("jButtonCleanInkCartridges.text")); // NOI18N
        jButtonCleanInkCartridges.setEnabled(false);
        jButtonCleanInkCartridges.setMaximumSize(new Dimension(250, 40));
        jButtonCleanInkCartridges.setMinimumSize(new Dimension(250, 40));
        jButtonCleanInkCartridges.setName("jButtonCleanInkCartridges"); // NOI18N
        jButtonCleanInkCartridges.setPreferredSize(new Dimension(250, 40));
        jButtonCleanInkCartridges.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonCleanInkCartridgesActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        jPanelButtons.add(jButtonCleanInkCartridges, gridBagConstraints);
        jButtonCleanInkCartridges.getAccessibleContext().setAccessibleName(resourceMap.getString("jButtonCleanInkCartridges.AccessibleContext.accessibleName")); // NOI18N

        jButtonAlignInkCartridges.setFont(resourceMap.getFont("jButtonAlignInkCartridges.font")); // NOI18N
        jButtonAlignInkCartridges.setText(resourceMap.getString("jButtonAlignInkCartridges.text")); // NOI18N
        jButtonAlignInkCartridges.setEnabled(false);
        jButtonAlignInkCartridges.setMaximumSize(new Dimension(250, 40));
        jButtonAlignInkCartridges.setMinimumSize(new Dimension(250, 40));
        jButtonAlignInkCartridges.setName("jButtonAlignInkCartridges"); // NOI18N
        jButtonAlignInkCartridges.setPreferredSize(new Dimension(250, 40));
        jButtonAlignInkCartridges.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonAlignInkCartridgesActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        jPanelButtons.add(jButtonAlignInkCartridges, gridBagConstraints);
        jButtonAlignInkCartridges.getAccessibleContext().setAccessibleName(resourceMap.getString("jButtonAlignInkCartridges.AccessibleContext.accessibleName")); // NOI18N

        jButtonPrintTestPage.setFont(resourceMap.getFont("jButtonPrintTestPage.font")); // NOI18N
        jButtonPrintTestPage.setText(resourceMap.getString("jButtonPrintTestPage.text")); // NOI18N
        jButtonPrintTestPage.setEnabled(false);
        jButtonPrintTestPage.setMaximumSize(new Dimension(250, 40));
        jButtonPrintTestPage.setMinimumSize(new Dimension(250, 40));
        jButtonPrintTestPage.setName("jButtonPrintTestPage"); // NOI18N
        jButtonPrintTestPage.setPreferredSize(new Dimension(250, 40));
        jButtonPrintTestPage.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonPrintTestPageActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        jPanelButtons.add(jButtonPrintTestPage, gridBagConstraints);
        jButtonPrintTestPage.getAccessibleContext().setAccessibleName(resourceMap.getString("jButtonPrintTestPage.AccessibleContext.accessibleName")); // NOI18N

        // The button panel occupies column 0 across content rows 1 and 2. Internal padding of 60
        // by 29 pixels widens and heightens it beyond the buttons' own size.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 29;
        getContentPane().add(jPanelButtons, gridBagConstraints);

        jPanelInkLevel.setBackground(resourceMap.getColor("jPanelInkLevels.background")); // NOI18N
        jPanelInkLevel.setForeground(resourceMap.getColor("jPanelInkLevels.foreground")); // NOI18N
        jPanelInkLevel.setName("jPanelInkLevels"); // NOI18N
        jPanelInkLevel.setLayout(new GridBagLayout());

        jLabel_InkLevelBlack.setIcon(resourceMap.getIcon("jLabel_InkLevelBlack.icon")); // NOI18N
        jLabel_InkLevelBlack.setText(resourceMap.getString("jLabel_InkLevelBlack.text")); // NOI18N
        jLabel_InkLevelBlack.setName("jLabel_InkLevelBlack"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.insets = new Insets(0, 8, 0, 8);
        jPanelInkLevel.add(jLabel_InkLevelBlack, gridBagConstraints);
        jLabel_InkLevelBlack.getAccessibleContext().setAccessibleName(resourceMap.getString("jLabel_InkLevelBlack.AccessibleContext.accessibleName")); // NOI18N

        jLabel_InkLevelColor.setIcon(resourceMap.getIcon("jLabel_InkLevelColor.icon")); // NOI18N
        jLabel_InkLevelColor.setText(resourceMap.getString("jLabel_InkLevelColor.text")); // NOI18N
        jLabel_InkLevelColor.setName("jLabel_InkLevelColor"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.insets = new Insets(0, 8, 0, 8);
        jPanelInkLevel.add(jLabel_InkLevelColor, gridBagConstraints);
        jLabel_InkLevelColor.getAccessibleContext().setAccessibleName(resourceMap.getString("jLabel_InkLevelColor.AccessibleContext.accessibleName")); // NOI18N

        jLabelEstimated_InkLevels.setFont(resourceMap.getFont("jLabelEstimated_InkLevels.font")); // NOI18N
        jLabelEstimated_InkLevels.setText(resourceMap.getString("jLabelEstimated_InkLevels.text")); // NOI18N
        jLabelEstimated_InkLevels.setName("jLabelEstimated_InkLevels"); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        jPanelInkLevel.add(jLabelEstimated_InkLevels, gridBagConstraints);
        jLabelEstimated_InkLevels.getAccessibleContext().setAccessibleName(resourceMap.getString("jLabelEstimated_InkLevels.AccessibleContext.accessibleName")); // NOI18N

        // With weighty 40 here against 1 for the registration panel, spare vertical space is split
        // 40 to 1. For example, 41 extra pixels give the ink panel 40 and the registration panel
        // 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 40.0;
        getContentPane().add(jPanelInkLevel, gridBagConstraints);

        jPanelRegisterProduct.setBackground(resourceMap.getColor("jPanelRegisterProduct.background")); // NOI18N
        jPanelRegisterProduct.setName("jPanelRegisterProduct"); // NOI18N
        // Right-aligned flow with a 15-pixel horizontal gap and a 5-pixel vertical gap, so the
        // link sits at the right edge of column 1.
        jPanelRegisterProduct.setLayout(new FlowLayout(FlowLayout.RIGHT, 15, 5));

        jLabelRegisterProductLink.setForeground(resourceMap.getColor("jLabelRegisterProductLink.foreground")); // NOI18N
        jLabelRegisterProductLink.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelRegisterProductLink.setText(resourceMap.getString("jLabelRegisterProductLink.text")); // NOI18N
        jLabelRegisterProductLink.setVerticalAlignment(SwingConstants.BOTTOM);
        // Disabling a JLabel only greys it out; it still receives mouse clicks. The click handler
        // therefore checks isEnabled itself.
        jLabelRegisterProductLink.setEnabled(false);
        jLabelRegisterProductLink.setName("jLabelRegisterProductLink"); // NOI18N
        jLabelRegisterProductLink.setVerticalTextPosition(SwingConstants.BOTTOM);
        jLabelRegisterProductLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        jLabelRegisterProductLink.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabelRegisterProductLinkMouseClicked(evt);
            }
        });
        jPanelRegisterProduct.add(jLabelRegisterProductLink);

        // The registration panel sits in column 1, row 2, under the ink panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanelRegisterProduct, gridBagConstraints);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window on the screen. On a 1920x1080 screen, x is (1920-575)/2 = 672 after
        // integer division and y is (1080-345)/2 = 367.
        setBounds((screenSize.width-575)/2, (screenSize.height-345)/2, 575, 345);
    }

    /**
     * jButtonInstall_InkCartridgesActionPerformed
     *
     * @param evt ActionEvent
     */
    private void jButtonInstall_InkCartridgesActionPerformed(ActionEvent evt) {

        // The install action checks no printer status before opening its dialog, unlike the clean,
        // align and test-page actions.
        logger.entering(MaintenanceHome.class.getPackage().getName(), "jButtonInstall_InkCartridgesActionPerformed");
        // Deferring lets this listener return before the modal dialog starts its own event loop.
        // The dialog has no owner frame and receives the printer as it is when the Runnable runs.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new InstallCartridge(null, true, printer).setVisible(true);
            }
        });
        logger.exiting(MaintenanceHome.class.getPackage().getName(), "jButtonInstall_InkCartridgesActionPerformed");

    }

    /**
     * jButtonCleanInkCartridgesActionPerformed
     *
     * @param evt ActionEvent
     */
    private void jButtonCleanInkCartridgesActionPerformed(ActionEvent evt) {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "jButtonCleanInkCartridgesActionPerformed");
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Printer info is refreshed first, so the status check below uses a fresh reading
                // rather than one cached from an earlier action.
                printer.updatePrinterInfo();
                // The three statuses that block the action: CANT_COMMUNICATE, BUSYERROR and
                // PRINTING. Any other status lets the dialog open.
                if(printer.getPrinterStatus() == PrinterStatus.CANT_COMMUNICATE ||
                        printer.getPrinterStatus() == PrinterStatus.BUSYERROR ||
                        printer.getPrinterStatus() == PrinterStatus.PRINTING ){
                     optionNotAvailable();
                }
                else{
                    // The new modal dialog replaces any earlier reference in the field. setVisible
                    // blocks this Runnable until the dialog closes.
                    cleanAndTest = new CleanAndTestNozzle(null,true, printer);
                    cleanAndTest.setVisible(true);
                }
            }
        });
        logger.exiting(MaintenanceHome.class.getPackage().getName(), "jButtonCleanInkCartridgesActionPerformed");

    }

    /**
     * jButtonAlignInkCartridgesActionPerformed
     *
     * @param evt ActionEvent
     */
    private void jButtonAlignInkCartridgesActionPerformed(ActionEvent evt) {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "jButtonAlignInkCartridgesActionPerformed");
        //EventQueue.invokeLater method is called so this method is excited before the dialog
        //is visible
        EventQueue.invokeLater(new Runnable() {

        public void run() {
            // The same refresh and three-status check as the clean action, run on a later
            // event-queue turn.
            printer.updatePrinterInfo();
            if(printer.getPrinterStatus() == PrinterStatus.CANT_COMMUNICATE ||
                   printer.getPrinterStatus() == PrinterStatus.BUSYERROR ||
                   printer.getPrinterStatus() == PrinterStatus.PRINTING ){
                        optionNotAvailable();
            }
            else{
                    // 0 = manual alignment, 1 = scanback alignment
                    if (printer.getAlignmentMethod() == PrinterInfoDefines.ALIGN_MANUAL) {
                        // Only the manual dialog is kept in a field. The scanback dialog below is
                        // not stored, so disposeTopLevelDialogs and cancelPrinting never reach it.
                        manualAlign = new ManualAlign(null,true,printer);
                        manualAlign.setVisible(true);
                     }
                    else if (printer.getAlignmentMethod() == PrinterInfoDefines.ALIGN_SCANBACK) {
                        new Scanback(null,true, printer).setVisible(true);
                     }
                }
            }
        });

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "jButtonAlignInkCartridgesActionPerformed");

      }

    /**
     * formWindowActivated
     *
     * @param evt WindowEvent
     */
    private void formWindowActivated(WindowEvent evt) {

        // Queues are re-read on every activation, so queues added or removed while another window
        // had focus show up when the user returns.
        enumeratePrinters();
        // The preselection applies only when the name is already in the model. If it is not listed
        // yet, it is kept and tried again on the next activation.
        if(defaultSelected.length() > 0 && printerListModel.getIndexOf(defaultSelected) >= 0){
            // Selecting through the model fires the combo handler, which builds the printer for
            // this queue exactly as a user choice would.
            printerListModel.setSelectedItem(defaultSelected);
            // Cleared after use so later activations do not override a choice the user has made
            // since.
            defaultSelected = "";
        }

    }

   /**
     * jComboBoxManagePrintersActionPerformed
     *
     * action performed on the combo box
     *
     * @param evt ActionEvent
     */
    private void jComboBoxManagePrintersActionPerformed(ActionEvent evt) {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "jComboBoxManagePrintersActionPerformed");
        String selectedItem = null;
        // The handler also runs while the model is being emptied and refilled. This guard skips
        // the case where the model has no items at all.
        if(jComboBoxManagePrinters.getItemCount() > 0) {
            // Reads the selection from the combo box, which reflects the shared model.
            selectedItem = (String)jComboBoxManagePrinters.getSelectedItem();
            jComboBoxManagePrinters.setToolTipText(selectedItem);
            // The two placeholder entries are matched by their exact text. A real queue with
            // either name would be treated as a placeholder.
            if(selectedItem.equals("Manage Printers...") || selectedItem.equals("[Select printer queue]") ){ //NOI18N
                logger.log(Level.INFO, "Launch the select browser dialog"); // NOI18N

                jButtonInstall_InkCartridges.setEnabled(false);
                jButtonCleanInkCartridges.setEnabled(false);
                jButtonAlignInkCartridges.setEnabled(false);
                jButtonPrintTestPage.setEnabled(false);
                // The registration link is disabled and greyed along with the buttons, so a click
                // while no printer is chosen does nothing.
                jLabelRegisterProductLink.setEnabled(false);
                jLabelRegisterProductLink.setForeground(java.awt.Color.GRAY);
                // reset ink-level icons
                jLabel_InkLevelColor.setIcon(cartIconUpdater.getCartIcon(PrinterInfoDefines.cartridgeName.COLOR, (byte)-101));
                jLabel_InkLevelBlack.setIcon(cartIconUpdater.getCartIcon(PrinterInfoDefines.cartridgeName.BLACK, (byte)-101));

                if(selectedItem.equals("Manage Printers...")){
                    // Browser discovery runs on every pick of the manage entry. Nothing is cached
                    // between calls.
                    RunProcess browserLauncher = new RunProcess();
                    // Enumerate available browsers
                    List<String> browserList = browserLauncher.enumerateBrowsers();
                    // Three branches depending on how many browsers are found: an error box for
                    // none, a direct launch for exactly one, and the chooser dialog for two or
                    // more.
                    if(browserList.size() == 0){
                        JOptionPane.showMessageDialog(this, "No web browser detected. Please install a web browser", "Web Browser Not Installed", JOptionPane.ERROR_MESSAGE); //NOI18N
                    }
                    else if(browserList.size() == 1){
                        // If only one browser is available launch it
                        browserLauncher.launchBrowser(browserList.get(0), "http://localhost:631"); //NOI18N
                    }
                    else{
                        // launch the customized browser dialog
                        jLabelEstimated_InkLevels.requestFocusInWindow();
                        // Moves the selection to the other placeholder before the chooser opens.
                        // This re-enters the handler through the placeholder branch only. A later
                        // pick of the manage entry is then a real change and fires again.
                        printerListModel.setSelectedItem("[Select printer queue]");
                        // This window owns the modal chooser. It also receives the current printer,
                        // which may still be null.
                        WebBrowser webBrowserDlg = new WebBrowser(this, true, printer, "http://localhost:631"); //NOI18N
                        webBrowserDlg.setVisible(true);
                    }
                }
            }else{
                // From here on, any entry that is not a placeholder is treated as a queue name.
                logger.log(Level.INFO, "Create printer object: " + selectedItem); // NOI18N
                // The controls are enabled at once, before the deferred Runnable below has built
                // the new printer. Until it runs, they act on the previous printer.
                jButtonInstall_InkCartridges.setEnabled(true);
                jButtonCleanInkCartridges.setEnabled(true);
                jButtonAlignInkCartridges.setEnabled(true);
                jButtonPrintTestPage.setEnabled(true);
                jLabelRegisterProductLink.setEnabled(true);
                jLabelRegisterProductLink.setForeground(java.awt.Color.BLUE);

                // Stored in the field because the Runnable reads it later. If the selection
                // changes again before the Runnable runs, the Runnable uses the newer name.
                selected = selectedItem;
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        // A new printer is built on each selection, parsed in console mode. This
                        // frame registers for all three kinds of callback on it.
                        printer = (Printer) PrinterFactory.getPrinter(selected, ParserType.CONSOLE);
                        printer.addPrinterErrorListener(parent);
                        printer.addCartridgeErrorListener(parent);
                        printer.addPrinterStatusListener(parent);
                        logger.log(Level.INFO, "Selected is now " + selected); // NOI18N
                        logger.log(Level.INFO, printer.toString());
                        // The ink icons are drawn only after the printer exists, because
                        // updateInkLevels reads its cartridge list.
                        parent.updateInkLevels();
                    }
                });

            }
        }
        logger.exiting(MaintenanceHome.class.getPackage().getName(), "jComboBoxManagePrintersActionPerformed");

    }

    /**
     * jButtonPrintTestPageActionPerformed
     * 
     * @param evt ActionEvent
     */
    private void jButtonPrintTestPageActionPerformed(ActionEvent evt) {

        // Unlike clean and align, this action runs directly on the event thread, so the refresh
        // and the print call block the window while they run.
        logger.entering(MaintenanceHome.class.getPackage().getName(), "jButtonPrintTestPageActionPerformed");

        printer.updatePrinterInfo();
        // The status is logged after the refresh, so the log shows the value that decides the
        // branch below.
        logger.log(Level.INFO, "Status: " + printer.getPrinterStatus().toString()); // NOI18N
        // The same three blocking statuses as the clean and align actions.
        if(printer.getPrinterStatus() == PrinterStatus.CANT_COMMUNICATE ||
                printer.getPrinterStatus() == PrinterStatus.BUSYERROR ||
                printer.getPrinterStatus() == PrinterStatus.PRINTING ){
                optionNotAvailable();
        }
        else{
            if(printer != null){
                // Sends the test page, then shows the confirmation. The confirmation appears after
                // doPrintTestPage returns, whatever that call did.
                printer.doPrintTestPage();
                testPageSent();
            }
        }

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "jButtonPrintTestPageActionPerformed");

    }
  
    /**
     * jLabelRegisterProductLinkMouseClicked
     *
     * @param evt MouseEventevt
     */
    private void jLabelRegisterProductLinkMouseClicked(MouseEvent evt) {

        // This check, rather than Swing, is what makes a disabled link inert, because disabled
        // labels still receive clicks.
        if(jLabelRegisterProductLink.isEnabled()) {
            RunProcess browserLauncher = new RunProcess();
            // Enumerate available browsers
            List<String> browserList = browserLauncher.enumerateBrowsers();
            if(browserList.size() == 0){
                JOptionPane.showMessageDialog(this, "No web browser detected. Please install a web browser", "Web Browser Not Installed", JOptionPane.ERROR_MESSAGE); //NOI18N
            }else
                if(browserList.size() == 1){
                    // If only one browser is available launch it
                    browserLauncher.launchBrowser(browserList.get(0), getProductRegistrationURL());
                }else{
                    // launch the customized browser dialog
                    WebBrowser webBrowserDlg = new WebBrowser(this, true, printer, getProductRegistrationURL());
                    webBrowserDlg.setVisible(true);
                }
      }
    }

    /**
     * enumeratePrinters
     *
     * Enumerate the printer queues on the system
     */
    private void enumeratePrinters() {

        // A new process helper is created on each call. The returned list replaces the previous
        // "new" list.
        RunProcess process = new RunProcess();
        printerQueueListnew = process.enumeratePrinters();
        // List.equals compares elements in order, so the same queues in a different order also
        // count as a change and trigger a rebuild.
        if (!printerQueueListnew.equals(printerQueueListold))
        {
            // Removing and re-adding elements fires the combo handler along the way. Adding the
            // first element to the emptied model selects it automatically.
            printerListModel.removeAllElements(); // clear the model
            //update the new list
            for (String name: printerQueueListnew){
                printerListModel.addElement(name);
            }
            //if the new list contains the selected printer
            // change the selected to that printer
            if(printerQueueListnew.contains(selected)){
                printerListModel.setSelectedItem(selected);
            }
            else{
                //get the selected item as it might have changed in the list
                selected = (String) printerListModel.getSelectedItem();
            }

        }
        // swaps the list
        printerQueueListold=new ArrayList<String>(printerQueueListnew);

      }

    /**
     * disposeTopLevelDialogs
     */
    public void disposeTopLevelDialogs() {
        // Both dialog groups below follow the same order: stop the background process first, then
        // dispose the window.
        logger.entering(MaintenanceHome.class.getPackage().getName(), "DisposeTopLevelDialogs");
        // destroy manual align process and dialog
        if (manualAlign != null && (manualAlign.isValid() || manualAlign.isVisible())) {
            logger.log(Level.INFO, "Destroy manual align process");
            manualAlign.destroyProcess();
            logger.log(Level.INFO, "Destroy manual align dialog");
            manualAlign.dispose();
        }

        // destroy clean nozzle process and dialog
        if (cleanAndTest != null && (cleanAndTest.isValid() || cleanAndTest.isVisible())) {
            logger.log(Level.INFO, "Destroy clean nozzle process");
            cleanAndTest.destroyProcess();
            logger.log(Level.INFO, "Destroy clean nozzle dialog");
            cleanAndTest.dispose();
        }

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "DisposeTopLevelDialogs");
    }

    /**
     * cleanCanceled()
     *
     * dispose clean nozzle dialog if it exist
     */

    public void cleanCanceled() {
        // Unlike disposeTopLevelDialogs, this checks only for null, so it also acts on a dialog
        // that has already been closed.
        if (cleanAndTest != null) {
            cleanAndTest.destroyProcess();
            cleanAndTest.dispose();
        }
    }

    /**
     * updateInkLevels
     *
     * updates the gui with the coresponding ink levels
     */
    private void updateInkLevels(){
        // Called only from the deferred Runnable in the combo handler, once the printer exists.
        List<Cartridge> cartList = printer.getCartridges();
        // Defaults to the reset icons. They remain in place when the cartridge list is empty.
        ImageIcon black_photoImageIcon = cartIconUpdater.getCartIcon(PrinterInfoDefines.cartridgeName.BLACK, (byte)-101);
        ImageIcon colorImageIcon = cartIconUpdater.getCartIcon(PrinterInfoDefines.cartridgeName.COLOR, (byte)-101);
        if(!cartList.isEmpty()){
            // A non-empty list is read at index 0 for the colour cartridge and at index 1 for the
            // second cartridge. The code assumes both entries are present.
            Cartridge colorCartridge = cartList.get(0);// color is always first
            colorImageIcon = cartIconUpdater.getCartIcon(PrinterInfoDefines.cartridgeName.COLOR, colorCartridge.getInkLevel());
            Cartridge blackPhotoCartridge = cartList.get(1);// black or photo is always second
            // A second cartridge reported as NO_NAME is drawn with the black icon. Any other name
            // picks the icon for that name, such as a photo cartridge.
            if (blackPhotoCartridge.getName() == PrinterInfoDefines.cartridgeName.NO_NAME)
                black_photoImageIcon = cartIconUpdater.getCartIcon(PrinterInfoDefines.cartridgeName.BLACK, blackPhotoCartridge.getInkLevel());
            else
                black_photoImageIcon = cartIconUpdater.getCartIcon(blackPhotoCartridge.getName(), blackPhotoCartridge.getInkLevel());
        }
        // Both labels are updated in one step, after every branch above has chosen its icon.
        jLabel_InkLevelBlack.setIcon(black_photoImageIcon);
        jLabel_InkLevelColor.setIcon(colorImageIcon);

    }

    /**
     * main
     * 
     * @param args String[] command line args
     */
    public static void main(String args[]) {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "main");
        //create a thread to show the gui.
        MaintenanceHome mainHome = new MaintenanceHome();

        //check if user used a command line arg
        //if used then set the default select to that arg
        if(args.length > 0) {
            // Set before the window is queued for display, so the event thread sees it. The value
            // takes effect in formWindowActivated, not here.
            mainHome.setDefaultSelected(args[0]);
        }
        // The Thread object is never started. invokeLater runs its run on the event thread, which
        // calls this frame's run and shows the window.
        EventQueue.invokeLater(new Thread(mainHome));
        logger.exiting(MaintenanceHome.class.getPackage().getName(), "main");

     }

    /**
     * idle
     *
     * @param e PrinterStatusEvent
     */
    public void idle(PrinterStatusEvent e) {
    }

    /**
     * printing
     *
     * @param e PrinterStatusEvent
     */
    public void printing(PrinterStatusEvent e) {
    }

    /**
     * cantCommunincate
     *
     * @param e PrinterStatusEvent
     */
    public void cantCommunincate(PrinterStatusEvent e) {
        showStatusDialog("CantCommunicate");
    }

    /**
     * busyError
     *
     * @param e PrinterStatusEvent
     */
    public void busyError(PrinterStatusEvent e) {
    }

    /**
     * idleError
     *
     * @param e PrinterStatusEvent
     */
    public void idleError(PrinterStatusEvent e) {
    }

    /**
     * printerOff
     *
     * @param e PrinterStatusEvent
     */
    public void printerOff(PrinterStatusEvent e) {
    }

    /**
     * coverOpen
     *
     * @param e PrinterStatusEvent
     */
    public void coverOpen(PrinterStatusEvent e) {
    }

    /**
     * wrongPrinterAttached
     *
     * @param e PrinterStatusEvent
     */
    public void wrongPrinterAttached(PrinterStatusEvent e) {
    }

    /**
     * waitingForPrinter
     *
     * @param e PrinterStatusEvent
     */
    public void waitingForPrinter(PrinterStatusEvent e) {
    }

    /**
     * printerOffline
     *
     * @param e PrinterStatusEvent
     */
    public void printerOffline(PrinterStatusEvent e) {
        showStatusDialog("PrinterOffline");
    }

    /**
     * paperJam
     *
     * @param event PrinterErrorEvent
     */
    public void paperJam(PrinterErrorEvent event) {
        logger.entering(MaintenanceHome.class.getPackage().getName(), "paperJam");

        // The dialog is modal and owned by this frame, so this callback blocks until the user
        // closes it.
        PaperJam paperJam = new PaperJam(this, true, this.printer);
        paperJam.setVisible(true);
        // The answer is always NO, whatever the user did in the dialog.
        event.setResponse(Response.NO);
        // Then stops and closes any open alignment or clean dialog together with its process.
        disposeTopLevelDialogs();

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "paperJam");
    }

    /**
     * carrierStall
     *
     * @param event PrinterErrorEvent
     */
    public void carrierStall(PrinterErrorEvent event) {
        logger.entering(MaintenanceHome.class.getPackage().getName(), "carrierStall");

        // Follows the same pattern as paperJam: a modal dialog, a fixed NO answer, then the clean
        // and align dialogs are stopped and closed.
        CarrierStall carrierStall = new CarrierStall(this, true, this.printer);
        carrierStall.setVisible(true);
        event.setResponse(Response.NO);
        disposeTopLevelDialogs();

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "carrierStall");
    }

    /**
     * paperOut
     */
    public void paperOut() {
        // Unlike the error callbacks, this returns at once. The alert is shown later on the event
        // queue.
        logger.entering(MaintenanceHome.class.getPackage().getName(), "paperOut");
        //EventQueue.invokeLater method is called so this method is excited before the dialog
        //is visible
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Non-modal and owned by this frame, so the window stays usable. The field keeps
                // only the latest alert for clearAlert.
                paperOut = new PaperOut(parent, false, printer);
                paperOut.setVisible(true);
            }
         });

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "paperOut");
    }

    /**
     * clearAlert
     */
    public void clearAlert() {
        // Each dialog is disposed if it has ever been created. The fields are not reset, so later
        // calls dispose the same objects again.
        if(paperOut != null) 
            paperOut.dispose();
        if(cancelPrinting != null) 
            cancelPrinting.dispose();
    }

    /**
     * showCancelPrinting
     */
    public void showCancelPrinting() {
        //EventQueue.invokeLater method is called so this method is excited before the dialog
        //is visible
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Non-modal, created later on the event queue. The reference is kept so clearAlert
                // can close it.
                cancelPrinting = new CancelPrinting(parent, false, printer);
                cancelPrinting.setVisible(true);
            }
        });
    }

    /**
     * cancelPrinting
     */
    public void cancelPrinting() {
        // Closes both alerts, then only hides the clean and align dialogs. Their processes are not
        // stopped here, unlike in disposeTopLevelDialogs.
        clearAlert();

        if(cleanAndTest != null) 
            cleanAndTest.setVisible(false);
        if(manualAlign != null) 
            manualAlign.setVisible(false);

       }

    /**
     * coverOpen
     * @param event PrinterErrorEvent
     */
    public void coverOpen(PrinterErrorEvent event) {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "coverOpen");

        // This modal dialog blocks until closed. Its response is logged and passed back to the
        // event source.
        CoverOpen coverOpen = new CoverOpen(this, true, printer);
        coverOpen.setVisible(true);
        logger.log(Level.INFO, "Response: " + coverOpen.getResponse().toString()); // NOI18N
        event.setResponse(coverOpen.getResponse());

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "coverOpen");
    }

    /**
     * unSupportedEror
     *
     * @param event PrinterErrorEvent
     */
    public void unSupportedEror(PrinterErrorEvent event) {
        showStatusDialog("UnsupportedError");
    }

    /**
     * scannerUnitOpen
     * @param event PrinterErrorEvent
     */
    public void scannerUnitOpen(PrinterErrorEvent event) {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "scannerUnitOpen");

        // Same flow as coverOpen: a blocking modal dialog whose response becomes the event's
        // response.
        ScannerUnitOpen scannerUnitOpen = new ScannerUnitOpen(this, true, printer);
        scannerUnitOpen.setVisible(true);
        logger.log(Level.INFO, "Response: " + scannerUnitOpen.getResponse().toString()); // NOI18N
        event.setResponse(scannerUnitOpen.getResponse());

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "scannerUnitOpen");
    }

    /**
     * cartridgeMissing
     *
     * @param event CartridgeErrorEvent
     */
    public void cartridgeMissing(CartridgeErrorEvent event) {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "cartridgeMissing");

        // The resource map is fetched on each call, to look up the dialog texts below.
        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);
        String header = null;
        String instruction = null;

        logger.log(Level.INFO, "Cartridge Error: " + event.getCartridgeError().toString()); // NOI18N
        // Three missing-cartridge cases, each with its own header and instruction keys. Any other
        // error value leaves both strings null, and the dialog is still shown with them.
        if (event.getCartridgeError() == CartridgeError.BOTH_MISSING) {
            header = resourceMap.getString("CartridgeDialog_Header_BothMissing.text");
            instruction = resourceMap.getString("CartridgeDialog_Instruction_BothMissing.text");
        } else if (event.getCartridgeError() == CartridgeError.BLACK_MISSING) {
            header = resourceMap.getString("CartridgeDialog_Header_BlackMissing.text");
            instruction = resourceMap.getString("CartridgeDialog_Instruction_BlackMissing.text");
        } else if (event.getCartridgeError() == CartridgeError.COLOR_MISSING) {
            header = resourceMap.getString("CartridgeDialog_Header_ColorMissing.text");
            instruction = resourceMap.getString("CartridgeDialog_Instruction_ColorMissing.text");
        }
        // The dialog is modal and owned by this frame, so the response below is read after the
        // user closes it.
        GenericErrorDialog cartridgeMissingDialog = new GenericErrorDialog(this, true, header, instruction, GenericErrorDialog.CONTINUE_CANCEL);
        cartridgeMissingDialog.setVisible(true);
        // Passes the user's choice back to the event source before logging it.
        event.setResponse(cartridgeMissingDialog.getResponse());
        logger.log(Level.INFO, "Response: " + cartridgeMissingDialog.getResponse().toString()); // NOI18N

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "cartridgeMissing");

    }

    /**
     * cartridgeInvalid
     *
     * @param event CartridgeErrorEvent
     */
    public void cartridgeInvalid(CartridgeErrorEvent event) {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "cartridgeInvalid");

        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);
        String header = null;
        String instruction = null;

        logger.log(Level.INFO, "Cartridge Error: " + event.getCartridgeError().toString()); // NOI18N
        // Mirrors cartridgeMissing with the three invalid-cartridge cases. An unmatched value
        // again leaves header and instruction null.
        if (event.getCartridgeError() == CartridgeError.BOTH_INVALID) {
            header = resourceMap.getString("CartridgeDialog_Header_BothInvalid.text");
            instruction = resourceMap.getString("CartridgeDialog_Instruction_BothInvalid.text");
        } else if (event.getCartridgeError() == CartridgeError.BLACK_INVALID) {
            header = resourceMap.getString("CartridgeDialog_Header_BlackInvalid.text");
            instruction = resourceMap.getString("CartridgeDialog_Instruction_BlackInvalid.text");
        } else if (event.getCartridgeError() == CartridgeError.COLOR_INVALID) {
            header = resourceMap.getString("CartridgeDialog_Header_ColorInvalid.text");
            instruction = resourceMap.getString("CartridgeDialog_Instruction_ColorInvalid.text");
        }
        // The same modal dialog type and final argument as the missing-cartridge case.
        GenericErrorDialog cartridgeInvalidDialog = new GenericErrorDialog(this, true, header, instruction, GenericErrorDialog.CONTINUE_CANCEL);
        cartridgeInvalidDialog.setVisible(true);
        event.setResponse(cartridgeInvalidDialog.getResponse());
        logger.log(Level.INFO, "Response: " + cartridgeInvalidDialog.getResponse().toString()); // NOI18N

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "cartridgeInvalid");

    }

    /**
     * cartridgeReplacementRequired
     *
     * @param event CartridgeErrorEvent
     */
    public void cartridgeReplacementRequired(CartridgeErrorEvent event) {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "cartridgeReplacementRequired");

        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);
        String header = null;
        String instruction = null;
        logger.log(Level.INFO, "Cartridge Error: " + event.getCartridgeError().toString()); // NOI18N
        // Three replacement cases, each mapped to its own text keys.
        if (event.getCartridgeError() == CartridgeError.BLACK_AND_COLOR_REPLACE_REQUIRED) {
            header = resourceMap.getString("CartridgeDialog_Header_BlackAndColorReplacementRequired.text");
            instruction = resourceMap.getString("CartridgeDialog_Instruction_BlackAndColorReplacementRequired.text");
        } else if (event.getCartridgeError() == CartridgeError.BLACK_REPLACEMENT_REQUIRED) {
            header = resourceMap.getString("CartridgeDialog_Header_BlackReplacementRequired.text");
            instruction = resourceMap.getString("CartridgeDialog_Instruction_BlackReplacementRequired.text");
        } else if (event.getCartridgeError() == CartridgeError.COLOR_REPLACEMENT_REQUIRED) {
            header = resourceMap.getString("CartridgeDialog_Header_ColorReplacementRequired.text");
            instruction = resourceMap.getString("CartridgeDialog_Instruction_ColorReplacementRequired.text");
        }
        // Unlike the other cartridge dialogs, this passes 1 as the final argument and never copies
        // the response into the event. The answer is only logged.
        GenericErrorDialog cartridgeReplacementDialog = new GenericErrorDialog(this, true, header, instruction, GenericErrorDialog.OK_ONLY);
        cartridgeReplacementDialog.setVisible(true);
        logger.log(Level.INFO, "Response: " + cartridgeReplacementDialog.getResponse().toString()); // NOI18N
        // After the dialog closes, any open alignment or clean dialog is stopped and closed.
        disposeTopLevelDialogs();

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "cartridgeReplacementRequired");

    }

    /**
     * cartridgeSwapped
     *
     * @param event CartridgeErrorEvent
     */
    public void cartridgeSwapped(CartridgeErrorEvent event) {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "cartridgeSwapped");

        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);
        // The error value is logged but does not affect the text. Every swap event gets the same
        // header and instruction.
        logger.log(Level.INFO, "Cartridge Error: " + event.getCartridgeError().toString()); // NOI18N

        String header = resourceMap.getString("CartridgeDialog_Header_CartridgeSwapped.text");
        String instruction = resourceMap.getString("CartridgeDialog_Instruction_CartridgeSwapped.text");

        // A modal dialog with the same final argument as the missing and invalid cases. Its
        // response is passed back through the event.
        GenericErrorDialog cartridgeSwappedDialog = new GenericErrorDialog(this, true, header, instruction, GenericErrorDialog.CONTINUE_CANCEL);
        cartridgeSwappedDialog.setVisible(true);
        event.setResponse(cartridgeSwappedDialog.getResponse());
        logger.log(Level.INFO, "Response: " + cartridgeSwappedDialog.getResponse().toString()); // NOI18N

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "cartridgeSwapped");

    }

    /**
     * alignmentSuccessful
     *
     * @param e PrinterStatusEvent
     */
    public void alignmentSuccessful(PrinterStatusEvent e) {
    }

    /**
     * alignmentFailed
     *
     * @param e PrinterStatusEvent
     */
    public void alignmentFailed(PrinterStatusEvent e) {
    }

    /**
     * cleanSuccessful
     *
     * @param e PrinterStatusEvent
     */
    public void cleanSuccessful(PrinterStatusEvent e) {
    }

    /**
     * cleanFailed
     *
     * @param e PrinterStatusEvent
     */
    public void cleanFailed(PrinterStatusEvent e) {
    }

    /**
     * cleanStarted
     */
    public void cleanStarted() {
        // Moves the open clean dialog to its next page. This relies on the clean button having
        // created cleanAndTest first.
        cleanAndTest.showNextPage();
    }

    /**
     * optionNotAvailable
     *
     * creates and shows a dialog if the asked functionality
     * is not available at this time
     */
    public void optionNotAvailable() {
        // Shows a modal error box with localized text. The clean, align and test-page actions call
        // it when the printer's status blocks them.
        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);
        String header = resourceMap.getString("StatusDialog_Header_OptionNotAvailable.text");

        String instruction = resourceMap.getString("StatusDialog_Instruction_OptionNotAvailable.text");

        // The box is owned by this frame and blocks the caller until dismissed.
        JOptionPane.showMessageDialog(this, instruction,header, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * showStatusDialog
     *
     * shows the error message of a printer that stopped the running job, then
     * stops and closes the alignment or clean dialog of that job
     *
     * @param name String the message's name in the resource map
     */
    private void showStatusDialog(String name) {
        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);
        String header = resourceMap.getString("StatusDialog_Header_" + name + ".text");
        String instruction = resourceMap.getString("StatusDialog_Instruction_" + name + ".text");

        JOptionPane.showMessageDialog(this, instruction, header, JOptionPane.ERROR_MESSAGE);
        disposeTopLevelDialogs();
    }

    /**
     * testPageSent
     *
     * called when the test page was sent successfully.
     */
    private void testPageSent() {

        logger.entering(MaintenanceHome.class.getPackage().getName(), "testPageSent");

        // Called only after doPrintTestPage returns. It shows an information box with localized
        // text.
        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);

        String header = resourceMap.getString("StatusDialog_Header_TestPageSent.text");
        String instruction = resourceMap.getString("StatusDialog_Instruction_TestPageSent.text");

        // A modal information box owned by this frame.
        JOptionPane.showMessageDialog(this, instruction,header, JOptionPane.INFORMATION_MESSAGE);

        logger.exiting(MaintenanceHome.class.getPackage().getName(), "testPageSent");

    }

    /**
     * getProductRegistrationURL
     *
     * @return String
     */
    private String getProductRegistrationURL(){
        // Builds the registration address by putting the printer's product code between a fixed
        // prefix and a fixed suffix. It reads the current printer, so it is only reached from the
        // link handler.
        String productRegistrationURL = "http://registration.example/MD/?func=newreg&lang=0&prtr=";
        // Whatever the printer reports as its product code is appended as is, with no encoding.
        productRegistrationURL += printer.getProductCode();
        productRegistrationURL += "&ctry=00000409&os=7&src=1";
        return productRegistrationURL;
    }

}
