/*
 * Carries one PrinterError from a source to listeners. A reply can be attached later with
 * setResponse.
 */
package com.dranotia.maintenance.core.event;

import java.util.EventObject;

/**
 * <code>PrinterErrorEvent</code> helps to get the printer error
 * 
 */
public class PrinterErrorEvent extends EventObject
{
    private PrinterError printerError;

    /**
     * Stays null until setResponse is called.
     */
    private Response response;

    /**
     * @param source - instance of <bold>the</bold> class
     * @param printerError - printer error
     */
    public PrinterErrorEvent(Object source, PrinterError printerError)
    {
        // EventObject throws IllegalArgumentException for a null source.
        super(source);
        this.printerError = printerError;
    }

    /**
     * @return - printer error
     */
    public PrinterError getPrinterError()
    {
        return printerError;
    }

    /**
     * @param response - user's response
     */
    public void setResponse(Response response)
    {
        this.response = response;
    }

    /**
     * @return - response
     */
    public Response getResponse()
    {
        return response;
    }
}
