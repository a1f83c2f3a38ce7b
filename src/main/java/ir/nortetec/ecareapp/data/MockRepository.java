/*
 * Three global, writable flags for line state, starting postpaid active and not prepaid.
 */
package ir.nortetec.ecareapp.data;

public class MockRepository {

    public static boolean isPrePaid = false;
    public static boolean isPrePaidActive = false;
    public static boolean isPostpaidActive = true;

}
