/*
 * A fixed set of ten cartridge error values, built as a closed constant class. The constructor is
 * private, so these final static instances are the only ones, and callers can compare them with
 * ==. Each instance carries a label that toString returns.
 */
package com.dranotia.maintenance.core.event;

/**
 * <code>CartridgeError</code> defines the cartridge errors
 * 
 * 
 */
public class CartridgeError
{
    private String cartridgeError;

    public static final CartridgeError BLACK_MISSING = new CartridgeError("BlackMissing");

    public static final CartridgeError COLOR_MISSING = new CartridgeError("ColorMissing");

    public static final CartridgeError BOTH_MISSING = new CartridgeError("BothMissing");

    public static final CartridgeError BLACK_INVALID = new CartridgeError("BlackInvalid");

    public static final CartridgeError COLOR_INVALID = new CartridgeError("ColorInvalid");

    public static final CartridgeError BOTH_INVALID = new CartridgeError("BothInvalid");

    public static final CartridgeError SWAPPED = new CartridgeError("Swapped");

    public static final CartridgeError BLACK_REPLACEMENT_REQUIRED = new CartridgeError("BlackReplacementRequired");

    public static final CartridgeError COLOR_REPLACEMENT_REQUIRED = new CartridgeError("ColorReplacementRequired");

    public static final CartridgeError BLACK_AND_COLOR_REPLACE_REQUIRED = new CartridgeError(
            "BlackAndColorReplacementRequired");

    /**
     * @param cartridgeError - cartridgeError
     */
    private CartridgeError(String cartridgeError)
    {
        // The label is the only state, and it never changes after construction.
        this.cartridgeError = cartridgeError;
    }

    /**
     * @return - cartridge error
     */
    public String toString()
    {
        // Returns the label passed to the constructor, such as BlackMissing.
        return cartridgeError;
    }
}
