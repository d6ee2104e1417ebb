/*
 * A two-value reply type, YES and NO. The class is final and its constructor is private, so no
 * other values can exist.
 */
package com.dranotia.maintenance.core.event;

/**
 * <code>Response</code> defines the user's response
 * 
 */
public final class Response
{
    /**
     * The "Yes" default is always replaced by the constructor argument.
     */
    private String response = "Yes";

    /**
     * Compare replies with ==, since only these two instances exist.
     */
    public static final Response YES = new Response("Yes");

    public static final Response NO = new Response("No");

    /**
     * @param response - user's response
     */
    private Response(String response)
    {
        this.response = response;
    }

    /**
     * @return - user's response
     */
    public String toString()
    {
        return response;
    }
}
