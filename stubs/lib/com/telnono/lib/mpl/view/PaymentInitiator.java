/*
 * Stands in for the card payment SDK's PaymentInitiator activity (com.telnono.lib.mpl, not served
 * here): the bank gateway's billing stand-in. It takes the order (extras Type, Token, OrderID ...)
 * and answers at once with result code 1 and extras status / message / enData, as the SDK does:
 * unpaid (status 1) unless a test's own call set the next outcome.
 */
package com.telnono.lib.mpl.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Answers each payment with the outcome set for it: unpaid unless setNextOutcome said paid. */
public class PaymentInitiator extends Activity {

    /** The SDK's result code for a finished payment page. */
    public static final int RESULT_PAYMENT = 1;

    private static int nextStatus = 1;
    private static String nextData;

    /** For a test: the next payment ends with this status (0 paid) and the bank's signed data. */
    public static void setNextOutcome(int status, String enData) {
        nextStatus = status;
        nextData = enData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("status", nextStatus);
        result.putExtra("message", nextStatus == 0 ? "paid" : "not paid");
        result.putExtra("enData", nextData);
        nextStatus = 1;
        nextData = null;
        setResult(RESULT_PAYMENT, result);
        finish();
    }
}
