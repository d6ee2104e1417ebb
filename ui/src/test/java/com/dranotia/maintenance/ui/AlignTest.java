/*
 * Drives the ink alignment flow through the Screen helpers against the stubbed printer state, then
 * checks what the stub recorded. Each test opens the main window on a queue, clicks through the
 * align dialog, and waits for the success dialog or for the dialog to close. It checks the values
 * stored for the queue, and which dialog subclass and prompt texts each kind of printer gets.
 */
package com.dranotia.maintenance.ui;

import static com.dranotia.maintenance.ui.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranotia.maintenance.core.StubState;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import org.junit.After;
import org.junit.Test;

public class AlignTest {

    @After
    public void tearDown() throws Exception {
        // Every window is disposed after each test, so a dialog left open cannot be found by the
        // next test's lookups.
        closeAll();
    }

    @Test
    public void manualAlignmentWritesTheEnteredValues() throws Exception {
        StubState.write();
        home("Z2300", "color_4.png");
        click("jButtonAlignInkCartridges");
        click("manualAlignPrintButton");
        find(JPanel.class, "manualAlignTwo");
        // Only spinner B is changed to 9, so the stored alignment reads "6 9 6", with the first
        // and third values left at 6.
        find(JSpinner.class, "manualAlignValueB").setValue(9);
        click("manualAlignAlignButton");
        find(JDialog.class, "alignmentSuccessDialog");
        assertEquals("6 9 6", StubState.get("Z2300.alignment"));
        // After a successful alignment, the align-required entry is reset to "0 0".
        assertEquals("0 0", StubState.get("Z2300.alignrequired"));
    }

    @Test
    public void scanbackAlignmentScansThePage() throws Exception {
        // The align-required entry is set before the main window opens, so the AIO2600 queue
        // starts out needing alignment.
        StubState.write("AIO2600.alignrequired=1 1");
        home("AIO2600", "color_9.png");
        click("jButtonAlignInkCartridges");
        assertTrue(find(JDialog.class, "manualAlignDialog") instanceof Scanback);
        click("manualAlignPrintButton");
        assertTrue(find(JLabel.class, "manualAlignTwoInstruction").getText().contains("scanner glass"));
        // Scanback's Continue sends an empty value list, so the "5 7 4" stored below comes from
        // the stub and not from any spinner.
        click("manualAlignAlignButton");
        find(JDialog.class, "alignmentSuccessDialog");
        assertEquals("5 7 4", StubState.get("AIO2600.alignment"));
    }

    @Test
    public void cartridgeErrorAnsweredCancelEndsTheRun() throws Exception {
        // With this cartridge entry, the print step raises the generic error dialog whose header
        // is checked below.
        StubState.write("Z2300.cartid=80 32");
        home("Z2300", "color_4.png");
        click("jButtonAlignInkCartridges");
        JDialog align = find(JDialog.class, "manualAlignDialog");
        click("manualAlignPrintButton");
        assertEquals("Black Cartridge Missing", find(JLabel.class, "jLabelGenericErrorDialogHeaderText").getText());
        click("jButtonGenericErrorDialogCancelPrintingButton");
        // The dialog closes on the event thread after the click, so the test polls until it is no
        // longer showing.
        await("align closed", () -> !align.isShowing());
        // An empty alignment entry shows that cancelling the error wrote no values.
        assertEquals("", StubState.get("Z2300.alignment"));
    }

    @Test
    public void scannerUnitOpenPromptOnAllInOnes() throws Exception {
        // With this status, the print step on an all-in-one shows the cover prompt, as the
        // ScannerUnitOpen subclass with its own text.
        StubState.write("AIO2600.status=4");
        home("AIO2600", "color_9.png");
        click("jButtonAlignInkCartridges");
        JDialog align = find(JDialog.class, "manualAlignDialog");
        click("manualAlignPrintButton");
        JDialog prompt = find(JDialog.class, "coverOpenDialog");
        assertTrue(prompt instanceof ScannerUnitOpen);
        assertEquals("Scanner Unit Open", find(JLabel.class, "coverOpenText").getText());
        click("coverOpenCancelButton");
        await("align closed", () -> !align.isShowing());
    }
}
