/*
 * Checks ConsoleParser end to end. The printer utility is run on the simulated state that
 * StubState writes, and its streams go to a Printer built with the console parser. Listeners
 * record each event they hear, in order, in one shared list. Some listeners answer, No to an open
 * cover and Yes to a missing cartridge, so the tests also see what the parser writes back. Helper
 * threads watch that list and rewrite the simulated state mid-run, loading paper or putting
 * cartridges back, so the utility can go on. The last test calls process directly on a
 * ByteArrayOutputStream to see exactly which lines get answered.
 */
package com.dranotia.maintenance.core.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranotia.maintenance.core.StubState;
import com.dranotia.maintenance.core.event.CartridgeErrorAdapter;
import com.dranotia.maintenance.core.event.CartridgeErrorEvent;
import com.dranotia.maintenance.core.event.ManualAlignmentEvent;
import com.dranotia.maintenance.core.event.ManualAlignmentListener;
import com.dranotia.maintenance.core.event.PrinterErrorAdapter;
import com.dranotia.maintenance.core.event.PrinterErrorEvent;
import com.dranotia.maintenance.core.event.PrinterStatusAdapter;
import com.dranotia.maintenance.core.event.PrinterStatusEvent;
import com.dranotia.maintenance.core.event.Response;
import com.dranotia.maintenance.core.printer.Printer;
import com.dranotia.maintenance.core.printer.PrinterFactory;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

/**
 * heard is a CopyOnWriteArrayList because helper threads poll it while listeners are adding to it.
 */
public class ConsoleParserTest {
    /** Events in the order the printer's listeners heard them */
    private List<String> heard = new CopyOnWriteArrayList<String>();

    /**
     * Builds the printer for a queue with the console parser and registers the recording
     * listeners. JUnit makes a new test instance per test, so each test starts with an empty heard
     * list.
     */
    private Printer printer(String queue) {
        Printer printer = (Printer) PrinterFactory.getPrinter(queue, ParserType.CONSOLE);
        printer.addPrinterStatusListener(new PrinterStatusAdapter() {
            public void cleanStarted() { heard.add("CleanStarted"); }
            public void cleanCanceled() { heard.add("CleanCanceled"); }
            public void cleanSuccessful(PrinterStatusEvent e) { heard.add("CleanSuccessful"); }
            public void alignmentSuccessful(PrinterStatusEvent e) { heard.add("AlignmentSuccessful"); }
            public void alignmentFailed(PrinterStatusEvent e) { heard.add("AlignmentFailed"); }
            public void cantCommunincate(PrinterStatusEvent e) { heard.add("CantCommunicate"); }
        });
        printer.addPrinterErrorListener(new PrinterErrorAdapter() {
            // Answering No makes the utility cancel the clean, which
            // errorsAreDispatchedAndAnswered expects.
            public void coverOpen(PrinterErrorEvent e) { heard.add("CoverOpen"); e.setResponse(Response.NO); }
            public void scannerUnitOpen(PrinterErrorEvent e) { heard.add("ScannerUnitOpen"); }
            public void paperOut() { heard.add("PaperOut"); }
            public void clearAlert() { heard.add("ClearAlert"); }
            public void cancelPrinting() { heard.add("CancelPrinting"); }
        });
        printer.addCartridgeErrorListener(new CartridgeErrorAdapter() {
            // Records the exact label, such as ColorMissing or BothMissing, and answers Yes, so
            // the parser writes Yes back.
            public void cartridgeMissing(CartridgeErrorEvent e) { heard.add(e.getCartridgeError().toString()); e.setResponse(Response.YES); }
            // Sets no response, so a Swapped line gets no answer.
            public void cartridgeSwapped(CartridgeErrorEvent e) { heard.add("Swapped"); }
        });
        return printer;
    }

    private void run(Printer printer, String option) throws Exception {
        // Runs the utility for the printer's queue. Option -c starts a clean, and any other option
        // takes the align path.
        Process process = new ProcessBuilder("/usr/lexinkjet/lxk08/bin/prnutility", "-d", printer.getPrinterName(), option, "-x").start();
        if (option.equals("-c")) {
            printer.doCleanNozzle(process.getInputStream(), process.getOutputStream());
        } else {
            printer.doAlignCartridges(process.getInputStream(), process.getOutputStream());
        }
        // Waits for the utility to exit, then 300 ms more, before the test reads heard and the
        // simulated state.
        process.waitFor();
        Thread.sleep(300);
    }

    @Test
    public void cleanStream() throws Exception {
        // With no paper the run stops at PaperOut until the loader thread writes paper=5. The next
        // event heard is ClearAlert, and then the clean succeeds.
        StubState.write("Z2300.paper=0");
        Printer printer = printer("Z2300");
        Thread loader = new Thread() {
            public void run() {
                try {
                    // loads paper once the printer asks for it
                    while (!heard.contains("PaperOut")) Thread.sleep(50);
                    StubState.write("Z2300.paper=5");
                } catch (Exception e) {
                }
            }
        };
        loader.start();
        run(printer, "-c");
        assertEquals(Arrays.asList("CleanStarted", "PaperOut", "ClearAlert", "CleanSuccessful"), heard);
        // Once the run finishes, the simulated state counts one clean.
        assertEquals("1", StubState.get("Z2300.cleans"));
        assertEquals("63 34 71 49", StubState.get("Z2300.inkpercent"));
    }

    @Test
    public void alignStreamWritesTheEnteredValuesBack() throws Exception {
        // No overrides: the default simulated state.
        StubState.write();
        Printer printer = printer("Z2300");
        printer.addManualAlignmentListener(new ManualAlignmentListener() {
            public void enterManualAlignmentValues(ManualAlignmentEvent event) {
                // The parser joins these values and writes "3 9 4" to the utility, which stores
                // them as Z2300.alignment.
                event.getManualAlignmentValues().setAlignmentValues(Arrays.asList(3, 9, 4));
            }
            public void showManualAlignmentStepTwo() { heard.add("StepTwo"); }
            public void cancelManualAlignment() { heard.add("AlignmentCanceled"); }
        });
        run(printer, "-a");
        assertEquals(Arrays.asList("StepTwo", "AlignmentSuccessful"), heard);
        assertEquals("3 9 4", StubState.get("Z2300.alignment"));
        assertEquals("0 0", StubState.get("Z2300.alignrequired"));
    }

    @Test
    public void errorsAreDispatchedAndAnswered() throws Exception {
        // a missing cartridge answered Yes is asked again; a cover answered No cancels the clean
        StubState.write("Z2300.cartid=32 48", "Z2300.status=4");
        Printer printer = printer("Z2300");
        // StubState.write starts again from the defaults, so leaving cartid out puts the default
        // cartridges back, while status=4 is written again.
        Thread installer = new Thread() {
            public void run() {
                try {
                    while (!heard.contains("ColorMissing")) Thread.sleep(50);
                    Thread.sleep(100);
                    // the default cartridges are in again; the cover stays open
                    StubState.write("Z2300.status=4");
                } catch (Exception e) {
                }
            }
        };
        installer.start();
        run(printer, "-c");
        // The missing cartridge is the first event heard, and the run ends with the cover answered
        // No and the clean canceled.
        assertEquals("ColorMissing", heard.get(0));
        assertEquals(Arrays.asList("CoverOpen", "CleanCanceled"), heard.subList(heard.size() - 2, heard.size()));
        // StubState.get returns "" for an absent key, so this shows that no clean was ever
        // counted.
        assertEquals("", StubState.get("Z2300.cleans"));
    }

    @Test
    public void answersOnlyEventsThatCarryOne() throws Exception {
        StubState.write();
        BaseParser parser = printer("Z2300").getParser();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Three lines that must produce no output: a swap with no response, a status event and an
        // information line.
        parser.process("Swapped", os);
        parser.process("CantCommunicate", os);
        parser.process("inkpercent 40", os);
        assertEquals("", os.toString());
        // Padded, and answered Yes by the cartridge listener.
        parser.process(" BothMissing ", os);
        assertEquals("Yes\n", os.toString());
        assertEquals(Arrays.asList("Swapped", "CantCommunicate", "BothMissing"), heard);
        parser.process("EnterManualAlignmentValues", os);
        // No manual-alignment listener is registered here, so the values are empty and the parser
        // writes an empty line after Yes.
        assertTrue(os.toString().endsWith("Yes\n\n"));
    }
}
