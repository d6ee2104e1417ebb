/*
 * Declares the state a cartridge object carries: byte codes for ID, authenticity, ink level, PYG,
 * alignment, part number and yield, plus missing and valid flags and a name. Initialize takes five
 * of those codes in one call, and the separate setters change one field at a time. In the
 * Cartridge implementation, Initialize also derives the flags from the ID, and the name and yield
 * for recognised IDs. A setter called before a later Initialize can therefore be overwritten.
 */
package com.dranotia.maintenance.core.cartridge;

import com.dranotia.maintenance.core.util.PrinterInfoDefines;

/**
 * The part number has no slot in Initialize, so each implementation must set it separately, as the
 * Rushmore and Yosemite constructors do.
 */
public interface BaseCartridge
{

    /**
     * @param cartridgeIDValue
     * @param authenticityValue
     * @param inkLevelValue
     * @param cartPYGValue
     * @param alignmentValue
     */
    public void Initialize(byte cartridgeIDValue, byte authenticityValue, byte inkLevelValue, byte cartPYGValue, byte alignmentValue);

    /**
     * @param missingFlag
     */
    public void setMissing(boolean missingFlag);

    /**
     * @param validFlag
     */
    public void setValid(boolean validFlag);

    /**
     * @param alignmentValue - alignment value
     */
    public void setAlignRequired(byte alignmentValue);

    /**
     * @param authenticityValue - cartridge authenticity
     */
    public void setAuthenticity(byte authenticityValue);

    /**
     * @param inkLevelValue - cartridge inkLevel
     */
    public void setInkLevel(byte inkLevelValue);

    /**
     * @param cartridgeIDValue - cartridgeID
     */
    public void setCartridgeID(byte cartridgeIDValue);

    /**
     * @param partNumberValue - part number
     */
    public void setPartNumber(byte partNumberValue);

    /**
     * @param pygValue - cartridge pyg value
     */
    public void setPyg(byte pygValue);

    /**
     * @param yieldValue - cartridge yield value
     */
    public void setYield(byte yieldValue);

    /**
     * @param cartName - cartridge name
     */
    public void setName(PrinterInfoDefines.cartridgeName cartName);

    /**
     * @return - is cartridge missing
     */
    public boolean isMissing();

    /**
     * @return - is cartridge valid
     */
    public boolean isValid();

    /**
     * @return - is cartridge needs alignment
     */
    public boolean isAlignRequired();

    /**
     * @return - true if cartridge pyg value is 1, false otherwise
     */
    public boolean isCartPYG();

    /**
     * @return - cartridge authenticity value
     */
    public byte getAuthenticity();

    /**
     * @return - cartridge alignment
     */
    public byte getAlignment();

    /**
     * @return - cartridge inkLevel value
     */
    public byte getInkLevel();

    /**
     * @return - cartridge ID
     */
    public byte getCartridgeID();

    /**
     * @return - cartridge part number
     */
    public byte getPartNumber();

    /**
     * @return - pyg value of cartridge
     */
    public byte getPYG();

    /**
     * @return - cartidge yield value
     */
    public byte getYield();

    /**
     * Redeclaring toString adds no duty, since every object already has one; Cartridge overrides
     * it with a multi-line field dump.
     */
    public String toString();

    /**
     * @return - cartridge name
     */
    public PrinterInfoDefines.cartridgeName getName();

}
