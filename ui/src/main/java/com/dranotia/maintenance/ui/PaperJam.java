/*
 * Shows an always-on-top dialog telling the user how to clear a paper jam, with a title, a product
 * picture, instruction text and one button, on a GridBag grid. The constructor stores the printer
 * and loads the window icon, then builds the components. During that build the printer picks the
 * picture and the recovery method picks the instruction text: method 2 gets the paper-feed-button
 * text, and any other value or a null printer gets the power-button text. Modality follows the
 * constructor argument. The single button only disposes the dialog, and the title, instruction,
 * button and dialog get accessible names from the resource map.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.printer.Printer;
import com.dranotia.maintenance.core.util.PrinterInfoDefines;
import com.dranotia.maintenance.ui.util.ProductImage;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class PaperJam extends javax.swing.JDialog {

	/**
	 * May be null, as in main; the recovery-method check tests for null and the picture lookup
	 * falls back on any exception.
	 */
	private Printer printer = null;
	private BufferedImage app_icon = null;

	/** Creates new form PaperJam */
	public PaperJam(java.awt.Frame parent, boolean modal, Printer printer) {
		super(parent, modal);
		this.printer = printer;

		try {
			// Relative to this class's package; an IOException only prints its trace and leaves
			// app_icon null.
			app_icon = ImageIO.read(getClass().getResource("resources/images/Maintenance_icon.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		setIconImage(app_icon);

		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		jLabelPaperJamTitle = new javax.swing.JLabel();
		jLabelPaperJamImage = new javax.swing.JLabel();
		jLabelPaperJamInstruction = new javax.swing.JLabel();
		jPanelPaperJamButtonPanel = new javax.swing.JPanel();
		jButtonCancelPrinting = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// Keeps the jam notice above other windows; unlike InstallCartridge, modality is left as
		// given to the constructor.
		setAlwaysOnTop(true);
		setName("FormPaperJam"); // NOI18N
		setResizable(false);
		getContentPane().setLayout(new java.awt.GridBagLayout());

		org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(PaperJam.class);

		jLabelPaperJamTitle.setFont(resourceMap.getFont("jLabelPaperJamTitle.font")); // NOI18N
		jLabelPaperJamTitle.setForeground(resourceMap.getColor("jLabelPaperJamTitle.foreground")); // NOI18N
		jLabelPaperJamTitle.setText(resourceMap.getString("jLabelPaperJamTitle.text")); // NOI18N
		jLabelPaperJamTitle.setName("jLabelPaperJamTitle"); // NOI18N
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new java.awt.Insets(12, 10, 5, 10);
		getContentPane().add(jLabelPaperJamTitle, gridBagConstraints);
		// Screen readers get this name instead of the label's visible text.
		jLabelPaperJamTitle.getAccessibleContext().setAccessibleName(resourceMap.getString("jLabelPaperJamTitle.AccessibleContext.accessibleName")); // NOI18N

		// The resource icon is set first and replaced below when the printer-specific picture can
		// be built.
		jLabelPaperJamImage.setIcon(resourceMap.getIcon("jLabel5.icon")); // NOI18N
		jLabelPaperJamImage.setText(resourceMap.getString("jLabel5.text")); // NOI18N
		jLabelPaperJamImage.setAlignmentY(0.0F);
		jLabelPaperJamImage.setName("jLabel5"); // NOI18N
		// setting product image
		try {
			jLabelPaperJamImage.setIcon(new ProductImage().getPaperJamImageIcon(printer));
		} catch (Exception e) {
			// Any exception from the picture lookup restores the resource icon, so the dialog
			// still shows a picture.
			jLabelPaperJamImage.setIcon(resourceMap.getIcon("jLabel5.icon"));
		}
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
		// Row 1 takes 12 of every 13 spare pixels of height against row 0's weight of 1.0.
		gridBagConstraints.weighty = 12.0;
		// The 50-pixel top inset pushes the picture down within its cell, unlike the 1-pixel inset
		// of the instruction cell beside it.
		gridBagConstraints.insets = new java.awt.Insets(50, 10, 0, 10);
		getContentPane().add(jLabelPaperJamImage, gridBagConstraints);

		jLabelPaperJamInstruction.setFont(resourceMap.getFont("jLabelPaperJamInstruction.font")); // NOI18N
		// Power-button text is the default, kept for a null printer and for any recovery method
		// other than 2.
		jLabelPaperJamInstruction.setText(resourceMap.getString("jLabelPaperJamInstructionPowerButton.text")); // NOI18N
		jLabelPaperJamInstruction.setName("jLabelPaperJamInstruction"); // NOI18N
		// recovery method 2: recover via the paper feed button
		if (printer != null && printer.getRecoveryMethod() == PrinterInfoDefines.BUTTON_PAPER_FEED) {
			jLabelPaperJamInstruction.setText(resourceMap.getString("jLabelPaperJamInstructionPaperFeedButton.text")); // NOI18N
		}
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(1, 10, 0, 10);
		getContentPane().add(jLabelPaperJamInstruction, gridBagConstraints);
		// The accessible name comes from the key jLabelToClear, not from a key named after this
		// label.
		jLabelPaperJamInstruction.getAccessibleContext().setAccessibleName(resourceMap.getString("jLabelToClear.AccessibleContext.accessibleName")); // NOI18N

		jPanelPaperJamButtonPanel.setName("jPanelPaperOutButtonPanel"); // NOI18N
		jPanelPaperJamButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		jButtonCancelPrinting.setFont(resourceMap.getFont("jButtonCancelPrinting.font")); // NOI18N
		jButtonCancelPrinting.setText(resourceMap.getString("jButtonCancelPrinting.text")); // NOI18N
		jButtonCancelPrinting.setFocusable(false);
		jButtonCancelPrinting.setMaximumSize(new java.awt.Dimension(145, 30));
		jButtonCancelPrinting.setMinimumSize(new java.awt.Dimension(145, 30));
		jButtonCancelPrinting.setName("jButtonCancelPrinting"); // NOI18N
		jButtonCancelPrinting.setPreferredSize(new java.awt.Dimension(145, 30));
		// A mouse listener rather than an action listener is used, so only a mouse click, with
		// press and release at the same spot, runs the handler.
		jButtonCancelPrinting.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				jButtonCancelPrintingMouseClicked(evt);
			}
		});
		jPanelPaperJamButtonPanel.add(jButtonCancelPrinting);
		jButtonCancelPrinting.getAccessibleContext().setAccessibleName(resourceMap.getString("jButtonCancelPrinting.AccessibleContext.accessibleName")); // NOI18N

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		// Within the horizontally filled panel, the panel's right-aligned FlowLayout still places
		// the button at the right.
		gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
		getContentPane().add(jPanelPaperJamButtonPanel, gridBagConstraints);
		// Gives the whole dialog an accessible name from the resource map.
		getAccessibleContext().setAccessibleName(resourceMap.getString("FormPaperJam.AccessibleContext.accessibleName")); // NOI18N

		// Get the screen size
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		// Calculate the frame location
		int x = (screenSize.width - 575) / 2;
		// Centers a fixed 575 by 345 window; for a 1366 by 768 screen x = (1366 - 575) / 2 = 395
		// and y = (768 - 345) / 2 = 211.
		int y = (screenSize.height - 345) / 2;
		// Set the new frame location
		this.setBounds(x, y, 575, 345);
	}

	/**
	 * Closes the dialog only; nothing in this class cancels any printing.
	 */
	private void jButtonCancelPrintingMouseClicked(java.awt.event.MouseEvent evt) {
		dispose();
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		// Builds the dialog on the event dispatch thread with a null printer, so the power-button
		// text is shown; closing it from the title bar ends the JVM.
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				PaperJam dialog = new PaperJam(new javax.swing.JFrame(), true, null);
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
	 * Created in initComponents; jLabelPaperJamImage holds the product picture.
	 */
	private javax.swing.JButton jButtonCancelPrinting;
	private javax.swing.JLabel jLabelPaperJamImage;
	private javax.swing.JLabel jLabelPaperJamInstruction;
	private javax.swing.JLabel jLabelPaperJamTitle;
	private javax.swing.JPanel jPanelPaperJamButtonPanel;

}
