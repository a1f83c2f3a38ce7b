package ir.nortetec.ecareapp.ui.model;

/**
 * Home screen modes: the full (pro) home with tabs, or the one-screen simple home.
 */
public enum AppMode {
    PRO_MODE,
    SIMPLE_MODE
}
