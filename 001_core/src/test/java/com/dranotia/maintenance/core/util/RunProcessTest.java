package com.dranotia.maintenance.core.util;

import static org.junit.Assert.assertEquals;

import com.dranotia.maintenance.core.StubState;

import java.util.Arrays;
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
        StubState.write("queues=");
        assertEquals(Arrays.asList("[Select printer queue]", "Manage Printers..."), new RunProcess().enumeratePrinters());
    }

    @Test
    public void listsOnlyInstalledBrowsers() throws Exception {
        StubState.write("browsers=/usr/lexinkjet/lxk08/bin/.scripts/browser /no/such/browser");
        assertEquals(Arrays.asList("/usr/lexinkjet/lxk08/bin/.scripts/browser"), new RunProcess().enumerateBrowsers());
    }
}
