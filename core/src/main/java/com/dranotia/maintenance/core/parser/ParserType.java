/*
 * The kinds of parser a printer can be given; ParserManager hands out the parser for each.
 */
package com.dranotia.maintenance.core.parser;

public enum ParserType {
	/**
	 * Reads the printer utility's console output, one event label a line.
	 */
	CONSOLE
}
