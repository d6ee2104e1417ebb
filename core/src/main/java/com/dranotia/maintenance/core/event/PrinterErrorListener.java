package com.dranotia.maintenance.core.event;

import java.util.EventListener;

/**
 * <code>PrinterErrorListener</code> handles printer related errors
 * 
 */
public interface PrinterErrorListener extends EventListener
{

    /**
     * @param event
     */
    public void paperJam(PrinterErrorEvent event);

    /**
     * @param event
     */
    public void carrierStall(PrinterErrorEvent event);

    /**
     * Paper Out error handle
     */
    public void paperOut();

    /**
     * clears alert
     */
    public void clearAlert();

    /**
     * cancels the printing
     */
    public void cancelPrinting();

    /**
     * @param event
     */
    public void coverOpen(PrinterErrorEvent event);

    /**
     * @param event
     */
    public void scannerUnitOpen(PrinterErrorEvent event);

    /**
     * @param event
     */
    public void unSupportedEror(PrinterErrorEvent event);
}
