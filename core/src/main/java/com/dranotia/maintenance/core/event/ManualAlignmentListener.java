package com.dranotia.maintenance.core.event;

import java.util.EventListener;

/**
 * <code>ManualAlignmentListener</code> handles manual alignment process
 * 
 */
public interface ManualAlignmentListener extends EventListener
{

    /**
     * @param event - alignment event
     */
    public void enterManualAlignmentValues(ManualAlignmentEvent event);

    /**
     * continue with manual alignment
     */
    public void showManualAlignmentStepTwo();

    /**
     * Cancels manual alignment
     */
    public void cancelManualAlignment();
}
