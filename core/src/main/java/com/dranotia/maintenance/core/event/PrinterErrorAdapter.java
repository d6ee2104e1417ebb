package com.dranotia.maintenance.core.event;

/**
 * <code>PrinterErrorAdapter</code> implements <code>PrinterErrorListener</code>
 * 
 */
public abstract class PrinterErrorAdapter implements PrinterErrorListener
{
    /**
     * @param event
     */
    public void paperJam(PrinterErrorEvent event)
    {
    }

    /**
     * @param event
     */
    public void carrierStall(PrinterErrorEvent event)
    {
    }

    /**
     * @param event
     */
    public void paperOut(PrinterErrorEvent event)
    {
    }

    /**
     * @param event
     */
    public void coverOpen(PrinterErrorEvent event)
    {
    }

    /**
     * @param event
     */
    public void unSupportedEror(PrinterErrorEvent event)
    {
    }
}
