/*
 * Builds an Adjust event from the given token and passes it to the Adjust SDK for tracking.
 */
package ir.nortetec.ecareapp.Utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustEventHandling {

    public void trackAdjustEvent(String eventToken){

        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);

    }

}
