/*
 * Stands in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, served only by a repository
 * this build cannot reach): only the members the app calls; the charts keep their data and draw
 * plain bars or lines.
 */
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
