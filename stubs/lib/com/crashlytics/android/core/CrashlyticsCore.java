// Stands in for com.crashlytics.android.core.CrashlyticsCore (crash reporting, not served here):
// a plain stand-in that keeps its settings and the user id; nothing is reported anywhere.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {
    private final boolean disabled;
    private String userIdentifier;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
