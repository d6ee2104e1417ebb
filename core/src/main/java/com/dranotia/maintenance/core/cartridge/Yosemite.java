/*
 * Builds a cartridge that stores the part number given by the caller exactly as passed. Name,
 * yield and the flags come from Initialize as in Cartridge.
 */
package com.dranotia.maintenance.core.cartridge;

/**
 * <code>Yosemite</code> composition for cartridge in Yosemite cartridge configuration.
 * 
 */
public class Yosemite extends Cartridge
{

    /**
     * @param cartridgeIDValue - cartridgeID
     * @param authenticityValue - cartridge authenticity
     * @param inkLevelValue - cartridge inkLevel
     * @param cartPYGValue - cartridge pyg value
     * @param alignmentValue - cartridge alignment
     * @param partNumberValue - cartridge partnumber
     */
    public Yosemite(byte cartridgeIDValue, byte authenticityValue, byte inkLevelValue, byte cartPYGValue,
            byte alignmentValue, byte partNumberValue)
    {
        Initialize(cartridgeIDValue, authenticityValue, inkLevelValue, cartPYGValue, alignmentValue);
        // Initialize never writes partNumber, so the caller's value is the one that remains.
        setPartNumber(partNumberValue);
    }

    /**
     * Set Part Number for cartridge
     */
    public void setPartNumber(byte partNumberValue)
    {
        // No check or mapping is applied; any byte is accepted.
        partNumber = partNumberValue;
    }
}
