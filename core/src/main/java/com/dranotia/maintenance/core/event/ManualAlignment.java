/*
 * Wraps a list of integer alignment values. The setter stores the caller's list reference and the
 * getter hands back that same list.
 */
package com.dranotia.maintenance.core.event;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>ManualAlignment</code> stores the manual alignment values
 * 
 */
public class ManualAlignment
{
    /**
     * Starts as an empty list, so the getter never returns null unless null is set.
     */
    List<Integer> alignmentValues = new ArrayList();

    /**
     * @param alignmentValues
     */
    public void setAlignmentValues(List<Integer> alignmentValues)
    {
        this.alignmentValues = alignmentValues;
    }

    /**
     * @return - manual alignment values
     */
    public List<Integer> getAlignmentValues()
    {
        return alignmentValues;
    }

}
