/*
 * Before reading anything, each broadcast is checked for the retriever action, for extras and for
 * a set listener. A successful status leads to onSMSRetrieved with the first standalone four-digit
 * number; anything else leads to onSMSNotRetrieved.
 */
package ir.nortetec.ecareapp.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast while the one-time code page is open and hands the
 * message's four-digit code to the listener.
 */
public class SmsReceiver extends BroadcastReceiver {

    public SMSListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null || listener == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            // The \b on both sides needs a standalone run of digits: in "code 1234" it finds 1234,
            // while "12345" alone gives no match.
            Matcher code = Pattern.compile("\\b\\d{4}\\b").matcher(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, ""));
            if (code.find()) listener.onSMSRetrieved(code.group());
            else listener.onSMSNotRetrieved("no code in the message");
        } else {
            // A missing status counts the same as a failed one.
            listener.onSMSNotRetrieved("timeout");
        }
    }

    public interface SMSListener {
        void onSMSRetrieved(String code);

        void onSMSNotRetrieved(String errorMessage);
    }
}
