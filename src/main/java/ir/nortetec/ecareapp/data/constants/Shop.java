/*
 * Three constants, MODEM, SIM and MOBILE, with no fields or methods.
 */
package ir.nortetec.ecareapp.data.constants;

public enum Shop {
    MODEM, SIM, MOBILE
}
