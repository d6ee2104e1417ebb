/*
 * Defines the contract for one printer object: registering and removing listeners for four kinds
 * of events, reading and writing settings such as tank count, cartridge type and model name,
 * firing events to those listeners through the invoke methods, and starting maintenance jobs. The
 * alignment and clean jobs take an input stream to read and an output stream for the paired
 * parser, so a parser must be attached through setParser before they run. Implementations keep the
 * listener lists and settings as state shared between these calls.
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

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface BasePrinter {
	/**
	 * Each add/remove pair manages one listener list; each invoke method below notifies only the
	 * list that matches its event type.
	 */
	public void addPrinterStatusListener(PrinterStatusListener l);
	public void removePrinterStatusListener(PrinterStatusListener l);

	public void addPrinterErrorListener(PrinterErrorListener l);
	public void removePrinterErrorListener(PrinterErrorListener l);

	public void addCartridgeErrorListener(CartridgeErrorListener l);
	public void removeCartridgeErrorListener(CartridgeErrorListener l);

	public void addManualAlignmentListener(ManualAlignmentListener l);
	public void removeManualAlignmentListener(ManualAlignmentListener l);

	/**
	 * Byte-valued settings are stored and returned as given; the interface places no range on
	 * them.
	 */
	public byte getNumberOfTanks();
	public void setNumberOfTanks(byte n);

	public byte getAlignmentMethod();
	public void setAlignmentMethod(byte m);

	public byte getCartType();
	public void setCartType(byte c);

	public PortType getPortType();
	public void setPortType(PortType t);

	public PrinterStatus getPrinterStatus();
	public void setPrinterStatus(PrinterStatus s);

	public String getPrinterName();
	public void setPrinterName(String n);

	public byte getRecoveryMethod();
	public void setRecoveryMethod(byte m);

	public byte getCancelMethod();
	public void setCancelMethod(byte m);

	public String getModelName();
	public void setModelName(String n);

	public String getProductPrefix();
	public void setProductPrefix(String n);
	
	/**
	 * getCartridges and setCartridgeList read and write the same list even though their names
	 * differ.
	 */
	public List<Cartridge> getCartridges();
	public void setCartridgeList(List<Cartridge> cartridges);
	
	public String getProductCode();
	public void setProductCode(String productCode);
	
	public boolean isPrinterAIO();
	
	public void invokePaperJam(PrinterErrorEvent e);
	public void invokePaperOut();
	public void invokeClearAlert();
	public void invokeCancelPrinting();
	public void invokeCarrierStall(PrinterErrorEvent e);

	/**
	 * invokeCoverOpen is overloaded: this version takes a PrinterErrorEvent for error listeners,
	 * while the one taking a PrinterStatusEvent goes to status listeners.
	 */
	public void invokeCoverOpen(PrinterErrorEvent e);
	public void invokeScannerUnitOpen(PrinterErrorEvent e);
	
	public void invokeCartridgeMissing(CartridgeErrorEvent e);
	public void invokeCartridgeInvalid(CartridgeErrorEvent e);
	public void invokeCartridgeReplacementRequired(CartridgeErrorEvent e);
	public void invokeCartridgeSwapped(CartridgeErrorEvent e);

	public void invokeIdle(PrinterStatusEvent e);
	public void invokePrinting(PrinterStatusEvent e);
	public void invokeCannotCommunicate(PrinterStatusEvent e);
	public void invokeBusyError(PrinterStatusEvent e);
	public void invokeIdleError(PrinterStatusEvent e);
	public void invokePrinterOff(PrinterStatusEvent e);
	public void invokeCoverOpen(PrinterStatusEvent e);
	public void invokeWrongPrinterAttached(PrinterStatusEvent e);
	public void invokeWaitingForPrinter(PrinterStatusEvent e);
	public void invokeAlignmentSuccessful(PrinterStatusEvent e);
	public void invokeAlignmentFailed(PrinterStatusEvent e);
	public void invokeCleanSuccessful(PrinterStatusEvent e);
	public void invokeCleanFailed(PrinterStatusEvent e);
	public void invokeOffline(PrinterStatusEvent e);
	
	/**
	 * Callbacks without an event argument carry no payload to their listeners.
	 */
	public void invokeEnterManualAlignmentValues(ManualAlignmentEvent e);
	public void invokeManualAlignmentStarted();
	public void invokeManualAlignmentCanceled();

	public void invokeCleanStarted();
	public void invokeCleanCanceled();
	
	public void invokeUnsupportedError(PrinterErrorEvent e);
	
	/**
	 * Maintenance jobs may return before the work is done, so their outcome reaches callers
	 * through the invoke callbacks rather than a return value.
	 */
	public void doAlignCartridges(final InputStream is, final OutputStream os);
	public void doPrintTestPage();
	public void doCleanNozzle(final InputStream is, final OutputStream os);

	public void setParser(BaseParser p);
	public BaseParser getParser();

	public String toString();
}
