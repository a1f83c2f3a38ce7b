// Stands in for io.fabric.sdk.android.Fabric (Fabric, not served here): a plain stand-in that keeps
// the kits it was started with.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {
    private static Fabric instance;
    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = Collections.unmodifiableList(kits);
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        // Replaces the instance on every call; Fabric keeps the first.
        instance = new Fabric(Arrays.asList(kits));
        return instance;
    }

    public List<Kit> getKits() {
        return kits;
    }
}
