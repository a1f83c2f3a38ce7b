/*
 * Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by a repository this
 * build cannot reach; the older screens call its 2.x API): only the members the app calls.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** A part of a chart (axis, legend) that can be switched off and has a typeface. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected Typeface typeface;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
