package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;

import retrofit.RetrofitError;

/**
 * Turns a failed Retrofit 1 call of the older screens into a short message for the user: no
 * connection, the server answered with an error status, or an answer that could not be read.
 */
public class ErrorHandle {
    private static final String TAG = "ErrorHandle";

    public void handleError(RetrofitError error) {
        // Uses the application instance so it works from any screen; when it is not set yet, only
        // the log line is written.
        Context context = MciApp.instance;
        int message;
        // A null error is treated as a lost connection.
        if (error == null || error.getKind() == RetrofitError.Kind.NETWORK) {
            message = R.string.error_handle_no_connection;
        } else if (error.getKind() == RetrofitError.Kind.HTTP) {
            message = R.string.error_handle_server;
        } else {
            // Any other kind, such as an answer that could not be read, gives the general message.
            message = R.string.error_handle_unknown;
        }
        if (error != null) {
            Log.w(TAG, "request failed: " + error.getUrl(), error);
        }
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
