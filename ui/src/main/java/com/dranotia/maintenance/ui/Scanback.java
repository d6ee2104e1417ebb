/*
 * The alignment dialog for printers that read the alignment page with their own scanner: the same
 * align run and pages as ManualAlign, but page two asks the user to place the printed page on the
 * scanner glass, and Continue answers with no values, as the printer scans them.
 */
package com.dranotia.maintenance.ui;

import com.dranotia.maintenance.core.printer.Printer;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

public class Scanback extends ManualAlign {

    public Scanback(Frame parent, boolean modal, Printer printer) {
        super(parent, modal, printer);
    }

    @Override
    protected List<Integer> getAlignmentValues() {
        return new ArrayList<Integer>();
    }
}
