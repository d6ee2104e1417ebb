/*
 * Builds a cartridge whose part number comes from a fixed table keyed on the name and yield that
 * Initialize decoded from the ID. Any part number the caller supplies is never used.
 */
package com.dranotia.maintenance.core.cartridge;

import com.dranotia.maintenance.core.util.PrinterInfoDefines;

/**
 * <code>Rushmore</code> composition for cartridge in Rushmore cartridge configuration.
 * 
 */
public class Rushmore extends Cartridge
{

    /**
     * @param cartridgeIDValue - cartridgeID
     * @param authenticityValue - cartridge authenticity
     * @param inkLevelValue - cartridge inkLevel
     * @param cartPYGValue - cartridge pyg value
     * @param alignmentValue - cartridge alignment
     */
    public Rushmore(byte cartridgeIDValue, byte authenticityValue, byte inkLevelValue, byte cartPYGValue,
            byte alignmentValue)
    {
        // Initialize has to run first, because setPartNumber reads the name and yield that it
        // sets.
        Initialize(cartridgeIDValue, authenticityValue, inkLevelValue, cartPYGValue, alignmentValue);
        // The zero is only a placeholder; the value is computed from name and yield.
        setPartNumber((byte) 0);
    }

    /**
     * Set Part Number for cartridge from its name and yield; the argument is ignored
     */
    public void setPartNumber(byte partNumberValue)
    {
        // Example: ID 0x31 decodes to BLACK with yield 1, so the part number becomes 0x17.
        switch (this.getName())
        {
            case BLACK:
                switch (this.getYield())
                {
                    case PrinterInfoDefines.STANDARD_YIELD:
                        partNumber = 0x22;
                        break;
                    case PrinterInfoDefines.LOW_YIELD:
                        partNumber = 0x17;
                        break;
                    case PrinterInfoDefines.HIGH_YIELD:
                        partNumber = 0x1C;
                        break;
                    // Yield 3, from IDs 0x3F or 0x5F, has no table entry and gives 0.
                    default:
                        partNumber = 0; /* No value */
                        break;
                }
                break;
            case COLOR:
                switch (this.getYield())
                {
                    case PrinterInfoDefines.STANDARD_YIELD:
                        partNumber = 0x23;
                        break;
                    case PrinterInfoDefines.LOW_YIELD:
                        partNumber = 0x18;
                        break;
                    case PrinterInfoDefines.HIGH_YIELD:
                        partNumber = 0x1D;
                        break;
                    default:
                        partNumber = 0; /* No value */
                        break;
                }
                break;
            case PHOTO:
                // Yield is not consulted for PHOTO, so 0x70 through 0x7F all map here.
                partNumber = 0x1F; /* Photo cartridges same for all yields */
                break;
            default:
                // Reached when the name is still NO_NAME, that is, when Initialize did not
                // recognise the ID.
                partNumber = 0;
        }
    }
}
