/*
 * An empty class with no fields or methods.
 */
package ir.nortetec.ecareapp.data;

public class PlaceHolder {
}
