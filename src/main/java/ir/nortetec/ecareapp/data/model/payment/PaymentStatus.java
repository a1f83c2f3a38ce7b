/*
 * Payment status values; only COMPLETED is defined.
 */
package ir.nortetec.ecareapp.data.model.payment;

public enum PaymentStatus {
    COMPLETED
}
