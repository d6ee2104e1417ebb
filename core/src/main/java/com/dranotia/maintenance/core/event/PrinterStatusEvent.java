/*
 * Carries one PrinterStatus from a source to listeners. It is immutable after construction.
 */
package com.dranotia.maintenance.core.event;

import java.util.EventObject;

/**
 * <code>PrinterStatusEvent</code> helps to get the printer status
 *  
 */
public class PrinterStatusEvent extends EventObject
{
    /**
     * Set once in the constructor and never changed.
     */
    private PrinterStatus printerStatus;

    /**
     * @param source - instance of <bold>the</bold> class
     * @param printerStatus - printer status
     */
    public PrinterStatusEvent(Object source, PrinterStatus printerStatus)
    {
        // EventObject rejects a null source.
        super(source);
        this.printerStatus = printerStatus;
    }

    /**
     * @return - printer status
     */
    public PrinterStatus getPrinterStatus()
    {
        return printerStatus;
    }
}
