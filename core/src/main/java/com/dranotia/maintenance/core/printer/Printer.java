/*
 * Represents one printer queue: it holds configuration values, keeps four listener lists that the
 * invoke methods notify in order, and runs maintenance jobs on background threads. The constructor
 * creates a utility manager for the queue name and at once asks it to fill in printer information.
 * Alignment and nozzle cleaning read lines from a stream on a new thread, store each in a shared
 * cache and pass it to the parser; the manual-alignment-started and clean-started callbacks later
 * hand that cache to the manager. The test page runs an external utility and sets the status back
 * to idle afterward.
 */
package com.dranotia.maintenance.core.printer;

import com.dranotia.maintenance.core.cartridge.Cartridge;
import com.dranotia.maintenance.core.event.CartridgeErrorEvent;
import com.dranotia.maintenance.core.event.CartridgeErrorListener;
import com.dranotia.maintenance.core.event.ManualAlignmentEvent;
import com.dranotia.maintenance.core.event.ManualAlignmentListener;
import com.dranotia.maintenance.core.event.PrinterErrorEvent;
import com.dranotia.maintenance.core.event.PrinterErrorListener;
import com.dranotia.maintenance.core.event.PrinterStatus;
import com.dranotia.maintenance.core.event.PrinterStatusEvent;
import com.dranotia.maintenance.core.event.PrinterStatusListener;
import com.dranotia.maintenance.core.parser.BaseParser;
import com.dranotia.maintenance.core.util.PrinterUtilityManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Printer implements BasePrinter {
	/**
	 * List that holds all of the connected printers status listeners
	 */
	private List<PrinterStatusListener> printerStatusListeners = new ArrayList<PrinterStatusListener>();

	/**
	 * List that holds all of the connected printers error listeners
	 */
	private List<PrinterErrorListener> printerErrorListeners = new ArrayList<PrinterErrorListener>();

	/**
	 * List that holds all of the connected printers cartridge error listeners
	 */
	private List<CartridgeErrorListener> cartridgeErrorListeners = new ArrayList<CartridgeErrorListener>();

	/**
	 * List that holds all of the connected printers manual alignment listeners
	 */
	private List<ManualAlignmentListener> manualAlignmentListeners = new ArrayList<ManualAlignmentListener>();

	/**
	 * List that holds all of the cartridges in the printer
	 */
	private List<Cartridge> cartridgeList = null;

	/**
	 * String representing the queue name of the printer
	 */
	private String printerName = null;

	/**
	 * String representing the model name of the printer
	 */
	private String modelName = null;

	/**
	 * The printers product prefix
	 */
	private String productPrefix = null;

	/**
	 * Set together with the prefix by setModelName for the two model names it recognizes, or
	 * directly through setProductCode.
	 */
	private String productCode = null;

	/**
	 * The printers port type
	 */
	private PortType portType = PortType.USB;

	/**
	 * The printers alignment method
	 */
	private byte alignmentMethod;

	/**
	 * Number of Tanks within the printer
	 */
	private byte numberOfTanks;

	/**
	 * The printers cart type
	 */
	private byte cartType;

	/**
	 * The printers recovery method
	 */
	private byte recoveryMethod;

	/**
	 * The printers cancel method
	 */
	private byte cancelMethod;

	/**
	 * printer status
	 */
	private PrinterStatus printerStatus = PrinterStatus.PRINTER_OFF;

	/**
	 * printUtilityManagerObject
	 */
	private PrinterUtilityManager printerUtilityManager = null;

	/**
	 * Printer Parser
	 */
	private BaseParser parser;
	
	/**
	 * Lines read from the last alignment or clean stream
	 */
	private List<String> cache = new ArrayList<String>();

	/**
	 * logger
	 */
	private static final Logger logger = Logger.getLogger(Printer.class
			.getPackage().getName());

	/**
	 * Printer
	 * 
	 * @param printerName
	 * @param portType
	 * @throws Exception
	 */
	public Printer(String printerName, PortType portType) throws Exception {
		logger.entering(Printer.class.getPackage().getName(), "Printer");

		logger.log(Level.INFO, "Printer Name: " + printerName);
		logger.log(Level.INFO, "Port Type: " + portType.toString());

		// The name must be stored before the manager is built, since the manager is constructed
		// from this.printerName.
		this.printerName = printerName;
		this.portType = portType;

		printerUtilityManager = new PrinterUtilityManager(this.printerName);

		// updatePrinterInfo dereferences the manager, so it has to run after the assignment above;
		// it hands this object over while the constructor is still running, with name, port, field
		// defaults and empty listener lists set but the parser still null.
		updatePrinterInfo();

		logger.entering(Printer.class.getPackage().getName(), "Printer");
	}

	public byte getNumberOfTanks() {
		return numberOfTanks;
	}

	public void setNumberOfTanks(byte n) {
		numberOfTanks = n;
	}

	public byte getAlignmentMethod() {
		return alignmentMethod;
	}

	public void setAlignmentMethod(byte m) {
		alignmentMethod = m;
	}

	public byte getCartType() {
		return cartType;
	}

	public void setCartType(byte c) {
		cartType = c;
	}

	public byte getRecoveryMethod() {
		return recoveryMethod;
	}

	public void setRecoveryMethod(byte m) {
		recoveryMethod = m;
	}

	public byte getCancelMethod() {
		return cancelMethod;
	}

	public void setCancelMethod(byte m) {
		cancelMethod = m;
	}

	public PortType getPortType() {
		return portType;
	}

	public void setPortType(PortType t) {
		portType = t;
	}

	public PrinterStatus getPrinterStatus() {
		return printerStatus;
	}

	public void setPrinterStatus(PrinterStatus s) {
		// s must be non-null, because it is logged through toString before being stored.
		logger.log(Level.INFO, "Set printer status: " + s.toString());
		printerStatus = s;
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setPrinterName(String n) {
		printerName = n;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String n) {
		modelName = n;

		// n must be non-null, since equals is called on it. Only two exact model names set prefix
		// and product code; any other name leaves both as they were, so switching to an
		// unrecognized model keeps the previous model's prefix and code.
		if (modelName.equals("Dranotia Z2300 Series")) {
			setProductPrefix("lxdp");
			setProductCode("4119001");
		} else if(modelName.equals("Dranotia 2600 Series")) {
			setProductPrefix("lxdn");
			setProductCode("4433001");
		}
	}

	public String getProductPrefix() {
		return productPrefix;
	}

	public void setProductPrefix(String n) {
		productPrefix = n;
	}

	public List<Cartridge> getCartridges() {
		// Returns the stored list itself, so changes the caller makes to it show up in this
		// printer and in toString.
		return cartridgeList;
	}

	public void setCartridgeList(List<Cartridge> c) {
		cartridgeList = c;
	}

	public BaseParser getParser() {
		return parser;
	}

	public void setParser(BaseParser p) {
		parser = p;
	}
	
	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public boolean isPrinterAIO() {
		boolean retVal = false;

		// True only for an exact match with the second model name handled in setModelName;
		// modelName must already be set or equals throws NullPointerException.
		if(modelName.equals("Dranotia 2600 Series")) {
			retVal = true;
		}
		
		return retVal;
	}

	public void addPrinterStatusListener(PrinterStatusListener l) {
		// Listener lists are plain ArrayLists: duplicates are kept, so a listener added twice is
		// called twice, and remove drops only the first matching entry.
		printerStatusListeners.add(l);
	}

	public void removePrinterStatusListener(PrinterStatusListener l) {
		printerStatusListeners.remove(l);
	}

	public void addCartridgeErrorListener(CartridgeErrorListener l) {
		cartridgeErrorListeners.add(l);
	}

	public void removeCartridgeErrorListener(CartridgeErrorListener l) {
		cartridgeErrorListeners.remove(l);
	}

	public void addManualAlignmentListener(ManualAlignmentListener l) {
		manualAlignmentListeners.add(l);
	}

	public void removeManualAlignmentListener(ManualAlignmentListener l) {
		manualAlignmentListeners.remove(l);
	}

	public void addPrinterErrorListener(PrinterErrorListener l) {
		printerErrorListeners.add(l);
	}

	public void removePrinterErrorListener(PrinterErrorListener l) {
		printerErrorListeners.remove(l);
	}

	public void invokePaperJam(PrinterErrorEvent e) {
		// Each invoke method walks its list in registration order; a listener that adds or removes
		// a listener of the same kind during its callback makes the iterator throw
		// ConcurrentModificationException, and an exception from one listener stops the remaining
		// ones from being called.
		for (PrinterErrorListener l : printerErrorListeners) {
			l.paperJam(e);
		}
	}

	public void invokePaperOut() {
		for (PrinterErrorListener l : printerErrorListeners) {
			l.paperOut();
		}
	}

	public void invokeClearAlert() {
		for (PrinterErrorListener l : printerErrorListeners) {
			l.clearAlert();
		}
	}

	public void invokeCancelPrinting() {
		for (PrinterErrorListener l : printerErrorListeners) {
			l.cancelPrinting();
		}
	}

	public void invokeCarrierStall(PrinterErrorEvent e) {
		for (PrinterErrorListener l : printerErrorListeners) {
			l.carrierStall(e);
		}
	}

	public void invokeUnsupportedError(PrinterErrorEvent e) {
		for (PrinterErrorListener l : printerErrorListeners) {
			l.unSupportedEror(e);
		}
	}

	public void invokeCoverOpen(PrinterErrorEvent e) {
		// This overload reaches error listeners; the PrinterStatusEvent overload further down
		// reaches status listeners.
		for (PrinterErrorListener l : printerErrorListeners) {
			l.coverOpen(e);
		}
	}

	public void invokeScannerUnitOpen(PrinterErrorEvent e) {
		for (PrinterErrorListener l : printerErrorListeners) {
			l.scannerUnitOpen(e);
		}
	}

	public void invokeCartridgeMissing(CartridgeErrorEvent e) {
		for (CartridgeErrorListener l : cartridgeErrorListeners) {
			l.cartridgeMissing(e);
		}
	}

	public void invokeCartridgeInvalid(CartridgeErrorEvent e) {
		for (CartridgeErrorListener l : cartridgeErrorListeners) {
			l.cartridgeInvalid(e);
		}
	}

	public void invokeEnterManualAlignmentValues(ManualAlignmentEvent e) {
		for (ManualAlignmentListener l : manualAlignmentListeners) {
			l.enterManualAlignmentValues(e);
		}
	}

	public void invokeManualAlignmentStarted() {
		// Refreshes printer info from the lines cached by the last alignment or clean run, and
		// this finishes before any listener is told to show step two.
		updatePrinterInfo(cache);
		for (ManualAlignmentListener l : manualAlignmentListeners) {
			l.showManualAlignmentStepTwo();
		}
	}

	public void invokeManualAlignmentCanceled() {
		for (ManualAlignmentListener l : manualAlignmentListeners) {
			l.cancelManualAlignment();
		}
	}

	public void doAlignCartridges(final InputStream is, final OutputStream os) {
		// The status becomes PRINTING on the caller's thread before the worker starts, so a check
		// right after return sees PRINTING; this method never sets it back.
		printerStatus = PrinterStatus.PRINTING;
		
		logger.entering(Printer.class.getPackage().getName(),
				"doAlignCartridges");
		logger.log(Level.INFO, "Printer Status: "
				+ PrinterStatus.PRINTING.toString());
		logger.log(Level.INFO, "Spawning new thread");

		(new Thread(new Runnable() {
			public void run() {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is));
				String token = "";

				try {
					// Cleared at the start of each run, so the cache holds only the lines of the
					// latest alignment or clean stream, which invokeManualAlignmentStarted and
					// invokeCleanStarted pass to the manager.
					cache.clear();
					while ((token = reader.readLine()) != null) {
						logger.log(Level.INFO, "Parse token: " + token);
						// Each line is cached before the parser sees it, so if processing that
						// line leads to invokeManualAlignmentStarted, the line is already in the
						// cache.
						cache.add(token);
						parser.process(token, os);
					}
				} catch (IOException e) {
					// A read error is logged and ends the loop; lines read before it stay in the
					// cache. Neither stream is closed here.
					logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
				}
			}
		})).start();

		logger.exiting(Printer.class.getPackage().getName(), "doAlignCartridges");
	}

	public void doPrintTestPage() {
		printerStatus = PrinterStatus.PRINTING;
		
		logger.entering(Printer.class.getPackage().getName(), "doPrintTestPage");
		logger.log(Level.INFO, "Printer Status: "
				+ PrinterStatus.PRINTING.toString());
		logger.log(Level.INFO, "Spawning new thread");

		(new Thread(new Runnable() {
			public void run() {
				logger.log(Level.INFO, "Printing Test Page for " + printerName);

				try {
					logger.log(Level.INFO,
							"Print Utility Command: /usr/lexinkjet/lxk08/bin/prnutility -d "
									+ printerName + " -t");

					// The utility gets -d, the queue name and -t as separate arguments, so the
					// name reaches it as one argument with no shell parsing.
					Process p = new ProcessBuilder(
							"/usr/lexinkjet/lxk08/bin/prnutility", "-d",
							printerName, "-t").start();

					BufferedReader read = new BufferedReader(
							new InputStreamReader(p.getInputStream()));
					String line = "";

					// Standard output is read to its end only to log it; the loop ends when the
					// process closes its output.
					while ((line = read.readLine()) != null) {
						logger.log(Level.INFO, "Info from printer utility: "
								+ line);
					}
				} catch (IOException e) {
					logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
					return;
				} finally {
					// The finally block runs even after the return in the catch, so the status
					// goes back to IDLE whether the utility ran or failed to start.
					printerStatus = PrinterStatus.IDLE;
					
					logger.log(Level.INFO,
							"Printer Status: " + PrinterStatus.IDLE.toString());
				}

			}
		})).start();

		logger.exiting(Printer.class.getPackage().getName(), "doPrintTestPage");
	}

	public void doCleanNozzle(final InputStream is, final OutputStream os) {
		// Same flow as doAlignCartridges, writing to the same cache and using the same parser; the
		// parser decides what the lines mean.
		printerStatus = PrinterStatus.PRINTING;
		
		logger.entering(Printer.class.getPackage().getName(), "doCleanNozzle");
		logger.log(Level.INFO, "Printer Status: "
				+ PrinterStatus.PRINTING.toString());
		logger.log(Level.INFO, "Spawning new thread");

		(new Thread(new Runnable() {
			public void run() {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is));
				String token = "";

				try {
					cache.clear();
					while ((token = reader.readLine()) != null) {
						logger.log(Level.INFO, "Parse token: " + token);
						cache.add(token);
						parser.process(token, os);
					}
				} catch (IOException e) {
					logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
				}
			}
		})).start();

		logger.exiting(Printer.class.getPackage().getName(), "doCleanNozzle");
	}

	public String toString() {
		// For example, a queue named q1 gives a string that starts with a newline, then "[QUEUE
		// NAME]: ", a tab and q1, with each later field on its own line.
		String membersInString = "\n[QUEUE NAME]: \t" + printerName;
		membersInString += "\n[MODEL NAME]: \t" + modelName;
		membersInString += "\n[PREFIX    ]: \t" + productPrefix;
		membersInString += "\n[PORT TYPE ]: \t" + portType;
		membersInString += "\n[STATUS    ]: \t" + printerStatus;
		membersInString += "\n[ALIGNMENT ]: \t" + alignmentMethod;
		membersInString += "\n[CART TYPE ]: \t" + cartType;
		membersInString += "\n[RECOVERY  ]: \t" + recoveryMethod;
		membersInString += "\n[CANCEL    ]: \t" + cancelMethod;
		membersInString += "\n[# OF TANKS]: \t" + numberOfTanks;

		// An empty cartridge list adds an error line instead of cartridge details; otherwise each
		// cartridge's text is followed by a newline.
		if (cartridgeList.isEmpty()) {
			membersInString += "\n[ERROR] unable to query cartridge info";
		} else {
			membersInString += "\n[CARTRIDGE INFO]";

			for (Cartridge cartridge : cartridgeList) {
				membersInString += cartridge.toString();
				membersInString += "\n";
			}
		}

		return membersInString;
	}

	public void invokeIdle(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.idle(e);
		}
	}

	public void invokePrinting(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.printing(e);
		}
	}

	public void invokeCannotCommunicate(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.cantCommunincate(e);
		}
	}

	public void invokeBusyError(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.busyError(e);
		}
	}

	public void invokeIdleError(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.idleError(e);
		}
	}

	public void invokePrinterOff(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.printerOff(e);
		}
	}

	public void invokeCoverOpen(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.coverOpen(e);
		}
	}

	public void invokeWrongPrinterAttached(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.wrongPrinterAttached(e);
		}				
	}

	public void invokeWaitingForPrinter(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.waitingForPrinter(e);
		}
	}

	public void invokeOffline(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.printerOffline(e);
		}
	}

	public void invokeAlignmentSuccessful(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.alignmentSuccessful(e);
		}
	}

	public void invokeAlignmentFailed(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.alignmentFailed(e);
		}		
	}

	public void invokeCleanSuccessful(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.cleanSuccessful(e);
		}			
	}

	public void invokeCleanFailed(PrinterStatusEvent e) {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.cleanFailed(e);
		}				
	}
	
	public void invokeCleanStarted() {
		// As with manual alignment, the cache from the last run goes to the manager before
		// clean-started listeners are told.
		updatePrinterInfo(cache);
		
		for (PrinterStatusListener l : printerStatusListeners) {
			l.cleanStarted();
		}
	}

	public void invokeCleanCanceled() {
		for (PrinterStatusListener l : printerStatusListeners) {
			l.cleanCanceled();
		}			
	}
	
	public void updatePrinterInfo() {
		// The no-argument form passes only this printer to the manager; the list form also passes
		// lines such as the cache, and updatePrinterStatus passes this printer to the manager's
		// status refresh.
		printerUtilityManager.updatePrinterInfo(this);
	}

	public void updatePrinterInfo(List<String> cache) {
		printerUtilityManager.updatePrinterInfo(this, cache);
	}

	public void updatePrinterStatus() {
		printerUtilityManager.updatePrinterStatus(this);
	}

	public void invokeCartridgeReplacementRequired(CartridgeErrorEvent e) {
		for (CartridgeErrorListener l : cartridgeErrorListeners) {
			l.cartridgeReplacementRequired(e);
		}
		
	}

	public void invokeCartridgeSwapped(CartridgeErrorEvent e) {
		for (CartridgeErrorListener l : cartridgeErrorListeners) {
			l.cartridgeSwapped(e);
		}
	}
}
