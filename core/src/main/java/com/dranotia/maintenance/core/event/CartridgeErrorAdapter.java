package com.dranotia.maintenance.core.event;

/**
 * <code>CartridgeErrorAdapter</code> implements <code>CartridgeErrorListener</code>
 * 
 */
public abstract class CartridgeErrorAdapter implements CartridgeErrorListener
{

    /**
     * @param event
     */
    public void cartridgeMissing(CartridgeErrorEvent event)
    {
    }

    /**
     * @param event
     */
    public void cartridgeInvalid(CartridgeErrorEvent event)
    {
    }

    /**
     * @param event
     */
    public void cartridgeReplacementRequired(CartridgeErrorEvent event)
    {
    }

}
