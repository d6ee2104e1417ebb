package com.dranotia.maintenance.core.event;

import java.util.EventListener;

/**
 * <code>PrinterStatusListener</code> contains all the printer status
 * 
 */
public interface PrinterStatusListener extends EventListener
{

    /**
     * @param e
     */
    public void idle(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void printing(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void cantCommunincate(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void busyError(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void idleError(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void printerOff(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void coverOpen(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void wrongPrinterAttached(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void waitingForPrinter(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void printerOffline(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void alignmentSuccessful(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void alignmentFailed(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void cleanSuccessful(PrinterStatusEvent e);

    /**
     * @param e
     */
    public void cleanFailed(PrinterStatusEvent e);
    
    /**
     * Will be trigger when clean process is started
     */
    public void cleanStarted();

    /**
     * Will be trigger when clean process is cancelled
     */
    public void cleanCanceled();
}
