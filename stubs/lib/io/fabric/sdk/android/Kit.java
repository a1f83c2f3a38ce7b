// Stands in for io.fabric.sdk.android.Kit (Fabric, not served here): a component Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
