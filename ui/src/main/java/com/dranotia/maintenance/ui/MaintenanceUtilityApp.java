/*
 * Starts the Swing Application Framework application: main launches this class, and startup tries
 * to apply the platform's own look-and-feel before showing MaintenanceHome as the main frame.
 * getApplication returns the same framework instance that the dialogs use to reach their resource
 * maps.
 */
package com.dranotia.maintenance.ui;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the Maintenance Utility application.
 */
public class MaintenanceUtilityApp extends SingleFrameApplication {
   /**
    * At startup create and show the main frame of the application.
    */
   @Override
   protected void startup() {
		// Each look-and-feel failure is caught and ignored, so the default look-and-feel stays and
		// startup still shows the main frame.
		try {
			String lnfClassName = UIManager.getSystemLookAndFeelClassName();
			UIManager.setLookAndFeel(lnfClassName);
		} catch (ClassNotFoundException e) {
		} catch (UnsupportedLookAndFeelException e) {
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		}
        show(new MaintenanceHome());
    }

    // Left empty: no additional window configuration is applied.
    @Override
    protected void configureWindow(java.awt.Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of MaintenanceUtilityApp
     */
	public static MaintenanceUtilityApp getApplication() {
		// Returns the framework's instance of this class, which the dialogs use to reach their
		// resource maps.
		return Application.getInstance(MaintenanceUtilityApp.class);
	}

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // Hands control to the framework, which then calls startup.
        launch(MaintenanceUtilityApp.class, args);
    }
}
