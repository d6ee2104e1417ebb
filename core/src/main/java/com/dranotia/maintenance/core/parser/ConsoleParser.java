/*
 * Reads the printer utility's console protocol. Each line of its output that is an event label
 * fires the matching invoke method of the printer; any other line, such as a printer information
 * line, is left alone. The labels are those of PrinterError, CartridgeError and PrinterStatus,
 * plus the few events below that have no label class. Once the listeners have returned, an event
 * that carries an answer (a Response, or the manual alignment values) has that answer written to
 * the utility as one line, so the utility goes on. An event whose listeners set no response gets
 * no answer.
 */
package com.dranotia.maintenance.core.parser;

import com.dranotia.maintenance.core.event.CartridgeError;
import com.dranotia.maintenance.core.event.CartridgeErrorEvent;
import com.dranotia.maintenance.core.event.ManualAlignment;
import com.dranotia.maintenance.core.event.ManualAlignmentEvent;
import com.dranotia.maintenance.core.event.PrinterError;
import com.dranotia.maintenance.core.event.PrinterErrorEvent;
import com.dranotia.maintenance.core.event.PrinterStatus;
import com.dranotia.maintenance.core.event.PrinterStatusEvent;
import com.dranotia.maintenance.core.event.Response;
import com.dranotia.maintenance.core.printer.BasePrinter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps no state but its printer. Each event's response is read as soon as its invoke call
 * returns, so a listener that answers must set the response before it returns; a response set
 * later is never written.
 */
public class ConsoleParser implements BaseParser {
	public static final String CLEAR_ALERT = "ClearAlert";
	public static final String CANCEL_PRINTING = "CancelPrinting";
	public static final String CLEAN_STARTED = "CleanStarted";
	public static final String CLEAN_CANCELED = "CleanCanceled";
	public static final String ENTER_MANUAL_ALIGNMENT_VALUES = "EnterManualAlignmentValues";
	public static final String MANUAL_ALIGNMENT_CANCELED = "ManualAlignmentCanceled";

	/**
	 * The ten cartridge labels that cartridgeError checks, in this order; a cartridge label left
	 * out of this array is not dispatched and gets no answer.
	 */
	private static final CartridgeError[] CARTRIDGE_ERRORS = { CartridgeError.BLACK_MISSING,
			CartridgeError.COLOR_MISSING, CartridgeError.BOTH_MISSING, CartridgeError.BLACK_INVALID,
			CartridgeError.COLOR_INVALID, CartridgeError.BOTH_INVALID, CartridgeError.SWAPPED,
			CartridgeError.BLACK_REPLACEMENT_REQUIRED, CartridgeError.COLOR_REPLACEMENT_REQUIRED,
			CartridgeError.BLACK_AND_COLOR_REPLACE_REQUIRED };

	/**
	 * Named after the package, so the parser classes there log through one shared logger.
	 */
	private static final Logger logger = Logger.getLogger(ConsoleParser.class.getPackage().getName());

	/**
	 * The source of every event made here and the target of every invoke call, so setPrinter must
	 * run before the first process call.
	 */
	private BasePrinter printer;

	public void setPrinter(BasePrinter p) {
		printer = p;
	}

	public void process(String line, OutputStream os) throws IOException {
		// Trimmed so that padded lines still match: " BothMissing " is handled like BothMissing.
		String token = line.trim();
		// The lookups run in turn, and null stands for both no match and no answer. A label that
		// matched but got no answer, such as the paper-out token, is still compared against the
		// later tables.
		String answer = printerError(token);

		if (answer == null) {
			answer = cartridgeError(token);
		}
		if (answer == null) {
			answer = printerStatus(token);
		}
		// Only a non-null answer is written; an empty string still counts and goes out as a bare
		// newline.
		if (answer != null) {
			logger.log(Level.INFO, "Answer to " + token + ": " + answer);
			// The line is encoded in the platform's default charset, and the flush pushes it out
			// at once rather than leaving it buffered while the utility waits for it.
			os.write((answer + "\n").getBytes());
			os.flush();
		}
	}

	/**
	 * @return the answer to a printer error, or null
	 */
	private String printerError(String token) {
		// Stays null for the paper-out, clear-alert and cancel-printing tokens, which fire without
		// an event object, so those three never get an answer.
		PrinterErrorEvent event = null;

		if (token.equals(PrinterError.PAPER_JAM.toString())) {
			printer.invokePaperJam(event = new PrinterErrorEvent(printer, PrinterError.PAPER_JAM));
		} else if (token.equals(PrinterError.CARRIER_STALL.toString())) {
			printer.invokeCarrierStall(event = new PrinterErrorEvent(printer, PrinterError.CARRIER_STALL));
		} else if (token.equals(PrinterError.COVER_OPEN.toString())) {
			printer.invokeCoverOpen(event = new PrinterErrorEvent(printer, PrinterError.COVER_OPEN));
		} else if (token.equals(PrinterError.SCANNER_UNIT_OPEN.toString())) {
			printer.invokeScannerUnitOpen(event = new PrinterErrorEvent(printer, PrinterError.SCANNER_UNIT_OPEN));
		} else if (token.equals(PrinterError.UNSUPPORTED_ERROR.toString())) {
			printer.invokeUnsupportedError(event = new PrinterErrorEvent(printer, PrinterError.UNSUPPORTED_ERROR));
		} else if (token.equals(PrinterError.PAPER_OUT.toString())) {
			printer.invokePaperOut();
		} else if (token.equals(CLEAR_ALERT)) {
			printer.invokeClearAlert();
		} else if (token.equals(CANCEL_PRINTING)) {
			printer.invokeCancelPrinting();
		}
		// An event whose listeners set no response yields null, the same as no match.
		return (event == null) ? null : answer(event.getResponse());
	}

	/**
	 * @return the answer to a cartridge error, or null
	 */
	private String cartridgeError(String token) {
		// The first label equal to the token wins and returns at once.
		for (CartridgeError error : CARTRIDGE_ERRORS) {
			if (token.equals(error.toString())) {
				CartridgeErrorEvent event = new CartridgeErrorEvent(printer, error);

				// The labels name their kind at the end, as in BlackMissing or ColorInvalid.
				if (token.endsWith("Missing")) {
					printer.invokeCartridgeMissing(event);
				} else if (token.endsWith("Invalid")) {
					printer.invokeCartridgeInvalid(event);
				} else if (error == CartridgeError.SWAPPED) {
					printer.invokeCartridgeSwapped(event);
				} else {
					printer.invokeCartridgeReplacementRequired(event);
				}
				// A matched cartridge label returns here even with no response, and that null then
				// lets process try printerStatus as well.
				return answer(event.getResponse());
			}
		}
		return null;
	}

	/**
	 * @return the alignment values entered, or null for the other status events
	 */
	private String printerStatus(String token) {
		// Checked first, and the only status event with an answer: the joined values are returned
		// even when there are none, never null.
		if (token.equals(ENTER_MANUAL_ALIGNMENT_VALUES)) {
			ManualAlignmentEvent event = new ManualAlignmentEvent(printer, new ManualAlignment());
			printer.invokeEnterManualAlignmentValues(event);

			String values = "";
			for (Integer value : event.getManualAlignmentValues().getAlignmentValues()) {
				// Joins the values with single spaces, so [3, 9, 4] becomes "3 9 4". An empty list
				// leaves "", which is written as an empty line.
				values += (values.length() > 0 ? " " : "") + value;
			}
			return values;
		}
		// The remaining status events are fired but never answered.
		if (token.equals(PrinterStatus.MANUAL_ALIGNMENT_STARTED.toString())) {
			printer.invokeManualAlignmentStarted();
		} else if (token.equals(MANUAL_ALIGNMENT_CANCELED)) {
			printer.invokeManualAlignmentCanceled();
		} else if (token.equals(CLEAN_STARTED)) {
			printer.invokeCleanStarted();
		} else if (token.equals(CLEAN_CANCELED)) {
			printer.invokeCleanCanceled();
		} else if (token.equals(PrinterStatus.IDLE.toString())) {
			printer.invokeIdle(new PrinterStatusEvent(printer, PrinterStatus.IDLE));
		} else if (token.equals(PrinterStatus.PRINTING.toString())) {
			printer.invokePrinting(new PrinterStatusEvent(printer, PrinterStatus.PRINTING));
		} else if (token.equals(PrinterStatus.CANT_COMMUNICATE.toString())) {
			printer.invokeCannotCommunicate(new PrinterStatusEvent(printer, PrinterStatus.CANT_COMMUNICATE));
		} else if (token.equals(PrinterStatus.BUSYERROR.toString())) {
			printer.invokeBusyError(new PrinterStatusEvent(printer, PrinterStatus.BUSYERROR));
		} else if (token.equals(PrinterStatus.IDLEERROR.toString())) {
			printer.invokeIdleError(new PrinterStatusEvent(printer, PrinterStatus.IDLEERROR));
		} else if (token.equals(PrinterStatus.PRINTER_OFF.toString())) {
			printer.invokePrinterOff(new PrinterStatusEvent(printer, PrinterStatus.PRINTER_OFF));
		} else if (token.equals(PrinterStatus.WRONG_PRINTER_ATTACHED.toString())) {
			printer.invokeWrongPrinterAttached(new PrinterStatusEvent(printer, PrinterStatus.WRONG_PRINTER_ATTACHED));
		} else if (token.equals(PrinterStatus.WAITING_FOR_PRINTER.toString())) {
			printer.invokeWaitingForPrinter(new PrinterStatusEvent(printer, PrinterStatus.WAITING_FOR_PRINTER));
		} else if (token.equals(PrinterStatus.PRINTER_OFFLINE.toString())) {
			printer.invokeOffline(new PrinterStatusEvent(printer, PrinterStatus.PRINTER_OFFLINE));
		} else if (token.equals(PrinterStatus.ALIGNMENT_SUCCESSFUL.toString())) {
			printer.invokeAlignmentSuccessful(new PrinterStatusEvent(printer, PrinterStatus.ALIGNMENT_SUCCESSFUL));
		} else if (token.equals(PrinterStatus.ALIGNMENT_FAILED.toString())) {
			printer.invokeAlignmentFailed(new PrinterStatusEvent(printer, PrinterStatus.ALIGNMENT_FAILED));
		} else if (token.equals(PrinterStatus.CLEAN_SUCCESSFUL.toString())) {
			printer.invokeCleanSuccessful(new PrinterStatusEvent(printer, PrinterStatus.CLEAN_SUCCESSFUL));
		} else if (token.equals(PrinterStatus.CLEAN_FAILED.toString())) {
			printer.invokeCleanFailed(new PrinterStatusEvent(printer, PrinterStatus.CLEAN_FAILED));
		}
		return null;
	}

	private String answer(Response response) {
		// The answer is Response's own toString, so Response.YES goes out as Yes in the tests.
		return (response == null) ? null : response.toString();
	}
}
