/*
 * Runs RunProcess against the simulated state. The queue list is framed by a fixed first and last
 * entry, even when there are no queues, and the model name is looked up per queue. Browsers are
 * listed only when their path exists. Launching one is checked through the state it leaves, and by
 * using the same instance again afterwards.
 */
package com.dranotia.maintenance.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranotia.maintenance.core.StubState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RunProcessTest {

    @Test
    public void listsQueuesBetweenTheFixedEntriesAndReadsTheModel() throws Exception {
        StubState.write();
        assertEquals(Arrays.asList("[Select printer queue]", "Z2300", "AIO2600", "Manage Printers..."),
                new RunProcess().enumeratePrinters());
        assertEquals(Arrays.asList("Dranotia 2600 Series"), new RunProcess().getPrinterModelName("AIO2600"));
    }

    @Test
    public void noQueuesLeavesOnlyTheFixedEntries() throws Exception {
        // An empty queues value leaves only the two fixed entries.
        StubState.write("queues=");
        assertEquals(Arrays.asList("[Select printer queue]", "Manage Printers..."), new RunProcess().enumeratePrinters());
    }

    @Test
    public void listsOnlyInstalledBrowsers() throws Exception {
        // The second path does not exist, so only the first is listed.
        StubState.write("browsers=/usr/lexinkjet/lxk08/bin/.scripts/browser /no/such/browser");
        assertEquals(Arrays.asList("/usr/lexinkjet/lxk08/bin/.scripts/browser"), new RunProcess().enumerateBrowsers());
    }

    @Test
    public void launchingABrowserLeavesTheListAndTheInstanceToLaterCommands() throws Exception {
        StubState.write();
        RunProcess process = new RunProcess();
        List<String> browsers = process.enumerateBrowsers();
        List<String> listed = new ArrayList<String>(browsers);
        process.launchBrowser(browsers.get(0), "http://localhost:631");
        // Polled, since the launch may be recorded after launchBrowser returns.
        assertTrue(StubState.await("opened", "browser http://localhost:631"));
        // The list passed in is left as it was, and the same instance still answers later calls.
        assertEquals(listed, browsers);
        assertEquals(Arrays.asList("Dranotia 2600 Series"), process.getPrinterModelName("AIO2600"));
    }
}
