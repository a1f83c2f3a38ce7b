/*
 * Empty checked exception type carrying no data of its own.
 */
package ir.nortetec.ecareapp.network.core;

public class FakeUnAuthorizeException extends Exception {
}
