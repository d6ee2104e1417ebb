/*
 * Checks that PrinterFactory builds a Printer for a queue from the simulated state. The console
 * parser is attached, and the status, product data, AIO flag and cartridge classes follow the
 * queue's model. An unrecognized model leaves the prefix null and the printer not AIO, while an
 * unknown queue gives CANT_COMMUNICATE and no cartridges. Printing a test page is checked through
 * the state the utility leaves behind.
 */
package com.dranotia.maintenance.core.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranotia.maintenance.core.StubState;
import com.dranotia.maintenance.core.cartridge.Rushmore;
import com.dranotia.maintenance.core.cartridge.Yosemite;
import com.dranotia.maintenance.core.event.PrinterStatus;
import com.dranotia.maintenance.core.parser.ParserType;

import org.junit.Test;

public class PrinterFactoryTest {

    @Test
    public void selectingAQueueBuildsItsPrinterAndCartridges() throws Exception {
        StubState.write();
        Printer printer = (Printer) PrinterFactory.getPrinter("Z2300", ParserType.CONSOLE);
        assertNotNull(printer.getParser());
        assertEquals(PrinterStatus.IDLE, printer.getPrinterStatus());
        assertEquals("lxdp", printer.getProductPrefix());
        assertFalse(printer.isPrinterAIO());
        assertTrue(printer.getCartridges().get(0) instanceof Rushmore);

        // A second queue in the same state gives an AIO model with a different cartridge class.
        printer = (Printer) PrinterFactory.getPrinter("AIO2600", ParserType.CONSOLE);
        assertEquals("4433001", printer.getProductCode());
        assertTrue(printer.isPrinterAIO());
        assertTrue(printer.getCartridges().get(0) instanceof Yosemite);
        assertEquals(24, printer.getCartridges().get(0).getPartNumber());
        assertEquals(8, printer.getCartridges().get(1).getInkLevel());
    }

    @Test
    public void unknownQueueOrModel() throws Exception {
        // Only the model changes, so the queue is still found but its model is not recognized.
        StubState.write("Z2300.model=Other Printer");
        Printer printer = (Printer) PrinterFactory.getPrinter("Z2300", ParserType.CONSOLE);
        assertNull(printer.getProductPrefix());
        assertFalse(printer.isPrinterAIO());

        printer = (Printer) PrinterFactory.getPrinter("NoSuchQueue", ParserType.CONSOLE);
        assertEquals(PrinterStatus.CANT_COMMUNICATE, printer.getPrinterStatus());
        assertTrue(printer.getCartridges().isEmpty());
    }

    @Test
    public void printsATestPage() throws Exception {
        StubState.write("Z2300.paper=3");
        Printer printer = (Printer) PrinterFactory.getPrinter("Z2300", ParserType.CONSOLE);
        printer.doPrintTestPage();
        // Polled through await because the page count may change after doPrintTestPage returns.
        // One page uses one sheet, so paper goes from 3 to 2.
        assertTrue(StubState.await("Z2300.pages", "1"));
        assertEquals("2", StubState.get("Z2300.paper"));
    }
}
