/*
 * Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by a repository this
 * build cannot reach; the older screens call its 2.x API): only the members the app calls.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a tap selects a value of the chart, or selects nothing. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
