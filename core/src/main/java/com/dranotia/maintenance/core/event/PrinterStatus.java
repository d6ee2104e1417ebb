/*
 * A closed set of sixteen printer status values, each a final static instance with a text label.
 * The constructor is private, so == comparison is reliable within this type. Some labels, such as
 * CoverOpen and ScannerUnitOpen, match PrinterError labels, but the objects differ. Matching
 * across the two types therefore only works through toString.
 */
package com.dranotia.maintenance.core.event;

/**
 * <code>PrinterStatus</code> defines the printer status.
 * 
 */
public class PrinterStatus
{
    private String printerStatus;

    /**
     * The first values describe the connection and activity state of the printer.
     */
    public final static PrinterStatus IDLE = new PrinterStatus("Idle");

    public final static PrinterStatus PRINTING = new PrinterStatus("Printing");

    public final static PrinterStatus CANT_COMMUNICATE = new PrinterStatus("CantCommunicate");

    /**
     * BUSYERROR and IDLEERROR are separate values, one for an error while busy and one while idle.
     */
    public final static PrinterStatus BUSYERROR = new PrinterStatus("BusyError");

    public final static PrinterStatus IDLEERROR = new PrinterStatus("IdleError");

    public final static PrinterStatus PRINTER_OFF = new PrinterStatus("PrinterOff");

    public final static PrinterStatus COVER_OPEN = new PrinterStatus("CoverOpen");

    public final static PrinterStatus SCANNER_UNIT_OPEN = new PrinterStatus("ScannerUnitOpen");

    public final static PrinterStatus WRONG_PRINTER_ATTACHED = new PrinterStatus("WrongPrinterAttached");

    public final static PrinterStatus WAITING_FOR_PRINTER = new PrinterStatus("WaitingForPrinter");

    public final static PrinterStatus PRINTER_OFFLINE = new PrinterStatus("PrinterOffline");

    /**
     * From here on the values report maintenance outcomes, for alignment and cleaning, rather than
     * device state.
     */
    public final static PrinterStatus ALIGNMENT_SUCCESSFUL = new PrinterStatus("AlignmentSuccessful");

    public final static PrinterStatus ALIGNMENT_FAILED = new PrinterStatus("AlignmentFailed");

    /**
     * Marks the start of manual alignment, without a matching success or failure of its own.
     */
    public final static PrinterStatus MANUAL_ALIGNMENT_STARTED = new PrinterStatus("ManualAlignmentStarted");

    public final static PrinterStatus CLEAN_SUCCESSFUL = new PrinterStatus("CleanSuccessful");

    public final static PrinterStatus CLEAN_FAILED = new PrinterStatus("CleanFailed");

    /**
     * @param printerStatus
     */
    private PrinterStatus(String printerStatus)
    {
        // Private, so no statuses beyond the sixteen above can be created.
        this.printerStatus = printerStatus;
    }

    /**
     * @return - printer status
     */
    public String toString()
    {
        // Returns the label, for example Idle.
        return printerStatus;
    }
}
