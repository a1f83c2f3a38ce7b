/*
 * Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by a repository this
 * build cannot reach; the older screens call its 2.x API): only the members the app calls.
 */
package com.github.mikephil.charting.components;

/** The chart's legend (this stand-in draws none; it keeps whether it is on). */
public class Legend extends ComponentBase {
}
