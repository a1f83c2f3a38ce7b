/*
 * Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by a repository this
 * build cannot reach; the older screens call its 2.x API): only the members the app calls.
 */
package com.github.mikephil.charting.components;

/** An axis: whether its grid lines are drawn. */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
