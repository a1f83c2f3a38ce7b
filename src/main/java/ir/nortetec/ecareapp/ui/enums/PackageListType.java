/*
 * Plain constants with no fields or methods, which callers switch or compare on directly.
 */
package ir.nortetec.ecareapp.ui.enums;

/**
 * Kind of a package list or sheet: internet, voice, SMS, or a valuable-customer (CIP) package.
 */
public enum PackageListType {
    NET,
    CONVERSATION,
    SMS,
    CIPPACKAGE
}
