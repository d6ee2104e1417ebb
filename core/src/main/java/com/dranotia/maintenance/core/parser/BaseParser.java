/*
 * Defines the contract for a parser paired with one printer: it reads the printer utility's output
 * one line at a time, fires the matching invoke method of its printer, and writes the listeners'
 * answer back to the utility so that the utility goes on.
 */
package com.dranotia.maintenance.core.parser;

import com.dranotia.maintenance.core.printer.BasePrinter;

import java.io.IOException;
import java.io.OutputStream;

public interface BaseParser {
	public void setPrinter(BasePrinter p);

	/**
	 * @param line - one line of the utility's output
	 * @param os - the utility's input, where an answer is written as one line
	 * @throws IOException when the answer cannot be written
	 */
	public void process(String line, OutputStream os) throws IOException;
}
