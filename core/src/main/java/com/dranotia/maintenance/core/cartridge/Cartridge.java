/*
 * Holds one cartridge's status codes and decodes the cartridge ID into flags, a name and a yield
 * tier. Subclasses call Initialize from their constructors and then fill in the part number, each
 * in its own way. Initialize assigns the raw codes first and derives everything else from the
 * stored ID. The boolean queries read the stored bytes: isCartPYG is true only for exactly 1, and
 * isAlignRequired is true for any nonzero value.
 */
package com.dranotia.maintenance.core.cartridge;

import com.dranotia.maintenance.core.util.PrinterInfoDefines;

/**
 * <code>Cartridge</code> exposes the public interface of all the cartridges.
 * 
 */

public abstract class Cartridge implements BaseCartridge
{
    private boolean valid = false;

    private boolean missing = false;

    private byte alignment = 0;

    private byte authenticity = PrinterInfoDefines.CARTID_GENUINE;

    /**
     * Initialize maps this ID to missing, but the missing flag itself stays false
     * until Initialize runs.
     */
    private byte cartridgeID = PrinterInfoDefines.CARTID_MISSING;

    private byte yield = 0;

    private byte inkLevel = 0;

    /**
     * Starts at 1, so isCartPYG reports true on a fresh object.
     */
    private byte cartPYG = PrinterInfoDefines.CART_PYG;

    /**
     * Protected so subclasses can assign it directly inside their own setPartNumber.
     */
    protected byte partNumber = 0;

    /**
     * Stays NO_NAME unless Initialize meets one of the IDs it recognises.
     */
    private PrinterInfoDefines.cartridgeName name = PrinterInfoDefines.cartridgeName.NO_NAME;

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#isCartPYG()
     */
    public boolean isCartPYG()
    {
        // Only the exact value 1 counts; 0, 2 or any negative byte all give false.
        if (cartPYG == PrinterInfoDefines.CART_PYG)
            return true;
        else
            return false;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#getAlignment()
     */
    public byte getAlignment()
    {
        return alignment;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#getAuthenticity()
     */
    public byte getAuthenticity()
    {
        return authenticity;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#getCartridgeID()
     */
    public byte getCartridgeID()
    {
        return cartridgeID;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#getInkLevel()
     */
    public byte getInkLevel()
    {
        return inkLevel;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#getName()
     */
    public PrinterInfoDefines.cartridgeName getName()
    {
        return name;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#getPartNumber()
     */
    public byte getPartNumber()
    {
        return partNumber;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#getYield()
     */
    public byte getYield()
    {
        return yield;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#isMissing()
     */
    public boolean isMissing()
    {
        return missing;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#isValid()
     */
    public boolean isValid()
    {
        return valid;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#isAlignRequired()
     */
    public boolean isAlignRequired()
    {
        // Any nonzero byte means alignment is required, negative values included.
        if (alignment == PrinterInfoDefines.NO_ALIGN)
            return false;
        else
            return true;

    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#setPyg(byte)
     */
    public void setPyg(byte pygValue)
    {
        cartPYG = pygValue;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#getPYG()
     */
    public byte getPYG()
    {
        return cartPYG;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#setAlignRequired(byte)
     */
    public void setAlignRequired(final byte alignmentValue)
    {
        // Stores the raw byte rather than a flag; isAlignRequired interprets it later.
        alignment = alignmentValue;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#setAuthenticity(byte)
     */
    public void setAuthenticity(byte authenticityValue)
    {
        authenticity = authenticityValue;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#setCartridgeID(byte)
     */
    public void setCartridgeID(byte cartridgeIDValue)
    {
        cartridgeID = cartridgeIDValue;

    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#setInkLevel(byte)
     */
    public void setInkLevel(byte inkLevelValue)
    {
        inkLevel = inkLevelValue;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#setMissing(boolean)
     */
    public void setMissing(boolean missingFlag)
    {
        missing = missingFlag;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#setName(com.dranotia.maintenance.core.util.PrinterInfoDefines.cartridgeName)
     */
    public void setName(PrinterInfoDefines.cartridgeName cartName)
    {
        name = cartName;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#setValid(boolean)
     */
    public void setValid(boolean validFlag)
    {
        valid = validFlag;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#setYield(byte)
     */
    public void setYield(byte yieldValue)
    {
        yield = yieldValue;
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#Initialize(byte, byte, byte, byte, byte)
     */
    public void Initialize(byte cartridgeIDValue, byte authenticityValue, byte inkLevelValue, byte cartPYGValue,
            byte alignmentValue)
    {
        // The ID must be stored before the flag and switch steps below, because they read the
        // field, not the parameter.
        cartridgeID = cartridgeIDValue;
        authenticity = authenticityValue;
        inkLevel = inkLevelValue;
        cartPYG = cartPYGValue;
        alignment = alignmentValue;
        // Valid only for ID 0x10 and missing only for 0x20, so an ID such as 0x30 leaves both
        // flags false.
        setValid((cartridgeID == PrinterInfoDefines.CARTID_INVALID));
        setMissing((cartridgeID == PrinterInfoDefines.CARTID_MISSING));

        // The high nibble chooses the colour (0x3 BLACK, 0x5 COLOR, 0x7 PHOTO). A low nibble of 0,
        // 1 or 2 gives that yield, and F gives yield 3. For example, 0x51 becomes COLOR with yield
        // 1, and 0x3F becomes BLACK with yield 3.
        switch (cartridgeID)
        {
            case PrinterInfoDefines.CARTID_BLACK_SY:
                name = PrinterInfoDefines.cartridgeName.BLACK;
                yield = PrinterInfoDefines.STANDARD_YIELD;
                break;
            case PrinterInfoDefines.CARTID_BLACK_LY:
                name = PrinterInfoDefines.cartridgeName.BLACK;
                yield = PrinterInfoDefines.LOW_YIELD;
                break;
            case PrinterInfoDefines.CARTID_BLACK_HY:
                name = PrinterInfoDefines.cartridgeName.BLACK;
                yield = PrinterInfoDefines.HIGH_YIELD;
                break;
            case PrinterInfoDefines.CARTID_BLACK_GEN:
                name = PrinterInfoDefines.cartridgeName.BLACK;
                yield = PrinterInfoDefines.GENERIC;
                break;
            case PrinterInfoDefines.CARTID_COLOR_SY:
                name = PrinterInfoDefines.cartridgeName.COLOR;
                yield = PrinterInfoDefines.STANDARD_YIELD;
                break;
            case PrinterInfoDefines.CARTID_COLOR_LY:
                name = PrinterInfoDefines.cartridgeName.COLOR;
                yield = PrinterInfoDefines.LOW_YIELD;
                break;
            case PrinterInfoDefines.CARTID_COLOR_HY:
                name = PrinterInfoDefines.cartridgeName.COLOR;
                yield = PrinterInfoDefines.HIGH_YIELD;
                break;
            case PrinterInfoDefines.CARTID_COLOR_GEN:
                name = PrinterInfoDefines.cartridgeName.COLOR;
                yield = PrinterInfoDefines.GENERIC;
                break;
            case PrinterInfoDefines.CARTID_PHOTO_SY:
                name = PrinterInfoDefines.cartridgeName.PHOTO;
                yield = PrinterInfoDefines.STANDARD_YIELD;
                break;
            case PrinterInfoDefines.CARTID_PHOTO_LY:
                name = PrinterInfoDefines.cartridgeName.PHOTO;
                yield = PrinterInfoDefines.LOW_YIELD;
                break;
            case PrinterInfoDefines.CARTID_PHOTO_HY:
                name = PrinterInfoDefines.cartridgeName.PHOTO;
                yield = PrinterInfoDefines.HIGH_YIELD;
                break;
            case PrinterInfoDefines.CARTID_PHOTO_GEN:
                name = PrinterInfoDefines.cartridgeName.PHOTO;
                yield = PrinterInfoDefines.GENERIC;
                break;
            // Any other ID, including 0x10 and 0x20, leaves name and yield as they were, so a
            // re-initialised object keeps its earlier values.
            default:
                break;

        }
    }

    /* (non-Javadoc)
     * @see com.dranotia.maintenance.core.cartridge.BaseCartridge#toString()
     */
    public String toString()
    {
        // Bytes print as signed decimals, so an ID of 0x30 appears as 48.
        String cartridgeLog = "\n" + "\tCartridge Name -> " + this.getName();
        cartridgeLog += "\n" + "\tCartridgeID -> " + this.getCartridgeID();
        cartridgeLog += "\n" + "\tPartNumber -> " + this.getPartNumber();
        cartridgeLog += "\n" + "\tInkLevel -> " + this.getInkLevel();
        cartridgeLog += "\n" + "\tAuthenticity -> " + this.getAuthenticity();
        // The AlignRequired line shows the raw alignment byte, not the boolean from
        // isAlignRequired.
        cartridgeLog += "\n" + "\tAlignRequired -> " + this.getAlignment();
        cartridgeLog += "\n" + "\tYield -> " + this.getYield();
        cartridgeLog += "\n" + "\tPYG -> " + this.getPYG();
        return cartridgeLog;
    }
}
