/*
 * Carries a ManualAlignment holder from a source to listeners.
 */
package com.dranotia.maintenance.core.event;

import java.util.EventObject;

/**
 * <code>ManualAlignmentEvent</code> helps to get the manual alignment values
 * 
 */
public class ManualAlignmentEvent extends EventObject
{
    private ManualAlignment manualAlignment;

    /**
     * @param source - instance of <bold>the</bold> class
     * @param manualAlignment - manual alignment values
     */
    public ManualAlignmentEvent(Object source, ManualAlignment manualAlignment)
    {
        // The holder is stored by reference, so changes made to its list through the event are
        // visible to everyone holding it.
        super(source);
        this.manualAlignment = manualAlignment;
    }

    /**
     * @return - manual alignment values
     */
    public ManualAlignment getManualAlignmentValues()
    {
        // Returns the same holder passed in, not a copy.
        return this.manualAlignment;
    }

}
