/*
 * Three constants, ACTIVE, INACTIVE and DEACTIVE, with no attached data.
 */
package ir.nortetec.ecareapp.data.constants;

public enum Status {
    ACTIVE, INACTIVE, DEACTIVE
}
