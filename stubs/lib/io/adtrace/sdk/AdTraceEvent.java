// Stands in for io.adtrace.sdk.AdTraceEvent (the AdTrace attribution SDK, served by no registry):
// an event named by its token.
package io.adtrace.sdk;

public class AdTraceEvent {
    private final String eventToken;

    public AdTraceEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }
}
