package com.dranotia.maintenance.core.event;

import java.util.EventListener;

/**
 * <code>CartridgeErrorListener</code> handles cartridge related errors
 * 
 */
public interface CartridgeErrorListener extends EventListener
{

    /**
     * @param event
     */
    public void cartridgeMissing(CartridgeErrorEvent event);

    /**
     * @param event
     */
    public void cartridgeInvalid(CartridgeErrorEvent event);

    /**
     * @param event
     */
    public void cartridgeReplacementRequired(CartridgeErrorEvent event);

    /**
     * @param event
     */
    public void cartridgeSwapped(CartridgeErrorEvent event);
}
