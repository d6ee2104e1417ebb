/*
 * Feeds PrinterUtilityManager.updatePrinterInfo the utility's information lines, each a key and a
 * value, and checks what it sets on the Printer. Before each test, setUp writes the default
 * simulated state and makes a fresh Printer for queue Z2300, and update uses a new manager for
 * each call. Each cartridge is given as a group of cartid, authenticity, pyg and alignrequired
 * lines, and the ink levels as inkpercent lines after the groups.
 */
package com.dranotia.maintenance.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranotia.maintenance.core.StubState;
import com.dranotia.maintenance.core.cartridge.Cartridge;
import com.dranotia.maintenance.core.event.PrinterStatus;
import com.dranotia.maintenance.core.printer.PortType;
import com.dranotia.maintenance.core.printer.Printer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class PrinterUtilityManagerTest {
    private Printer printer;

    @Before
    public void setUp() throws Exception {
        StubState.write();
        printer = new Printer("Z2300", PortType.USB);
    }

    private void update(String... lines) {
        new PrinterUtilityManager("Z2300").updatePrinterInfo(printer, Arrays.asList(lines));
    }

    @Test
    public void parsesStatusMethodsCartridgesAndInk() {
        // Two cartridge groups: the first becomes carts.get(0) and the second carts.get(1), as
        // alignrequired and the part number show. The first inkpercent, 70, goes to carts.get(1),
        // and carts.get(0) gets 25, the least of 40, 25 and 60.
        update("status 4", "alignmentmethod 1", "carttype 1", "cartid 80", "authenticity 1", "pyg 1",
                "alignrequired 1", "cartid 49", "authenticity 1", "pyg 0", "alignrequired 0",
                "inkpercent 70", "inkpercent 40", "inkpercent 25", "inkpercent 60");
        assertEquals(PrinterStatus.COVER_OPEN, printer.getPrinterStatus());
        assertEquals(1, printer.getAlignmentMethod());
        assertEquals(2, printer.getNumberOfTanks());
        List<Cartridge> carts = printer.getCartridges();
        assertEquals(PrinterInfoDefines.cartridgeName.COLOR, carts.get(0).getName());
        assertEquals(25, carts.get(0).getInkLevel()); // the lowest color ink
        assertEquals(70, carts.get(1).getInkLevel());
        assertEquals(0x17, carts.get(1).getPartNumber()); // Rushmore, black low yield
        assertTrue(carts.get(0).isAlignRequired());
        // No line carries the model, so the name comes from the simulated state for the queue.
        assertEquals("Dranotia Z2300 Series", printer.getModelName());
    }

    @Test
    public void listsEachCartridgeOncePerCall() {
        PrinterUtilityManager manager = new PrinterUtilityManager("Z2300");
        // One group in one call gives exactly one cartridge, both in the manager's list and on the
        // printer.
        manager.updatePrinterInfo(printer, Arrays.asList("cartid 80", "authenticity 1", "pyg 1", "alignrequired 1"));
        assertEquals(1, manager.getCartridgeList().size());
        assertEquals(1, printer.getCartridges().size());
    }

    @Test
    public void mapsStatusCodes() {
        String[] codes = { "0", "1", "2", "3", "5", "x" };
        // 1 and 2 both map to BUSYERROR; 5 and the non-numeric x both fall to CANT_COMMUNICATE.
        PrinterStatus[] statuses = { PrinterStatus.IDLE, PrinterStatus.BUSYERROR, PrinterStatus.BUSYERROR,
                PrinterStatus.PRINTER_OFF, PrinterStatus.CANT_COMMUNICATE, PrinterStatus.CANT_COMMUNICATE };
        for (int i = 0; i < codes.length; i++) {
            update("status " + codes[i]);
            // The code is the failure message, so a failing case names itself.
            assertEquals(codes[i], statuses[i], printer.getPrinterStatus());
        }
    }

    @Test
    public void missingCartridgeHasNoInkLevel() {
        // With this cartid the cartridge counts as missing, and its level is -101 whatever
        // inkpercent says.
        update("status 0", "cartid 32", "authenticity 1", "pyg 1", "alignrequired 0", "inkpercent 50");
        Cartridge cart = printer.getCartridges().get(0);
        assertTrue(cart.isMissing());
        assertEquals(-101, cart.getInkLevel());
    }

    @Test
    public void emptyOutputCannotCommunicate() {
        // With no lines at all, the printer cannot communicate and ends with an empty cartridge
        // list.
        update();
        assertEquals(PrinterStatus.CANT_COMMUNICATE, printer.getPrinterStatus());
        assertEquals(Collections.emptyList(), printer.getCartridges());
    }
}
