/*
 * Four constants naming lifecycle phases, with no fields or methods.
 */
package ir.nortetec.ecareapp.data.constants;

public enum  AppStates {
    ON_PAUSE, ON_RESUME, ON_CREATE, ON_DESTROY
}
