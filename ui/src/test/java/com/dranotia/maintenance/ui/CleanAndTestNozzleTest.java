/*
 * Runs the clean-and-test-nozzle flow against the stubbed printer and checks the stub's clean
 * counter. The tests cover a clean followed by a clean-again, a cover prompt that comes back while
 * the cover stays open, and the non-modal paper-out notice that closes itself once paper is
 * loaded.
 */
package com.dranotia.maintenance.ui;

import static com.dranotia.maintenance.ui.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranotia.maintenance.core.StubState;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import org.junit.After;
import org.junit.Test;

public class CleanAndTestNozzleTest {

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    @Test
    public void cleansThenCleansAgain() throws Exception {
        StubState.write();
        home("Z2300", "color_4.png");
        click("jButtonCleanInkCartridges");
        click("cleanAndTestNozzleOnePrintButton");
        find(JPanel.class, "jPanelCleanAndTestNozzlePageTwo");
        // StubState.await waits for the clean counter to reach 1, because the clean runs after the
        // click returns.
        assertTrue(StubState.await("Z2300.cleans", "1"));

        JLabel again = find(JLabel.class, "cleanAndTestNozzleTwoCleanAgainLink");
        // The clean-again link is a JLabel with no doClick, so a single mouse click event is
        // dispatched to it on the event thread.
        EventQueue.invokeLater(() -> again.dispatchEvent(new MouseEvent(again, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        find(JPanel.class, "jPanelCleanAndTestNozzlePageThree");
        assertTrue(StubState.await("Z2300.cleans", "2"));
    }

    @Test
    public void coverPromptRepeatsWhileOpenAndCancels() throws Exception {
        StubState.write();
        home("Z2300", "color_4.png");
        // The status is written after the main window has loaded, so the home screen comes up
        // normally and only the print step meets the cover prompt.
        StubState.write("Z2300.status=4");
        click("jButtonCleanInkCartridges");
        click("cleanAndTestNozzleOnePrintButton");
        JDialog first = find(JDialog.class, "coverOpenDialog");
        click("coverOpenContinueButton");
        // While the status stays the same, Continue closes the first prompt and a new one is
        // shown; the next click finds that showing prompt.
        await("prompt again", () -> !first.isShowing());
        click("coverOpenCancelButton");
        JDialog clean = find(JDialog.class, "cleanAndTestNozzleDialog");
        await("clean closed", () -> !clean.isShowing());
        // An empty clean counter shows that cancelling at the prompt ran no clean.
        assertEquals("", StubState.get("Z2300.cleans"));
    }

    @Test
    public void paperOutNoticeClearsOnceLoaded() throws Exception {
        StubState.write("Z2300.paper=0");
        home("Z2300", "color_4.png");
        click("jButtonCleanInkCartridges");
        click("cleanAndTestNozzleOnePrintButton");
        JDialog paperOut = find(JDialog.class, "FormPaperOut");
        // The notice must not be modal, so the run can go on while it is showing.
        assertFalse(paperOut.isModal());
        // Loading paper clears the alert, which closes the notice by itself; the clean then goes
        // through and the counter reaches 1.
        StubState.write("Z2300.paper=5");
        await("alert cleared", () -> !paperOut.isShowing());
        assertTrue(StubState.await("Z2300.cleans", "1"));
    }
}
