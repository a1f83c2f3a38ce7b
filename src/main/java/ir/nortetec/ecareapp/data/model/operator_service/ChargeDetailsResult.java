/*
 * Declares no fields or methods, so an instance carries no data.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class ChargeDetailsResult {
}
