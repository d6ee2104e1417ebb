/*
 * Checks the main window's own features against the stubbed state: the queue list and ink icons,
 * the test page, and the busy-printer refusal. It also covers the all-in-one install steps,
 * opening a browser through the WebBrowser chooser or directly, and the messages for stopped jobs.
 * Results are read from message dialogs found by title, or from entries that the stub records,
 * such as the page counter and the "opened" entry.
 */
package com.dranotia.maintenance.ui;

import static com.dranotia.maintenance.ui.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranotia.maintenance.core.StubState;
import com.dranotia.maintenance.core.event.PrinterErrorEvent;
import com.dranotia.maintenance.core.event.PrinterError;
import com.dranotia.maintenance.core.event.PrinterStatus;
import com.dranotia.maintenance.core.event.PrinterStatusEvent;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import org.junit.After;
import org.junit.Test;

public class MaintenanceHomeTest {

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    @Test
    public void listsQueuesAndShowsTheSelectedPrintersInk() throws Exception {
        StubState.write();
        home("Z2300", "color_4.png"); // lowest color ink 35
        JComboBox queues = find(JComboBox.class, "jComboBoxManagePrinters");
        // The queue combo holds four items, with AIO2600 third; another test selects its "Manage
        // Printers..." item.
        assertEquals(4, queues.getItemCount());
        assertEquals("AIO2600", queues.getItemAt(2));
        assertTrue(icon("jLabel_InkLevelBlack").endsWith("black_7.png")); // black ink 64
    }

    @Test
    public void printsATestPage() throws Exception {
        StubState.write();
        home("Z2300", "color_4.png");
        click("jButtonPrintTestPage");
        // Finding the message by title proves the page was sent; disposing it closes the message
        // before the page counter is awaited.
        dialog("Test Page Sent").dispose();
        assertTrue(StubState.await("Z2300.pages", "1"));
    }

    @Test
    public void busyPrinterOffersNoOption() throws Exception {
        StubState.write();
        home("Z2300", "color_4.png");
        // The busy status is written after the window has loaded, so only the clean request meets
        // it.
        StubState.write("Z2300.status=1");
        click("jButtonCleanInkCartridges");
        dialog("Option Not Available").dispose();
    }

    @Test
    public void installCartridgeShowsTheAllInOneSteps() throws Exception {
        StubState.write();
        home("AIO2600", "color_9.png");
        click("jButtonInstall_InkCartridges");
        assertTrue(find(JLabel.class, "installCartridgeInstruction").getText().contains("scanner unit"));
    }

    @Test
    public void registerProductOpensTheChosenBrowser() throws Exception {
        StubState.write();
        home("Z2300", "color_4.png");
        JLabel link = find(JLabel.class, "jLabelRegisterProductLink");
        // The register link is a JLabel, so a mouse click event is dispatched to it on the event
        // thread.
        EventQueue.invokeLater(() -> link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        // The second browser in the chooser is picked; the stub records it as "browser-alt",
        // followed by the registration address.
        find(JComboBox.class, "webBrowserList").setSelectedIndex(1);
        click("webBrowserOpenButton");
        assertTrue(StubState.await("opened", "browser-alt http://registration.example/MD/?func=newreg&lang=0&prtr=4119001&ctry=00000409&os=7&src=1"));
    }

    @Test
    public void managePrintersOpensTheOnlyBrowserDirectly() throws Exception {
        // Only one browser is listed, so Manage Printers opens it straight away, with no
        // WebBrowser chooser.
        StubState.write("browsers=/usr/lexinkjet/lxk08/bin/.scripts/browser");
        home("Z2300", "color_4.png");
        JComboBox queues = find(JComboBox.class, "jComboBoxManagePrinters");
        EventQueue.invokeLater(() -> queues.setSelectedItem("Manage Printers..."));
        assertTrue(StubState.await("opened", "browser http://localhost:631"));
    }

    @Test
    public void stoppedJobsShowTheirMessage() throws Exception {
        StubState.write();
        MaintenanceHome home = home("Z2300", "color_4.png");
        // Each handler is called from its own thread, so the test thread stays free to find and
        // close the message it raises.
        new Thread(() -> home.cantCommunincate(new PrinterStatusEvent(this, PrinterStatus.CANT_COMMUNICATE))).start();
        dialog("Cannot Communicate with Printer").dispose();
        new Thread(() -> home.printerOffline(new PrinterStatusEvent(this, PrinterStatus.PRINTER_OFFLINE))).start();
        dialog("Printer Offline").dispose();
        new Thread(() -> home.unSupportedEror(new PrinterErrorEvent(this, PrinterError.UNSUPPORTED_ERROR))).start();
        dialog("Printer Error").dispose();
    }
}
