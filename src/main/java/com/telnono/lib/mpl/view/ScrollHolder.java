package com.telnono.lib.mpl.view;

import android.view.View;

/** The scrolling view the card keyboard scrolls to its bottom when a field takes focus. */
public class ScrollHolder {
    /**
     * A single static slot: the last view set here replaces the one before, and stays reachable
     * until it is replaced.
     */
    public static View S;
}
