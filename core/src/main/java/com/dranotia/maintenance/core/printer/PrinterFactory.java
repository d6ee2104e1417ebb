/*
 * Builds a printer for a queue name on the USB port, gets a parser of the requested type from a
 * new parser manager, and links the two both ways so each can call the other. Any exception inside
 * the try is logged and swallowed: if the printer constructor fails the result is null, and if a
 * later step fails the printer is returned without a parser.
 */
package com.dranotia.maintenance.core.printer;

import com.dranotia.maintenance.core.parser.BaseParser;
import com.dranotia.maintenance.core.parser.ParserManager;
import com.dranotia.maintenance.core.parser.ParserType;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PrinterFactory {
	private static final Logger logger = Logger.getLogger(PrinterFactory.class.getPackage().getName());
	
	public static BasePrinter getPrinter(String printerName, ParserType parserType) {
		Printer printer = null;
		
		logger.entering(PrinterFactory.class.getPackage().getName(), "getPrinter");
		
		logger.log(Level.INFO, "Printer Name: " + printerName);
		// parserType must be non-null: it is logged outside the try, so a null here throws to the
		// caller instead of being caught.
		logger.log(Level.INFO, "Parser Type: " + parserType.toString());
		
		try {
			logger.log(Level.INFO, "Creating printer object");
			printer = new Printer(printerName, PortType.USB);

			logger.log(Level.INFO, "Creating parser manager");
			ParserManager parserManager = new ParserManager();
			
			logger.log(Level.INFO, "Get parser from parser manager");
			BaseParser parser = parserManager.getParser(parserType);
			
			logger.log(Level.INFO, "Assign printer to parser");
			// The parser gets the printer first and the printer gets the parser second; a failure
			// between the two leaves the printer's parser null.
			parser.setPrinter(printer);
			
			logger.log(Level.INFO, "Assign parser to printer");
			printer.setParser(parser);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
		}
			
		logger.exiting(PrinterFactory.class.getPackage().getName(), "getPrinter");
		
		return printer;		
	}
}
