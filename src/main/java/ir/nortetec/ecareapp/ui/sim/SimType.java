package ir.nortetec.ecareapp.ui.sim;

/**
 * Kind of a line. Acl entries and the sim-type endpoint carry these names as plain strings, and
 * callers turn them back with valueOf or compare them with name()/toString().
 */
public enum SimType {
    PREPAID,
    POSTPAID,
    ANARESTAN,
    SPECIAL,
    NORMAL,
    NOT_DEFINED
}
