/*
 * Shows a fixed-size, always-on-top modal dialog that reports an open printer cover and asks
 * whether to continue or cancel printing. The constructor stores the printer and loads the window
 * icon, then builds the layout, where the printer picks the product picture. Each button stores a
 * Response and disposes the dialog. The caller reads getResponse once setVisible returns, and
 * closing with the close box leaves the default NO.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.event.Response;
import com.dranotia.maintenance.core.printer.Printer;
import com.dranotia.maintenance.ui.util.ProductImage;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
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
 * This is the Cover Open dialog
 */
public class CoverOpen extends JDialog {
	
	/**
	 * Printer whose picture is shown. initComponents reads it, so it must be assigned before that
	 * call. It may be null, as main passes.
	 */
	private Printer printer = null;

	/**
	 * Window icon loaded from this class's resources. It stays null if reading fails.
	 */
	private BufferedImage app_icon = null;

	/** Response on closing this dialog.
	 *  
	 */
	Response response = Response.NO;
	
    /**
	 * Gets the Response for this dialog
	 *
	 * @return response (YES, NO)
	 */
	public Response getResponse() {
		// Returns NO unless Continue was pressed. Because the dialog is modal, setVisible(true)
		// blocks until a button or the close box disposes it, and after that this value is final.
		return response;
	}
	

	
    /**
     * The modal argument goes to the superclass, but initComponents later calls setModal(true), so
     * the dialog ends up modal either way.
     */
    public CoverOpen(Frame parent, boolean modal, Printer printer) {
        super(parent, modal);

        // Assigned before initComponents runs, because the image lookup there reads it.
        this.printer = printer;
        
    	try {
			// Class.getResource resolves this path relative to this class's package.
			app_icon = ImageIO.read(getClass().getResource("resources/images/Maintenance_icon.png"));
		} catch (IOException e) {
			// A read failure is only logged. app_icon stays null and the dialog still opens.
			e.printStackTrace();
		}
		
		setIconImage(app_icon);
        
        initComponents();

    }
  

    private void initComponents() {
        jLabelCoverOpenHeaderText = new JLabel();
        jLabelCoverOpenImage = new JLabel();
        jLabelCoverOpenInstruction = new JLabel();
        jPanelCoverOpenButtonPanel = new JPanel();
        jButtonCoverOpenContinueButton = new JButton();
        jButtonCoverOpenCancelPrintingButton = new JButton();

        // The close box disposes the dialog without touching response, so a dismissed dialog
        // reports NO.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        // Overrides whatever modal flag the constructor received.
        setModal(true);
        setName("coverOpenDialog"); // NOI18N
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Fonts, colours, texts and icons for every component come from the resource map of this
        // class, or first of ScannerUnitOpen, looked up by the keys used below.
        ResourceMap resourceMap = Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(getClass(), CoverOpen.class);
        jLabelCoverOpenHeaderText.setFont(resourceMap.getFont("coverOpenText.font")); // NOI18N
        jLabelCoverOpenHeaderText.setForeground(resourceMap.getColor("coverOpenText.foreground")); // NOI18N
        jLabelCoverOpenHeaderText.setText(resourceMap.getString("coverOpenText.text")); // NOI18N
        jLabelCoverOpenHeaderText.setFocusable(false);
        jLabelCoverOpenHeaderText.setName("coverOpenText"); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The header spans both columns of row 0, above the image in column 0 and the instruction
        // in column 1.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(12, 10, 5, 10);
        getContentPane().add(jLabelCoverOpenHeaderText, gridBagConstraints);

        // The generic resource icon is set first and is replaced below when the printer-specific
        // lookup succeeds.
        jLabelCoverOpenImage.setIcon(resourceMap.getIcon("coverOpenImage.icon")); // NOI18N
        jLabelCoverOpenImage.setText(resourceMap.getString("coverOpenImage.text")); // NOI18N
        jLabelCoverOpenImage.setFocusable(false);
        jLabelCoverOpenImage.setName("coverOpenImage"); // NOI18N
        
        // Prefer the printer-specific image, fall back to the default one.
        try {
        	// If the lookup throws any exception, the catch restores the resource icon, so the
        	// label always shows some picture.
        	jLabelCoverOpenImage.setIcon(new ProductImage().getPrinterOpenImageIcon(printer));
        } catch (Exception e) {
        	jLabelCoverOpenImage.setIcon(resourceMap.getIcon("coverOpenImage.icon")); // NOI18N	
        }
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        // Row 1 has weighty 12 against row 0's 1.0, so it takes about twelve times as much spare
        // vertical space as the header row.
        gridBagConstraints.weighty = 12.0;
        gridBagConstraints.insets = new java.awt.Insets(24, 32, 0, 10);
        getContentPane().add(jLabelCoverOpenImage, gridBagConstraints);

        jLabelCoverOpenInstruction.setFont(resourceMap.getFont("coverOpenInstruction.font")); // NOI18N
        jLabelCoverOpenInstruction.setText(resourceMap.getString("coverOpenInstruction.text")); // NOI18N
        jLabelCoverOpenInstruction.setFocusable(false);
        jLabelCoverOpenInstruction.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jLabelCoverOpenInstruction.setName("coverOpenInstruction"); // NOI18N
        // A fixed preferred size of 470x65 keeps the instruction column's width, and fill BOTH
        // lets it stretch within its cell.
        jLabelCoverOpenInstruction.setPreferredSize(new java.awt.Dimension(470, 65));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(22, 52, 51, 10);
        getContentPane().add(jLabelCoverOpenInstruction, gridBagConstraints);

        jPanelCoverOpenButtonPanel.setFocusable(false);
        jPanelCoverOpenButtonPanel.setName("coverOpenButtonPanel"); // NOI18N
        // Right-aligned flow layout with 5 px horizontal and 6 px vertical gaps, so the two
        // buttons sit at the right edge.
        jPanelCoverOpenButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 6));

        jButtonCoverOpenContinueButton.setFont(resourceMap.getFont("coverOpenContinueButton.font")); // NOI18N
        jButtonCoverOpenContinueButton.setText(resourceMap.getString("coverOpenContinueButton.text")); // NOI18N
        jButtonCoverOpenContinueButton.setFocusable(false);
        jButtonCoverOpenContinueButton.setName("coverOpenContinueButton"); // NOI18N
        jButtonCoverOpenContinueButton.setPreferredSize(new java.awt.Dimension(145, 30));
        // Continue routes to the handler that stores YES.
        jButtonCoverOpenContinueButton.addActionListener(new java.awt.event.ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCoverOpenContinueButtonActionPerformed(evt);
            }
        });
        jPanelCoverOpenButtonPanel.add(jButtonCoverOpenContinueButton);

        jButtonCoverOpenCancelPrintingButton.setFont(resourceMap.getFont("coverOpenCancelButton.font")); // NOI18N
        jButtonCoverOpenCancelPrintingButton.setText(resourceMap.getString("coverOpenCancelButton.text")); // NOI18N
        jButtonCoverOpenCancelPrintingButton.setFocusable(false);
        jButtonCoverOpenCancelPrintingButton.setName("coverOpenCancelButton"); // NOI18N
        jButtonCoverOpenCancelPrintingButton.setPreferredSize(new java.awt.Dimension(145, 30));
        // Cancel routes to the handler that stores NO.
        jButtonCoverOpenCancelPrintingButton.addActionListener(new java.awt.event.ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCoverOpenCancelPrintingButtonActionPerformed(evt);
            }
        });
        jPanelCoverOpenButtonPanel.add(jButtonCoverOpenCancelPrintingButton);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // The button row sits in column 1 of row 2, directly under the instruction text.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        getContentPane().add(jPanelCoverOpenButtonPanel, gridBagConstraints);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize( );
      	// Centres a fixed 575x345 window, ignoring preferred sizes. On a 1920x1080 screen, x =
      	// (1920-575)/2 = 672 and y = (1080-345)/2 = 367 with integer division.
      	setBounds(( screenSize.width - 575 ) / 2, ( screenSize.height - 345  ) / 2, 575, 345);
    }

    /**
     * Stores NO before disposing, so the caller blocked in setVisible sees the choice once it
     * returns.
     */
    private void jButtonCoverOpenCancelPrintingButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	response = Response.NO;
        dispose();
    }

    /**
     * Stores YES before disposing. This is the only path that makes getResponse return YES.
     */
    private void jButtonCoverOpenContinueButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	response = Response.YES;
        dispose();
    }
    

    /**
     * Stand-alone preview with a null printer, so the picture comes from the lookup or the
     * resource fallback. Only the close box exits the VM; the buttons just dispose the dialog.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
			public void run() {
                CoverOpen dialog = new CoverOpen(new javax.swing.JFrame(), true, null);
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

    // Variables declaration - do not modify
    private javax.swing.JButton jButtonCoverOpenCancelPrintingButton;
    private javax.swing.JButton jButtonCoverOpenContinueButton;
    private javax.swing.JLabel jLabelCoverOpenHeaderText;
    private javax.swing.JLabel jLabelCoverOpenImage;
    private javax.swing.JLabel jLabelCoverOpenInstruction;
    private javax.swing.JPanel jPanelCoverOpenButtonPanel;
    // End of variables declaration
    
}
