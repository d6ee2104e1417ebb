/*
 * Shows a fixed-size, always-on-top modal message dialog with a header, an instruction text and
 * one or two buttons chosen by a style code. The constructor stores the texts and style first,
 * because initComponents reads them while building the header, instruction and button rows stacked
 * in one grid column. The first button stores YES and the second stores NO, each disposing the
 * dialog. Closing with the close box leaves NO, and the caller reads getResponse after the modal
 * setVisible call returns.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.event.Response;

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
 * This is the Generic Error dialog.
 */
public class GenericErrorDialog extends JDialog {

	/**
	 * Header text placed as-is into the header label by initComponents.
	 */
	private String header;
	/**
	 * Instruction text placed as-is into the instruction label by initComponents.
	 */
	private String instruction;
	/**
	 * Button style code, compared against the four constants below. It is read only while
	 * initComponents builds the button row.
	 */
	private int buttonStyle;
	private BufferedImage app_icon = null;
	
	/**
	 * Style table: OK_ONLY gives an OK button, OK_CANCEL gives OK plus Cancel, CONTINUE_ONLY gives
	 * Continue, and CONTINUE_CANCEL gives Continue plus Cancel Printing. For any other code,
	 * neither button gets a text and both stay in the panel.
	 */
	protected static final int OK_ONLY = 1;
	protected static final int OK_CANCEL = 2;
	protected static final int CONTINUE_ONLY = 3;
	protected static final int CONTINUE_CANCEL = 4;
	
	protected static final int ERROR_ICON = 1;
	protected static final int WARNING_ICON = 2;
	protected static final int INFO_ICON = 3;
	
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
		// Returns NO unless the first button was pressed. Read it after setVisible(true) returns,
		// since the modal dialog blocks until it is disposed.
		return response;
	}
	
    /**
     * Creates new form GenericErrorDialog
     */
    public GenericErrorDialog(Frame parent, boolean modal, String headerText, String instruction, int buttonStyle) {
        // The modal argument goes to the superclass, but initComponents later calls
        // setModal(true), so the dialog is always modal.
        super(parent, modal);
        // These three fields must be set before initComponents, which reads them to fill the
        // labels and choose the buttons.
        header = headerText;
        this.instruction = instruction;
        this.buttonStyle = buttonStyle;
        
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
        jPanelGenericErrorDialogHeaderPanel = new JPanel();
        jLabelGenericErrorDialogHeaderImage = new JLabel();
        jLabelGenericErrorDialogHeaderText = new JLabel();
        jPanelGenericErrorDialogInstructionPanel = new JPanel();
        jLabelGenericErrorDialogInstruction = new JLabel();
        jPanelGenericErrorDialogButtonPanel = new JPanel();
        jButtonGenericErrorDialogContinueButton = new JButton();
        jButtonGenericErrorDialogCancelPrintingButton = new JButton();

        // The close box disposes the dialog without setting response, so it keeps its initial NO.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        
        // All colours, fonts, texts and the header icon come from this class's resource map,
        // looked up by the keys below.
        ResourceMap resourceMap = Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(GenericErrorDialog.class);
        setBackground(resourceMap.getColor("cartridgeDialog.background")); // NOI18N
        setForeground(resourceMap.getColor("cartridgeDialog.foreground")); // NOI18N
        setModal(true);
        setName("cartridgeDialog"); // NOI18N
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanelGenericErrorDialogHeaderPanel.setBackground(resourceMap.getColor("jPanelGenericErrorDialogHeaderPanel.background")); // NOI18N
        jPanelGenericErrorDialogHeaderPanel.setFocusable(false);
        jPanelGenericErrorDialogHeaderPanel.setName("jPanelGenericErrorDialogHeaderPanel"); // NOI18N
        // The small preferred size is only a minimum hint. Fill BOTH with weights of 1.0 in row 0
        // lets the header panel stretch to the dialog's width.
        jPanelGenericErrorDialogHeaderPanel.setPreferredSize(new java.awt.Dimension(30, 30));

        // The header icon is fixed by this resource key, whatever kind of message is shown.
        jLabelGenericErrorDialogHeaderImage.setIcon(resourceMap.getIcon("jLabelGenericErrorDialogHeaderImage.icon")); // NOI18N
        jLabelGenericErrorDialogHeaderImage.setText(resourceMap.getString("jLabelGenericErrorDialogHeaderImage.text")); // NOI18N
        jLabelGenericErrorDialogHeaderImage.setFocusable(false);
        jLabelGenericErrorDialogHeaderImage.setName("jLabelGenericErrorDialogHeaderImage"); // NOI18N
        jPanelGenericErrorDialogHeaderPanel.add(jLabelGenericErrorDialogHeaderImage);

        // The caller's header is shown as given, in the font and colour from the resource map.
        jLabelGenericErrorDialogHeaderText.setText(header);
        jLabelGenericErrorDialogHeaderText.setFont(resourceMap.getFont("jLabelGenericErrorDialogHeaderText.font")); // NOI18N
        jLabelGenericErrorDialogHeaderText.setForeground(resourceMap.getColor("jLabelGenericErrorDialogHeaderText.foreground")); // NOI18N
        jLabelGenericErrorDialogHeaderText.setFocusable(false);
        jLabelGenericErrorDialogHeaderText.setName("jLabelGenericErrorDialogHeaderText"); // NOI18N
        jPanelGenericErrorDialogHeaderPanel.add(jLabelGenericErrorDialogHeaderText);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanelGenericErrorDialogHeaderPanel, gridBagConstraints);

        jPanelGenericErrorDialogInstructionPanel.setBackground(resourceMap.getColor("jPanelGenericErrorDialogInstructionPanel.background")); // NOI18N
        jPanelGenericErrorDialogInstructionPanel.setName("jPanelGenericErrorDialogInstructionPanel"); // NOI18N

        // The caller's instruction goes into a label aligned top-left, so short texts start in the
        // upper-left corner of its box.
        jLabelGenericErrorDialogInstruction.setText(instruction);
        jLabelGenericErrorDialogInstruction.setBackground(resourceMap.getColor("jLabelGenericErrorDialogInstruction.background")); // NOI18N
        jLabelGenericErrorDialogInstruction.setFont(resourceMap.getFont("jLabelGenericErrorDialogInstruction.font")); // NOI18N
        jLabelGenericErrorDialogInstruction.setForeground(resourceMap.getColor("jLabelGenericErrorDialogInstruction.foreground")); // NOI18N
        jLabelGenericErrorDialogInstruction.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelGenericErrorDialogInstruction.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabelGenericErrorDialogInstruction.setFocusable(false);
        jLabelGenericErrorDialogInstruction.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabelGenericErrorDialogInstruction.setName("jLabelGenericErrorDialogInstruction"); // NOI18N
        // A fixed preferred size of 380x115 caps the instruction area. Text beyond it is clipped
        // rather than growing the dialog.
        jLabelGenericErrorDialogInstruction.setPreferredSize(new java.awt.Dimension(380, 115));
        jPanelGenericErrorDialogInstructionPanel.add(jLabelGenericErrorDialogInstruction);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 3;
        // Internal padding adds 3 px to the width and 24 px to the height of the instruction
        // panel's cell in row 1.
        gridBagConstraints.ipady = 24;
        getContentPane().add(jPanelGenericErrorDialogInstructionPanel, gridBagConstraints);

        jPanelGenericErrorDialogButtonPanel.setBackground(resourceMap.getColor("jPanelGenericErrorDialogButtonPanel.background")); // NOI18N
        jPanelGenericErrorDialogButtonPanel.setFocusable(false);
        jPanelGenericErrorDialogButtonPanel.setName("jPanelGenericErrorDialogButtonPanel"); // NOI18N
        // A right-aligned flow layout puts the buttons at the panel's right edge, first button
        // leftmost.
        jPanelGenericErrorDialogButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        
        // The first button reads OK for the OK styles and Continue for the Continue styles. Other
        // codes leave it without text.
        if (buttonStyle == OK_ONLY || buttonStyle == OK_CANCEL)
        	jButtonGenericErrorDialogContinueButton.setText(resourceMap.getString("jButtonGenericErrorDialogOKButton.text"));
        else if (buttonStyle == CONTINUE_ONLY || buttonStyle == CONTINUE_CANCEL)
        	jButtonGenericErrorDialogContinueButton.setText(resourceMap.getString("jButtonGenericErrorDialogContinueButton.text")); // NOI18N
        	
        // The font, focus, name, size and listener are set whatever the style, so the first button
        // is always present.
        jButtonGenericErrorDialogContinueButton.setFont(resourceMap.getFont("jButtonGenericErrorDialogContinueButton.font")); // NOI18N
        
        jButtonGenericErrorDialogContinueButton.setFocusable(false);
        jButtonGenericErrorDialogContinueButton.setName("jButtonGenericErrorDialogContinueButton"); // NOI18N
        jButtonGenericErrorDialogContinueButton.setPreferredSize(new java.awt.Dimension(145, 30));
        jButtonGenericErrorDialogContinueButton.addActionListener(new java.awt.event.ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenericErrorDialogContinueButtonActionPerformed(evt);
            }
        });
        jPanelGenericErrorDialogButtonPanel.add(jButtonGenericErrorDialogContinueButton);

        // The second button reads Cancel for OK_CANCEL and Cancel Printing for CONTINUE_CANCEL.
        // Other codes leave it without text.
        if (buttonStyle == OK_CANCEL)
        	jButtonGenericErrorDialogCancelPrintingButton.setText(resourceMap.getString("jButtonGenericErrorDialogCancelButton.text"));
        else if (buttonStyle == CONTINUE_CANCEL)
        	jButtonGenericErrorDialogCancelPrintingButton.setText(resourceMap.getString("jButtonGenericErrorDialogCancelPrintingButton.text")); // NOI18N
        
        jButtonGenericErrorDialogCancelPrintingButton.setFont(resourceMap.getFont("jButtonGenericErrorDialogCancelPrintingButton.font")); // NOI18N
        jButtonGenericErrorDialogCancelPrintingButton.setFocusable(false);
        jButtonGenericErrorDialogCancelPrintingButton.setName("jButtonGenericErrorDialogCancelPrintingButton"); // NOI18N
        jButtonGenericErrorDialogCancelPrintingButton.setPreferredSize(new java.awt.Dimension(145, 30));
        jButtonGenericErrorDialogCancelPrintingButton.addActionListener(new java.awt.event.ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenericErrorDialogCancelPrintingButtonActionPerformed(evt);
            }
        });
        // The second button is always added and then removed below for single-button styles. For
        // codes outside the four constants it stays, with no text.
        jPanelGenericErrorDialogButtonPanel.add(jButtonGenericErrorDialogCancelPrintingButton);

        // Single-button styles show no cancel button.
        if (buttonStyle == OK_ONLY || buttonStyle == CONTINUE_ONLY)
        	jPanelGenericErrorDialogButtonPanel.remove(jButtonGenericErrorDialogCancelPrintingButton);
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // The button row sits in row 2, filled horizontally, so the right-aligned flow puts the
        // buttons at the dialog's right edge.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_END;
        getContentPane().add(jPanelGenericErrorDialogButtonPanel, gridBagConstraints);
        
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize( );
       	// Centres a fixed 475x269 window, ignoring preferred sizes. On a 1920x1080 screen, x =
       	// (1920-475)/2 = 722 and y = (1080-269)/2 = 405 with integer division.
       	setBounds(( screenSize.width - 475 ) / 2, ( screenSize.height - 269  ) / 2, 475, 269);
    }

    /**
     * The second button stores NO, the same value a close-box dismissal leaves.
     */
    private void jButtonGenericErrorDialogCancelPrintingButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	response = Response.NO;
        dispose();
    }

    /**
     * The first button stores YES. This is the only path that makes getResponse return YES.
     */
    private void jButtonGenericErrorDialogContinueButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	response = Response.YES;
    	dispose();
    }

    /**
     * Stand-alone preview. The code 4 is CONTINUE_CANCEL, so both buttons appear. Only the close
     * box exits the VM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
			public void run() {
            	// The preview texts come from MaintenanceHome's resource map, not this class's.
            	ResourceMap resourceMap = Application.getInstance(com.dranotia.maintenance.ui.MaintenanceUtilityApp.class).getContext().getResourceMap(MaintenanceHome.class);
        	    
        	    String header = resourceMap.getString("CartridgeDialog_Header_BothMissing.text");
        	    String instruction = resourceMap.getString("CartridgeDialog_Instruction_BothMissing.text");
        	    
                GenericErrorDialog dialog = new GenericErrorDialog(new javax.swing.JFrame(), true, header,instruction, CONTINUE_CANCEL);
                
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
    private javax.swing.JButton jButtonGenericErrorDialogCancelPrintingButton;
    private javax.swing.JButton jButtonGenericErrorDialogContinueButton;
    private javax.swing.JLabel jLabelGenericErrorDialogHeaderImage;
    private javax.swing.JLabel jLabelGenericErrorDialogHeaderText;
    private javax.swing.JLabel jLabelGenericErrorDialogInstruction;
    private javax.swing.JPanel jPanelGenericErrorDialogButtonPanel;
    private javax.swing.JPanel jPanelGenericErrorDialogHeaderPanel;
    private javax.swing.JPanel jPanelGenericErrorDialogInstructionPanel;
    // End of variables declaration
}
