/*
 * Hands out a new parser of the requested type.
 */
package com.dranotia.maintenance.core.parser;

public class ParserManager {
	public BaseParser getParser(ParserType parserType) {
		// CONSOLE is the only type there is.
		return new ConsoleParser();
	}
}
