/*
 * Defines a fixed set of port types, with USB the only instance, each printing as its byte code.
 */
package com.dranotia.maintenance.core.printer;

public final class PortType {
    public final static PortType USB = new PortType((byte)3);
    private byte portType = 0;
    
    private PortType(byte type) {
        this.portType = type;
    }
    
    public String toString() {
        return String.valueOf(portType);
    }
}
