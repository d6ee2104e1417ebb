/*
 * Carries one CartridgeError from a source to listeners and has room for a reply. The error is
 * fixed at construction, while the response can be set afterwards through setResponse.
 */
package com.dranotia.maintenance.core.event;

import java.util.EventObject;

/**
 * <code>CartridgeErrorEvent</code> helps to get the cartridge errors
 * 
 */
public class CartridgeErrorEvent extends EventObject
{
    private CartridgeError cartridgeError;

    /**
     * Null until setResponse is called, so readers must handle a missing reply.
     */
    private Response response;

    /**
     * @param source - instance of <bold>the</bold> class
     * @param cartridgeError - cartridgeError
     */
    public CartridgeErrorEvent(Object source, CartridgeError cartridgeError)
    {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
        this.cartridgeError = cartridgeError;
    }

    /**
     * @return - cartridge error
     */
    public CartridgeError getCartridgeError()
    {
        return cartridgeError;
    }

    /**
     * @param response - user's response
     */
    public void setResponse(Response response)
    {
        this.response = response;
    }

    /**
     * @return - response
     */
    public Response getResponse()
    {
        return response;
    }

}
