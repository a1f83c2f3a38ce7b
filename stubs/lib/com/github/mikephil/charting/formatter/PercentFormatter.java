/*
 * Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by a repository this
 * build cannot reach; the older screens call its 2.x API): only the members the app calls.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** A value as a percentage with one decimal: "42.5 %". */
public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
