package ir.nortetec.ecareapp.ui.model;

/**
 * Business type of a package category group in the remote config. The app names no value of it, so
 * Gson leaves the field null whatever the config sends.
 */
public enum BusinessType {
}
