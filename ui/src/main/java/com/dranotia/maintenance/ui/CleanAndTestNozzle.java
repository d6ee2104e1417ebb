/*
 * Runs a three-page modal wizard that starts a nozzle clean and test print and then shows result
 * pages. Page one's Print button checks the printer's state, asks the user to close an open cover
 * until it reads closed, then launches an external utility process and hands its streams to the
 * printer object. showNextPage sets pages two and three to an image chosen from the installed
 * cartridges and advances the card layout. Both the Print and clean-again handlers share the
 * process field, and closing the window destroys whatever process it holds.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.cartridge.Cartridge;
import com.dranotia.maintenance.core.event.PrinterStatus;
import com.dranotia.maintenance.core.event.Response;
import com.dranotia.maintenance.core.printer.Printer;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.jdesktop.application.ResourceMap;

/**
 * Modal dialog whose content pane is a CardLayout of three panels, added in the order page one,
 * page two, page three, so each CardLayout.next call steps forward one page.
 */
public class CleanAndTestNozzle extends javax.swing.JDialog {
	
	/**
	 * Printer used for status reads, cartridge lists, the printer name passed to the utility, and
	 * the clean operation itself; it is dereferenced without null checks, so every handler needs
	 * it set.
	 */
	private Printer printer;
	/**
	 * Latest utility process started by either handler; it stays null until the first run starts,
	 * and destroyProcess stops it when the window closes.
	 */
	private Process process = null;
	/**
	 * Holds this dialog so the anonymous Runnables can reach it, because inside them the keyword
	 * this refers to the Runnable instead.
	 */
	private CleanAndTestNozzle parentComponent = null;
	/**
	 * The owning frame cast to MaintenanceHome, used as the owner of the cover-open dialogs shown
	 * during the Print flow.
	 */
	private MaintenanceHome parent = null;
	/**
	 * Window icon read in the constructor; it stays null if the read fails.
	 */
	private BufferedImage app_icon = null;
	
	/**
	 * Logger named after the package, so Logger.getLogger returns the same instance to every class
	 * that asks with that package name; entering and exiting calls log at FINER.
	 */
	private static final Logger logger = Logger.getLogger(CleanAndTestNozzle.class.getPackage().getName());
	
	/**
	 * Single-bit flags, one per cartridge kind, ORed into cartridgePresence; being final bytes
	 * with constant initializers, they and the masks below count as constants, which lets them
	 * serve as switch case labels.
	 */
	private final byte COLOR_CART = 0x01;
	private final byte BLACK_CART = 0x02;
	private final byte PHOTO_CART = 0x04;
	
	/**
	 * Whole-mask values matched in getCleanAndTestImage: COLOR_AND_BLACK 0x03 is
	 * COLOR_CART|BLACK_CART, and COLOR_AND_PHOTO 0x05 is COLOR_CART|PHOTO_CART.
	 */
	private final byte COLOR_ONLY = 0x01;
	private final byte BLACK_ONLY = 0x02;
	private final byte COLOR_AND_BLACK = 0x03;
	private final byte COLOR_AND_PHOTO = 0x05;
	
	/**
	 * Bit mask of installed cartridges, reset and rebuilt on each getCleanAndTestImage call.
	 */
	private byte cartridgePresence = 0x00;
	

	/**
	 * Starts true and is cleared by the first clean-again run; nothing in this class sets it back,
	 * so after that the hover handler no longer switches the dialog to the hand cursor.
	 */
	private boolean changeHandCursorFlag = true;
	
    /** Creates new form cleanAndTestNozzle */
    public CleanAndTestNozzle(java.awt.Frame parent, boolean modal, Printer p) {
    	// The frame passed in must be a MaintenanceHome, since it is cast to that type a few lines
    	// down and the cast throws otherwise.
    	super(parent, modal);
    	
    	logger.entering(CleanAndTestNozzle.class.getPackage().getName(), "CleanAndTestNozzle");
    	
    	printer = p;
    	
    	this.parent = (MaintenanceHome) parent;
    	
    	try {
    		// A failed read only prints the stack trace; app_icon stays null and setIconImage then
    		// receives null.
    		app_icon = javax.imageio.ImageIO.read(getClass().getResource("resources/images/Maintenance_icon.png"));
    	} catch (java.io.IOException e) {
    		e.printStackTrace();
    	}
    	
    	setIconImage(app_icon);
        
        // Components must be built before parentComponent is set, but nothing in initComponents
        // reads parentComponent, so this order is not relied on there.
        initComponents();
        
        parentComponent = this;
        
        logger.exiting(CleanAndTestNozzle.class.getPackage().getName(), "CleanAndTestNozzle");
    }
    
    /**
     * Builds all three pages with the same grid: header across row 0, page image in column 0
     * spanning rows 1 to 3, instruction text in column 1, and a right-aligned button panel in row
     * 4.
     */
    private void initComponents() {
        jPanelCleanAndTestNozzlePageOne = new javax.swing.JPanel();
        jLabelCleanAndTestNozzlePageOneHeaderText = new javax.swing.JLabel();
        jLabelCleanAndTestNozzlePageOneImage = new javax.swing.JLabel();
        jLabelCleanAndTestNozzlePageOneInstructionOne = new javax.swing.JLabel();
        jPanelCleanAndTestNozzlePageOneButtonPanel = new javax.swing.JPanel();
        jButtonCleanAndTestNozzlePageOneCancelButton = new javax.swing.JButton();
        jButtonCleanAndTestNozzlePageOnePrintButton = new javax.swing.JButton();
        jLabelCleanAndTestNozzlePageOneInstructionTwo = new javax.swing.JLabel();
        jPanelCleanAndTestNozzlePageTwo = new javax.swing.JPanel();
        jLabelCleanAndTestNozzlePageTwoHeaderText = new javax.swing.JLabel();
        jLabelCleanAndTestNozzlePageTwoImage = new javax.swing.JLabel();
        jPanelCleanAndTestNozzlePageTwoButtonPanel = new javax.swing.JPanel();
        jButtonCleanAndTestNozzlePageTwoCloseButton = new javax.swing.JButton();
        jLabelCleanAndTestNozzlePageTwoInstructionOne = new javax.swing.JLabel();
        jLabelCleanAndTestNozzlePageTwoInstructionTwo = new javax.swing.JLabel();
        jPanelCleanAgain = new javax.swing.JPanel();
        jLabelCleanAndTestNozzlePageTwoCleanAgain = new javax.swing.JLabel();
        jPanelCleanAndTestNozzlePageThree = new javax.swing.JPanel();
        jLabelCleanAndTestNozzlePageThreeHeaderText = new javax.swing.JLabel();
        jLabelCleanAndTestNozzlePageThreeImage = new javax.swing.JLabel();
        jPanelCleanAndTestNozzlePageThreeButtonPanel = new javax.swing.JPanel();
        jButtonCleanAndTestNozzlePageThreeCloseButton = new javax.swing.JButton();
        jLabelCleanAndTestNozzlePageThreeInstructionOne = new javax.swing.JLabel();
        jLabelCleanAndTestNozzlePageThreeInstructionTwo = new javax.swing.JLabel();
        
        // DISPOSE_ON_CLOSE makes the window fire windowClosed when closed from its frame, which is
        // where the running utility process gets destroyed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Strings, fonts, colors and icons for these widgets come from this class's resource map
        // inside the running application, so the application instance must exist before the dialog
        // is built.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(CleanAndTestNozzle.class);
        setTitle(resourceMap.getString("cleanAndTestNozzleDialog.title")); // NOI18N
        // This overrides the modal argument given to the constructor, so the dialog always ends up
        // modal.
        setModal(true);
        setName("cleanAndTestNozzleDialog"); // NOI18N
        setResizable(false);
        // windowClosed fires after dispose, from the buttons or the frame's close box, and routes
        // to formWindowClosed to stop the process.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        // CardLayout shows one page at a time, and the order the panels are added below is the
        // order next() walks through them.
        getContentPane().setLayout(new java.awt.CardLayout());

        jPanelCleanAndTestNozzlePageOne.setName("jPanelCleanAndTestNozzlePageOne"); // NOI18N
        jPanelCleanAndTestNozzlePageOne.setLayout(new java.awt.GridBagLayout());

        jLabelCleanAndTestNozzlePageOneHeaderText.setFont(resourceMap.getFont("cleanAndTestNozzleOneText.font")); // NOI18N
        jLabelCleanAndTestNozzlePageOneHeaderText.setForeground(resourceMap.getColor("cleanAndTestNozzleOneText.foreground")); // NOI18N
        jLabelCleanAndTestNozzlePageOneHeaderText.setText(resourceMap.getString("cleanAndTestNozzleOneText.text")); // NOI18N
        jLabelCleanAndTestNozzlePageOneHeaderText.setFocusable(false);
        jLabelCleanAndTestNozzlePageOneHeaderText.setName("cleanAndTestNozzleOneText"); // NOI18N
        // Header spans both columns and carries weightx 1 so it stretches across the full width of
        // the page.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(12, 10, 5, 10);
        jPanelCleanAndTestNozzlePageOne.add(jLabelCleanAndTestNozzlePageOneHeaderText, gridBagConstraints);

        jLabelCleanAndTestNozzlePageOneImage.setIcon(resourceMap.getIcon("cleanAndTestNozzleOneImage.icon")); // NOI18N
        jLabelCleanAndTestNozzlePageOneImage.setText(resourceMap.getString("cleanAndTestNozzleOneImage.text")); // NOI18N
        jLabelCleanAndTestNozzlePageOneImage.setFocusable(false);
        jLabelCleanAndTestNozzlePageOneImage.setName("cleanAndTestNozzleOneImage"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        // weighty 12 against the header's 1 gives the image rows most of any extra vertical space,
        // keeping the header near the top.
        gridBagConstraints.weighty = 12.0;
        gridBagConstraints.insets = new java.awt.Insets(12, 10, 0, 10);
        jPanelCleanAndTestNozzlePageOne.add(jLabelCleanAndTestNozzlePageOneImage, gridBagConstraints);

        jLabelCleanAndTestNozzlePageOneInstructionOne.setFont(resourceMap.getFont("cleanAndTestNozzleOneInstruction.font")); // NOI18N
        jLabelCleanAndTestNozzlePageOneInstructionOne.setText(resourceMap.getString("cleanAndTestNozzleOneInstruction.text")); // NOI18N
        jLabelCleanAndTestNozzlePageOneInstructionOne.setFocusable(false);
        jLabelCleanAndTestNozzlePageOneInstructionOne.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jLabelCleanAndTestNozzlePageOneInstructionOne.setName("cleanAndTestNozzleOneInstruction"); // NOI18N
        // Height 65 here, against 15 for the other instruction labels, leaves room for several
        // lines of first-page text.
        jLabelCleanAndTestNozzlePageOneInstructionOne.setPreferredSize(new java.awt.Dimension(470, 65));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(55, 10, 17, 10);
        jPanelCleanAndTestNozzlePageOne.add(jLabelCleanAndTestNozzlePageOneInstructionOne, gridBagConstraints);

        jPanelCleanAndTestNozzlePageOneButtonPanel.setFocusable(false);
        jPanelCleanAndTestNozzlePageOneButtonPanel.setName("cleanAndTestNozzleOneButtonPanel"); // NOI18N
        // RIGHT alignment packs the buttons at the right edge, with Cancel left of Print because
        // of the order they are added.
        jPanelCleanAndTestNozzlePageOneButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jButtonCleanAndTestNozzlePageOneCancelButton.setFont(resourceMap.getFont("cleanAndTestNozzleOneCancelButton.font")); // NOI18N
        jButtonCleanAndTestNozzlePageOneCancelButton.setText(resourceMap.getString("cleanAndTestNozzleOneCancelButton.text")); // NOI18N
        jButtonCleanAndTestNozzlePageOneCancelButton.setFocusable(false);
        jButtonCleanAndTestNozzlePageOneCancelButton.setName("cleanAndTestNozzleOneCancelButton"); // NOI18N
        jButtonCleanAndTestNozzlePageOneCancelButton.setPreferredSize(new java.awt.Dimension(145, 30));
        jButtonCleanAndTestNozzlePageOneCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCleanAndTestNozzlePageOneCancelButtonActionPerformed(evt);
            }
        });
        jPanelCleanAndTestNozzlePageOneButtonPanel.add(jButtonCleanAndTestNozzlePageOneCancelButton);

        jButtonCleanAndTestNozzlePageOnePrintButton.setFont(resourceMap.getFont("cleanAndTestNozzleOnePrintButton.font")); // NOI18N
        jButtonCleanAndTestNozzlePageOnePrintButton.setText(resourceMap.getString("cleanAndTestNozzleOnePrintButton.text")); // NOI18N
        jButtonCleanAndTestNozzlePageOnePrintButton.setFocusable(false);
        jButtonCleanAndTestNozzlePageOnePrintButton.setName("cleanAndTestNozzleOnePrintButton"); // NOI18N
        jButtonCleanAndTestNozzlePageOnePrintButton.setPreferredSize(new java.awt.Dimension(145, 30));
        jButtonCleanAndTestNozzlePageOnePrintButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCleanAndTestNozzlePageOnePrintButtonActionPerformed(evt);
            }
        });
        jPanelCleanAndTestNozzlePageOneButtonPanel.add(jButtonCleanAndTestNozzlePageOnePrintButton);

        // Page one's button panel starts at column 0 and spans both columns, whereas pages two and
        // three place theirs in column 1 only.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        jPanelCleanAndTestNozzlePageOne.add(jPanelCleanAndTestNozzlePageOneButtonPanel, gridBagConstraints);

        jLabelCleanAndTestNozzlePageOneInstructionTwo.setFont(resourceMap.getFont("cleanAndTestNozzleOneInstructionOne.font")); // NOI18N
        jLabelCleanAndTestNozzlePageOneInstructionTwo.setText(resourceMap.getString("cleanAndTestNozzleOneInstructionOne.text")); // NOI18N
        jLabelCleanAndTestNozzlePageOneInstructionTwo.setFocusable(false);
        jLabelCleanAndTestNozzlePageOneInstructionTwo.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jLabelCleanAndTestNozzlePageOneInstructionTwo.setName("cleanAndTestNozzleOneInstructionOne"); // NOI18N
        jLabelCleanAndTestNozzlePageOneInstructionTwo.setPreferredSize(new java.awt.Dimension(470, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LAST_LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        jPanelCleanAndTestNozzlePageOne.add(jLabelCleanAndTestNozzlePageOneInstructionTwo, gridBagConstraints);

        // Card names are only labels for CardLayout; the shown code moves between pages with
        // next(), not by name.
        getContentPane().add(jPanelCleanAndTestNozzlePageOne, "card2");

        jPanelCleanAndTestNozzlePageTwo.setName("jPanelCleanAndTestNozzlePageTwo"); // NOI18N
        jPanelCleanAndTestNozzlePageTwo.setLayout(new java.awt.GridBagLayout());

        jLabelCleanAndTestNozzlePageTwoHeaderText.setFont(resourceMap.getFont("cleanAndTestNozzleTwoText.font")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoHeaderText.setForeground(resourceMap.getColor("cleanAndTestNozzleTwoText.foreground")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoHeaderText.setText(resourceMap.getString("cleanAndTestNozzleTwoText.text")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoHeaderText.setFocusable(false);
        jLabelCleanAndTestNozzlePageTwoHeaderText.setName("cleanAndTestNozzleTwoText"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(12, 10, 5, 10);
        jPanelCleanAndTestNozzlePageTwo.add(jLabelCleanAndTestNozzlePageTwoHeaderText, gridBagConstraints);

        jLabelCleanAndTestNozzlePageTwoImage.setIcon(resourceMap.getIcon("cleanAndTestNozzleTwoImage.icon")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoImage.setText(resourceMap.getString("cleanAndTestNozzleTwoImage.text")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoImage.setFocusable(false);
        jLabelCleanAndTestNozzlePageTwoImage.setName("cleanAndTestNozzleTwoImage"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weighty = 12.0;
        gridBagConstraints.insets = new java.awt.Insets(12, 10, 0, 10);
        jPanelCleanAndTestNozzlePageTwo.add(jLabelCleanAndTestNozzlePageTwoImage, gridBagConstraints);

        jPanelCleanAndTestNozzlePageTwoButtonPanel.setFocusable(false);
        jPanelCleanAndTestNozzlePageTwoButtonPanel.setName("cleanAndTestNozzleTwoButtonPanel"); // NOI18N
        jPanelCleanAndTestNozzlePageTwoButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jButtonCleanAndTestNozzlePageTwoCloseButton.setFont(resourceMap.getFont("cleanAndTestNozzleTwoCloseButton.font")); // NOI18N
        jButtonCleanAndTestNozzlePageTwoCloseButton.setText(resourceMap.getString("cleanAndTestNozzleTwoCloseButton.text")); // NOI18N
        jButtonCleanAndTestNozzlePageTwoCloseButton.setFocusable(false);
        jButtonCleanAndTestNozzlePageTwoCloseButton.setName("cleanAndTestNozzleTwoCloseButton"); // NOI18N
        jButtonCleanAndTestNozzlePageTwoCloseButton.setPreferredSize(new java.awt.Dimension(145, 30));
        jButtonCleanAndTestNozzlePageTwoCloseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCleanAndTestNozzlePageTwoCloseButtonActionPerformed(evt);
            }
        });
        jPanelCleanAndTestNozzlePageTwoButtonPanel.add(jButtonCleanAndTestNozzlePageTwoCloseButton);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        jPanelCleanAndTestNozzlePageTwo.add(jPanelCleanAndTestNozzlePageTwoButtonPanel, gridBagConstraints);

        jLabelCleanAndTestNozzlePageTwoInstructionOne.setFont(resourceMap.getFont("cleanAndTestNozzleTwoInstructionOne.font")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoInstructionOne.setText(resourceMap.getString("cleanAndTestNozzleTwoInstructionOne.text")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoInstructionOne.setFocusable(false);
        jLabelCleanAndTestNozzlePageTwoInstructionOne.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jLabelCleanAndTestNozzlePageTwoInstructionOne.setName("cleanAndTestNozzleTwoInstructionOne"); // NOI18N
        jLabelCleanAndTestNozzlePageTwoInstructionOne.setPreferredSize(new java.awt.Dimension(470, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        // Top inset of 28 and bottom of 21 set the gap above and below the first instruction line
        // on page two; page three uses the same values.
        gridBagConstraints.insets = new java.awt.Insets(28, 10, 21, 10);
        jPanelCleanAndTestNozzlePageTwo.add(jLabelCleanAndTestNozzlePageTwoInstructionOne, gridBagConstraints);

        jLabelCleanAndTestNozzlePageTwoInstructionTwo.setFont(resourceMap.getFont("cleanAndTextNozzleTwoInstructionTwo.font")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoInstructionTwo.setText(resourceMap.getString("cleanAndTextNozzleTwoInstructionTwo.text")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoInstructionTwo.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jLabelCleanAndTestNozzlePageTwoInstructionTwo.setName("cleanAndTextNozzleTwoInstructionTwo"); // NOI18N
        jLabelCleanAndTestNozzlePageTwoInstructionTwo.setPreferredSize(new java.awt.Dimension(470, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LAST_LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        jPanelCleanAndTestNozzlePageTwo.add(jLabelCleanAndTestNozzlePageTwoInstructionTwo, gridBagConstraints);

        jPanelCleanAgain.setName("jPanelCleanAgain"); // NOI18N
        jPanelCleanAgain.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabelCleanAndTestNozzlePageTwoCleanAgain.setFont(resourceMap.getFont("cleanAndTestNozzleTwoCleanAgainLink.font")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoCleanAgain.setForeground(resourceMap.getColor("cleanAndTestNozzleTwoCleanAgainLink.foreground")); // NOI18N
        jLabelCleanAndTestNozzlePageTwoCleanAgain.setText(resourceMap.getString("cleanAndTestNozzleTwoCleanAgainLink.text")); // NOI18N
        // The clean-again label starts disabled, and the click handler disables it and turns it
        // gray after starting a run.
        jLabelCleanAndTestNozzlePageTwoCleanAgain.setEnabled(false);
        jLabelCleanAndTestNozzlePageTwoCleanAgain.setName("cleanAndTestNozzleTwoCleanAgainLink"); // NOI18N
        // The label carries its own hand cursor; the enter and exit handlers change the dialog's
        // cursor separately.
        jLabelCleanAndTestNozzlePageTwoCleanAgain.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        // Click starts another clean run; enter and exit adjust the dialog's cursor.
        jLabelCleanAndTestNozzlePageTwoCleanAgain.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabelCleanAndTestNozzlePageTwoCleanAgainMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jLabelCleanAndTestNozzlePageTwoCleanAgainMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jLabelCleanAndTestNozzlePageTwoCleanAgainMouseExited(evt);
            }
        });
        jPanelCleanAgain.add(jLabelCleanAndTestNozzlePageTwoCleanAgain);

        // Clean-again row sits in column 1 at row 3, directly under the second instruction line.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanelCleanAndTestNozzlePageTwo.add(jPanelCleanAgain, gridBagConstraints);

        getContentPane().add(jPanelCleanAndTestNozzlePageTwo, "card3");

        jPanelCleanAndTestNozzlePageThree.setName("jPanelCleanAndTestNozzlePageThree"); // NOI18N
        jPanelCleanAndTestNozzlePageThree.setLayout(new java.awt.GridBagLayout());

        jLabelCleanAndTestNozzlePageThreeHeaderText.setFont(resourceMap.getFont("cleanAndTestNozzleThreeText.font")); // NOI18N
        jLabelCleanAndTestNozzlePageThreeHeaderText.setForeground(resourceMap.getColor("cleanAndTestNozzleThreeText.foreground")); // NOI18N
        jLabelCleanAndTestNozzlePageThreeHeaderText.setText(resourceMap.getString("cleanAndTestNozzleThreeText.text")); // NOI18N
        jLabelCleanAndTestNozzlePageThreeHeaderText.setFocusable(false);
        jLabelCleanAndTestNozzlePageThreeHeaderText.setName("cleanAndTestNozzleThreeText"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(12, 10, 5, 10);
        jPanelCleanAndTestNozzlePageThree.add(jLabelCleanAndTestNozzlePageThreeHeaderText, gridBagConstraints);

        jLabelCleanAndTestNozzlePageThreeImage.setIcon(resourceMap.getIcon("cleanAndTestNozzleThreeImage.icon")); // NOI18N
        jLabelCleanAndTestNozzlePageThreeImage.setText(resourceMap.getString("cleanAndTestNozzleThreeImage.text")); // NOI18N
        jLabelCleanAndTestNozzlePageThreeImage.setFocusable(false);
        jLabelCleanAndTestNozzlePageThreeImage.setName("cleanAndTestNozzleThreeImage"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weighty = 12.0;
        gridBagConstraints.insets = new java.awt.Insets(12, 10, 0, 10);
        jPanelCleanAndTestNozzlePageThree.add(jLabelCleanAndTestNozzlePageThreeImage, gridBagConstraints);

        jPanelCleanAndTestNozzlePageThreeButtonPanel.setFocusable(false);
        jPanelCleanAndTestNozzlePageThreeButtonPanel.setName("cleanAndtestNozzleThreeButtonPanel"); // NOI18N
        jPanelCleanAndTestNozzlePageThreeButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jButtonCleanAndTestNozzlePageThreeCloseButton.setFont(resourceMap.getFont("cleanAndTestNozzleThreeCloseButton.font")); // NOI18N
        jButtonCleanAndTestNozzlePageThreeCloseButton.setText(resourceMap.getString("cleanAndTestNozzleThreeCloseButton.text")); // NOI18N
        jButtonCleanAndTestNozzlePageThreeCloseButton.setFocusable(false);
        jButtonCleanAndTestNozzlePageThreeCloseButton.setName("cleanAndTestNozzleThreeCloseButton"); // NOI18N
        jButtonCleanAndTestNozzlePageThreeCloseButton.setPreferredSize(new java.awt.Dimension(145, 30));
        jButtonCleanAndTestNozzlePageThreeCloseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCleanAndTestNozzlePageThreeCloseButtonActionPerformed(evt);
            }
        });
        jPanelCleanAndTestNozzlePageThreeButtonPanel.add(jButtonCleanAndTestNozzlePageThreeCloseButton);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        jPanelCleanAndTestNozzlePageThree.add(jPanelCleanAndTestNozzlePageThreeButtonPanel, gridBagConstraints);

        jLabelCleanAndTestNozzlePageThreeInstructionOne.setFont(resourceMap.getFont("cleanAndTestNozzleThreeInstructionOne.font")); // NOI18N
        jLabelCleanAndTestNozzlePageThreeInstructionOne.setText(resourceMap.getString("cleanAndTestNozzleThreeInstructionOne.text")); // NOI18N
        jLabelCleanAndTestNozzlePageThreeInstructionOne.setFocusable(false);
        jLabelCleanAndTestNozzlePageThreeInstructionOne.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jLabelCleanAndTestNozzlePageThreeInstructionOne.setName("cleanAndTestNozzleThreeInstructionOne"); // NOI18N
        jLabelCleanAndTestNozzlePageThreeInstructionOne.setPreferredSize(new java.awt.Dimension(470, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(28, 10, 21, 10);
        jPanelCleanAndTestNozzlePageThree.add(jLabelCleanAndTestNozzlePageThreeInstructionOne, gridBagConstraints);

        jLabelCleanAndTestNozzlePageThreeInstructionTwo.setFont(resourceMap.getFont("cleanAndTestNozzleThreeInstructionTwo.font")); // NOI18N
        jLabelCleanAndTestNozzlePageThreeInstructionTwo.setText(resourceMap.getString("cleanAndTestNozzleThreeInstructionTwo.text")); // NOI18N
        jLabelCleanAndTestNozzlePageThreeInstructionTwo.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jLabelCleanAndTestNozzlePageThreeInstructionTwo.setName("cleanAndTestNozzleThreeInstructionTwo"); // NOI18N
        jLabelCleanAndTestNozzlePageThreeInstructionTwo.setPreferredSize(new java.awt.Dimension(470, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LAST_LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        jPanelCleanAndTestNozzlePageThree.add(jLabelCleanAndTestNozzlePageThreeInstructionTwo, gridBagConstraints);

        // Page three is the last card, so it is reached by the second showNextPage call.
        getContentPane().add(jPanelCleanAndTestNozzlePageThree, "card4");

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a fixed 575x345 window; on a 1920x1080 screen x = (1920-575)/2 = 672 and y =
        // (1080-345)/2 = 367 after integer division.
        setBounds((screenSize.width-575)/2, (screenSize.height-345)/2, 575, 345);
    }

    /**
     * Handles Print on page one: posts the work to the event queue, where it refreshes status,
     * rejects busy or unreachable printers, loops on the cover check, then starts the utility and
     * passes its streams to the printer.
     */
    private void jButtonCleanAndTestNozzlePageOnePrintButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	logger.entering(CleanAndTestNozzle.class.getPackage().getName(), 
    			"jButtonCleanAndTestNozzlePageOnePrintButtonActionPerformed");
    	
    	// The listener already runs on the event thread, so invokeLater only defers the work until
    	// the current click event finishes.
    	EventQueue.invokeLater(new Runnable() {
    			
			public void run() {
		    	// Status is refreshed before each check so the decision uses the printer's current
		    	// state rather than one cached earlier.
		    	printer.updatePrinterInfo();
				logger.log(Level.INFO, "Printer Status: " + printer.getPrinterStatus().toString());
				
				// Any of these three states stops the run with an error box and leaves the dialog
				// on page one with both buttons still enabled.
				if ((printer.getPrinterStatus() == PrinterStatus.CANT_COMMUNICATE) ||
						(printer.getPrinterStatus() == PrinterStatus.BUSYERROR) ||
						(printer.getPrinterStatus() == PrinterStatus.PRINTING)) {
					// The error texts live in MaintenanceHome's resource map, not this dialog's.
					ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);

					String header = resourceMap.getString("StatusDialog_Header_CommunicationNotAvailable.text");
					String instruction = resourceMap.getString("StatusDialog_Instruction_CommunicationNotAvailable.text");
					
					JOptionPane.showMessageDialog(parentComponent, instruction, header, JOptionPane.ERROR_MESSAGE);
					
				} else {
					try {
						// Starts as YES so that a printer whose cover is already closed skips the
						// loop and falls straight through to the cleaning start.
						Response response = Response.YES;
						
						// Keep asking the user to close the cover until it is closed or the user gives up
						while (printer.getPrinterStatus() == PrinterStatus.COVER_OPEN) {
							// All-in-one printers get the scanner-unit prompt, others the cover
							// prompt; both are modal, so each getResponse call happens only after
							// the user closes that prompt.
							if (printer.isPrinterAIO()) {
								ScannerUnitOpen scannerUnitOpen = new ScannerUnitOpen(parent, true, printer);
								scannerUnitOpen.setVisible(true);
								response = scannerUnitOpen.getResponse();
							} else {
								final CoverOpen coverOpen = new CoverOpen(parent, true, printer);
								coverOpen.setVisible(true);
								response = coverOpen.getResponse();
							}
							// YES re-reads status and the loop tests again, so the prompt
							// reappears as long as the printer still reports the cover open.
							if (response == Response.YES) {
								printer.updatePrinterInfo();
							} else {
								break;
							}
						}
						
						// Only NO closes this dialog; any other non-YES response that ended the
						// loop falls through and the clean run starts.
						if (response == Response.NO) {
							parentComponent.dispose();
							return;
						}
						
						// Disabling both buttons keeps the user from starting a second run or
						// cancelling from this page once the utility is launched.
						jButtonCleanAndTestNozzlePageOneCancelButton.setEnabled(false);
						jButtonCleanAndTestNozzlePageOnePrintButton.setEnabled(false);
						
						// The utility is started with the printer's name after -d plus the -c and
						// -x flags; start throws IOException if the program cannot be launched.
						process = new ProcessBuilder("/usr/lexinkjet/lxk08/bin/prnutility", "-d", printer.getPrinterName(), "-c", "-x").start();
						
						// The process's stdout goes in as the input stream and its stdin as the
						// output stream, so the printer object talks to the utility through these
						// pipes.
						printer.doCleanNozzle(process.getInputStream(), process.getOutputStream());
					} catch (IOException e) {
						// A launch failure is shown with the communication error and gives the buttons
						// back, so the user can try again or cancel.
						logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
						jButtonCleanAndTestNozzlePageOneCancelButton.setEnabled(true);
						jButtonCleanAndTestNozzlePageOnePrintButton.setEnabled(true);
						ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);
						JOptionPane.showMessageDialog(parentComponent, resourceMap.getString("StatusDialog_Instruction_CommunicationNotAvailable.text"),
								resourceMap.getString("StatusDialog_Header_CommunicationNotAvailable.text"), JOptionPane.ERROR_MESSAGE);
					}
				}
			}
    	});
    	
    	logger.exiting(CleanAndTestNozzle.class.getPackage().getName(), 
    			"jButtonCleanAndTestNozzlePageOnePrintButtonActionPerformed");
    }

    /**
     * Handles a click on page two's clean-again label: the same status check as Print, then a
     * second deferred task that greys the label, stops any earlier process and starts a fresh
     * utility run.
     */
    private void jLabelCleanAndTestNozzlePageTwoCleanAgainMouseClicked(java.awt.event.MouseEvent evt) {
    	logger.entering(CleanAndTestNozzle.class.getPackage().getName(), 
    			"jLabelCleanAndTestNozzlePageTwoCleanAgainMouseClicked");
    	
		// Mouse events arrive on the event thread, so this defers the status check until the click
		// finishes processing.
		EventQueue.invokeLater(new Runnable() {
				
			public void run() {
		    	printer.updatePrinterInfo();
				logger.log(Level.INFO, "Printer Status: " + printer.getPrinterStatus().toString());
				
				// Same three blocking states as the Print handler; here the error leaves the label
				// enabled for another try.
				if ((printer.getPrinterStatus() == PrinterStatus.CANT_COMMUNICATE) ||
						(printer.getPrinterStatus() == PrinterStatus.BUSYERROR) ||
						(printer.getPrinterStatus() == PrinterStatus.PRINTING)) {
					ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);

					String header = resourceMap.getString("StatusDialog_Header_CommunicationNotAvailable.text");
					String instruction = resourceMap.getString("StatusDialog_Instruction_CommunicationNotAvailable.text");
					
					JOptionPane.showMessageDialog(parentComponent, instruction, header, JOptionPane.ERROR_MESSAGE);
					
				} else {
					// This inner task is queued behind whatever events are pending, so the label
					// update and process start run one step after the status check.
					EventQueue.invokeLater(new Runnable() {
					
						public void run() {
							try {
								// Clearing the flag stops mouseEntered from setting the hand
								// cursor on later hovers.
								changeHandCursorFlag = false;
								jLabelCleanAndTestNozzlePageTwoCleanAgain.setEnabled(false);
								jLabelCleanAndTestNozzlePageTwoCleanAgain.setForeground(Color.GRAY);
								
								logger.log(Level.INFO, "Print Utility Info: /usr/lexinkjet/lxk08/bin/prnutility -d "
										+ printer.getPrinterName() + " -c -x");
								
								// Destroying and nulling the earlier process first means the field
								// only ever tracks the newest run, so destroyProcess on close
								// stops that one.
								if (process != null) {
									process.destroy();
									process = null;
								}
								
								// Same command line as the Print handler, so a repeat run behaves
								// the same as the first.
								process = new ProcessBuilder("/usr/lexinkjet/lxk08/bin/prnutility", "-d", 
										printer.getPrinterName(), "-c", "-x").start();
								
								// As in the Print flow, the utility's stdout becomes the printer's
								// input and its stdin the printer's output.
								printer.doCleanNozzle(process.getInputStream(), process.getOutputStream());
							} catch (IOException e) {
								logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
							}
						}
					});
				}
			}
		});
    	
    	logger.exiting(CleanAndTestNozzle.class.getPackage().getName(), 
    			"jLabelCleanAndTestNozzlePageTwoCleanAgainMouseClicked");
    }

    /**
     * dispose fires windowClosed, which reaches destroyProcess, so cancelling also stops any
     * process that is running.
     */
    private void jButtonCleanAndTestNozzlePageOneCancelButtonActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Closing from page two disposes the window, and the windowClosed listener then stops the
     * current process.
     */
    private void jButtonCleanAndTestNozzlePageTwoCloseButtonActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Closing from page three follows the same path through windowClosed and destroyProcess.
     */
    private void jButtonCleanAndTestNozzlePageThreeCloseButtonActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Runs for every close path, whether a button's dispose or the frame's close box under
     * DISPOSE_ON_CLOSE.
     */
    private void formWindowClosed(WindowEvent evt) {
    	destroyProcess();
    }

    /**
     * Sets the cursor on the whole dialog, and only before the first clean-again run has cleared
     * the flag.
     */
    private void jLabelCleanAndTestNozzlePageTwoCleanAgainMouseEntered(MouseEvent evt) {
    	if (changeHandCursorFlag) {
    		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    	}
    }

    /**
     * Always restores the default cursor, even after the flag is cleared, so leaving the label
     * undoes any hand cursor set earlier.
     */
    private void jLabelCleanAndTestNozzlePageTwoCleanAgainMouseExited(MouseEvent evt) {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
		// Opens the dialog on its own for a quick look, with a new MaintenanceHome as owner and no
		// printer; the printer-dependent handlers need a printer to work.
		java.awt.EventQueue.invokeLater(new Runnable() {
        	
            public void run() {
                CleanAndTestNozzle dialog = new CleanAndTestNozzle(new MaintenanceHome(), true, null);
                
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                	            	
                    // windowClosing exits the JVM, so closing the standalone dialog from its frame
                    // ends the program.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                    	System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Public so owners can stop the utility; it leaves the field set, and calling destroy again on
     * a process that has already ended has no effect.
     */
    public void destroyProcess() {
    	logger.entering(CleanAndTestNozzle.class.getPackage().getName(), "destroyProcess");
    	
    	// Null only before any run has started, so there is nothing to stop then.
    	if (process != null) {
    		logger.log(Level.INFO, "Destroying process");
    		process.destroy();
    	}
    	
    	logger.exiting(CleanAndTestNozzle.class.getPackage().getName(), "destroyProcess");
    }
    
    /**
     * Builds a cartridge bit mask from the printer's list and maps the whole mask to one image
     * file under resources/images.
     */
    private ImageIcon getCleanAndTestImage() {
    	// Resetting here makes each call reflect only the current cartridge list, so the two
    	// back-to-back calls in showNextPage give the same result.
    	cartridgePresence = 0x00;
    	String cleanAndTestName = ""; 
    	// An empty list leaves the mask at 0x00, which the switch below sends to the default
    	// image.
    	List<Cartridge> cartList = printer.getCartridges();
    	
    	// Collect the installed cartridges as a bit mask
    	if (!cartList.isEmpty()) {
    		for (Cartridge c : cartList) {
    			// The case labels are unqualified constants, so getName returns an enum; a name
    			// not listed leaves the mask unchanged, and a repeated kind sets the same bit
    			// twice with no effect.
    			switch (c.getName()) {
    				case BLACK:
   						// The byte cast is needed because OR on two bytes yields an int in Java.
   						cartridgePresence = (byte)(cartridgePresence | BLACK_CART);
  						
    					break;
    				case PHOTO:    						
   						cartridgePresence = (byte)(cartridgePresence | PHOTO_CART);
   						
    					break;
    				case COLOR:
    					cartridgePresence = (byte)(cartridgePresence | COLOR_CART);
   						    					
    					break;
    			}
    		}
    	}
    	
    	// Only whole masks match; for example black plus color gives 0x02|0x01 = 0x03, which is
    	// COLOR_AND_BLACK.
    	switch (cartridgePresence) {
			// Color alone is 0x01.
			case COLOR_ONLY:
				cleanAndTestName = "clean_auckland cmy.png";
				
				break;
			// Black alone is 0x02.
			case BLACK_ONLY:
				cleanAndTestName = "clean_auckland k.png";
				
				break;
			case COLOR_AND_BLACK:
				cleanAndTestName = "clean_auckland cmyk.png";

				break;
			// Color plus photo is 0x01|0x04 = 0x05; adding black makes 0x07, which drops to the
			// default case instead.
			case COLOR_AND_PHOTO:
				cleanAndTestName = "clean_auckland kcm.png";
				
				break;
			// Covers 0x00, photo only 0x04, black and photo 0x06, and all three 0x07, each falling
			// back to the same file as the color-and-black case.
			default:
				cleanAndTestName = "clean_auckland cmyk.png";
	
				break;
    	}
    	
		// Loads the file relative to this class's package, so the images must sit in
		// resources/images next to the class.
		return new ImageIcon(getClass().getResource("resources/images/" + cleanAndTestName));
    }
    
    /**
     * Refreshes both result-page images from the current cartridges, then advances one card; the
     * first call moves from page one to page two, the next from page two to page three.
     */
    public void showNextPage() {
    	// Both result pages get their images before the switch, so whichever page shows next
    	// already matches the installed cartridges.
    	jLabelCleanAndTestNozzlePageTwoImage.setIcon(getCleanAndTestImage());
    	jLabelCleanAndTestNozzlePageThreeImage.setIcon(getCleanAndTestImage());
    	
		// Goes through parentComponent's content pane, whose layout was set to CardLayout in
		// initComponents; the cast fails if that layout is changed.
		java.awt.CardLayout layout = (java.awt.CardLayout)parentComponent.getContentPane().getLayout();
        // CardLayout.next wraps from the last card back to the first, so a third call would return
        // to page one.
        layout.next(parentComponent.getContentPane());
    }

    /**
     * Widget fields created in initComponents; the handlers and showNextPage read them after
     * construction.
     */
    private javax.swing.JButton jButtonCleanAndTestNozzlePageOneCancelButton;
    private javax.swing.JButton jButtonCleanAndTestNozzlePageOnePrintButton;
    private javax.swing.JButton jButtonCleanAndTestNozzlePageThreeCloseButton;
    private javax.swing.JButton jButtonCleanAndTestNozzlePageTwoCloseButton;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageTwoCleanAgain;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageOneHeaderText;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageOneImage;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageOneInstructionOne;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageOneInstructionTwo;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageThreeHeaderText;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageThreeImage;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageThreeInstructionOne;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageThreeInstructionTwo;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageTwoHeaderText;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageTwoImage;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageTwoInstructionOne;
    private javax.swing.JLabel jLabelCleanAndTestNozzlePageTwoInstructionTwo;
    private javax.swing.JPanel jPanelCleanAgain;
    private javax.swing.JPanel jPanelCleanAndTestNozzlePageOne;
    private javax.swing.JPanel jPanelCleanAndTestNozzlePageOneButtonPanel;
    private javax.swing.JPanel jPanelCleanAndTestNozzlePageThree;
    private javax.swing.JPanel jPanelCleanAndTestNozzlePageThreeButtonPanel;
    private javax.swing.JPanel jPanelCleanAndTestNozzlePageTwo;
    private javax.swing.JPanel jPanelCleanAndTestNozzlePageTwoButtonPanel;
}
