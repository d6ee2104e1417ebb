/*
 * A closed set of six printer error values with a label each. The private constructor means only
 * these instances exist.
 */
package com.dranotia.maintenance.core.event;

/**
 * <code>PrinterError</code> contains all the printer errors
 * 
 */
public class PrinterError
{
    private String printerError;

    /**
     * These fields are static but not final; identity checks rely on them keeping their first
     * values.
     */
    public static PrinterError PAPER_JAM = new PrinterError("PaperJam");

    public static PrinterError CARRIER_STALL = new PrinterError("CarrierStall");

    public static PrinterError PAPER_OUT = new PrinterError("PaperOut");

    public static PrinterError COVER_OPEN = new PrinterError("CoverOpen");

    public static PrinterError SCANNER_UNIT_OPEN = new PrinterError("ScannerUnitOpen");

    public static PrinterError UNSUPPORTED_ERROR = new PrinterError("UnsupportedError");

    /**
     * @param printerError
     */
    private PrinterError(String printerError)
    {
        this.printerError = printerError;
    }

    /**
     * @return - printer error
     */
    public String toString()
    {
        // Returns the label, for example PaperJam.
        return printerError;
    }
}
