/*
 * The CoverOpen dialog for all-in-one printers, whose scanner unit is lifted to reach the
 * cartridges: the same picture, buttons and Response, with its own texts.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.printer.Printer;

import java.awt.Frame;

public class ScannerUnitOpen extends CoverOpen {

    public ScannerUnitOpen(Frame parent, boolean modal, Printer printer) {
        super(parent, modal, printer);
    }
}
