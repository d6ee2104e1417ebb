/*
 * Checks which icon file getCartIcon picks for each cartridge name at levels from empty to full,
 * and for an unknown name with a negative level.
 */
package com.dranotia.maintenance.ui.util;

import static org.junit.Assert.assertTrue;

import com.dranotia.maintenance.core.util.PrinterInfoDefines.cartridgeName;
import com.dranotia.maintenance.ui.Screen;

import org.junit.Test;

public class CartridgeIconUpdaterTest {

    /**
     * Icons are looked up beside the class of the object given, here one of the ui package.
     */
    private String icon(cartridgeName name, int level) {
        // The level is passed as a byte, so every value tested here, -101 included, fits without
        // wrapping.
        return new CartridgeIconUpdater(new Screen()).getCartIcon(name, (byte) level).getDescription();
    }

    @Test
    public void choosesTheIconForEachLevel() {
        assertTrue(icon(cartridgeName.COLOR, 0).endsWith("/color_0.png"));
        assertTrue(icon(cartridgeName.BLACK, 5).endsWith("/black_1_low1.png"));
        assertTrue(icon(cartridgeName.PHOTO, 20).endsWith("/photo_2.png"));
        assertTrue(icon(cartridgeName.COLOR, 21).endsWith("/color_3.png"));
        assertTrue(icon(cartridgeName.BLACK, 100).endsWith("/black_10.png"));
        // An unnamed cartridge with a negative level gets the unknown black icon.
        assertTrue(icon(cartridgeName.NO_NAME, -101).endsWith("/black_unknown.png"));
    }
}
