/*
 * Shows a logout confirmation dialog and, when the user confirms, either sends a logout request or
 * opens the rating screen. showExitDialog builds the dialog, saves the user type, session key and
 * account key into static fields, and wires the two buttons. The confirm button calls logout on a
 * new instance, and that instance gets those values as parameters. Static fields hold the dialog,
 * buttons, progress dialog and callback, so a second call replaces the state of the first. On
 * return code "0" the callback clears stored login data, broadcasts REFRESH_GO_TO_LOGIN to the
 * widget provider and restarts at LoginActivity in a new task.
 */
package ir.nortetec.ecareapp.Dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import ir.nortetec.ecareapp.Activity.LoginActivity;
import ir.nortetec.ecareapp.Activity.RateActivity;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.MyPreferencesManager;
import ir.nortetec.ecareapp.Widget.MCIWidgetProvider;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ExitDialog extends DialogFragment
{

    /**
     * Shared by showProgress and hideProgress; showProgress replaces it on each call, so only the
     * latest one can be hidden.
     */
    static ProgressDialog progressDialog;

    static AlertDialog confirmDialog;
    static Button okButton, cancelButton;
    private static RetrofitCancelCallBack logoutCallback;
    private static String subscriberNumber, sessionKey, accountKey;

    /**
     * The null check covers a logout reply that arrives when no progress dialog was ever created.
     */
    static void hideProgress ()
    {
        if ( progressDialog != null && progressDialog.isShowing() )
            progressDialog.dismiss ();
    }

    /**
     * Not cancelable, so the user cannot close it while the logout request is pending; only
     * hideProgress in the logout callback closes it.
     */
    static void showProgress ( Context context )
    {
        progressDialog = new ProgressDialog ( context );
        progressDialog.setMessage( context.getResources ().getString ( R.string.general_progress_wait ) );
        progressDialog.setCancelable ( false );
        progressDialog.show ();
    }

    public static void showExitDialog ( final Context context, final Activity activity )
    {
        final MyPreferencesManager pref = Application.getPreferences ();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder ( new ContextThemeWrapper ( context, R.style.myDialog ) );

        View view = LayoutInflater.from ( context ).inflate ( R.layout.dialog_exit, null );
        alertDialogBuilder.setView ( view );
        confirmDialog = alertDialogBuilder.create ();
        confirmDialog.show ();
        confirmDialog.setCancelable ( true );
        // These values are read when the dialog opens, not when OK is pressed; subscriberNumber
        // holds the user type value.
        subscriberNumber = Application.getUserType();
        sessionKey = Application.getSessionKey ();
        accountKey = Application.getAccountKey ();
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        confirmDialog.getWindow ().setBackgroundDrawable ( new ColorDrawable ( Color.TRANSPARENT ) );

        okButton = (Button) view.findViewById ( R.id.button_dialog_exit_ok );
        cancelButton = (Button) view.findViewById ( R.id.button_dialog_exit_cancel );


        okButton.setOnClickListener ( v ->
        {
            Application.logEvent ( "Lmenu_logout_Verification", null );

            // Logout proceeds only when the launch count for this user and pt code is at least 2
            // or the app is already rated; for example a count of 1 with no rating opens
            // RateActivity and the user stays logged in.
            if ( pref.getLaunchCount ( Application.getUserType(), Application.getPtCode () ) >= 2 || Application.getPreferences ().isRated () )
            {
                showProgress ( context );
                // A new instance exists only to call the non-static logout, which still works
                // through the same static fields.
                new ExitDialog().logout ( subscriberNumber, sessionKey, accountKey, pref.getWebRandomNumber (), context, activity );
            }
            else
            {
                // ask for a rating instead of logging out
                Intent go = new Intent ( context, RateActivity.class );
                activity.startActivity ( go );
            }

        } );

        cancelButton.setOnClickListener ( v -> confirmDialog.dismiss() );

    }

    /**
     * Sends the logout request and stores its callback in the static logoutCallback; token
     * receives the web random number from preferences.
     */
    void logout ( String subNumber, String sessionKey, String accountKey, String token, Context context, Activity activity )
    {
        logoutCallback = new RetrofitCancelCallBack<DecryptionResultModel>()
        {

            @Override
            protected void handleResult ( DecryptionResultModel model, Response response )
            {
                hideProgress ();
                String s = model.getReturnCode ();
                // c starts at 65535, which no case matches, so any return code other than exactly
                // "0" reaches default; the hash case only narrows the choice and the equals call
                // decides.
                char c = 65535;
                switch ( s.hashCode () )
                {
                    case 48:
                        if ( s.equals ( "0" ) )
                        {
                            c = 0;
                        }
                        break;
                }
                switch ( c )
                {
                    case 0:

                        // The saved main number is cleared only when it differs from the current
                        // user type; when the two match it is kept.
                        if ( !Application.getPreferences ().getMainNumber ().equals ( Application.getUserType() ) )
                        {
                            Application.getPreferences ().setMainNumber ( "" );
                        }
                        Application.setPhoneNumber("");
                        Application.getPreferences ().setAuthToken( "" );

                        Intent broadName = new Intent ( context, MCIWidgetProvider.class );
                        broadName.setAction ( "REFRESH_GO_TO_LOGIN" );
                        // The provider's placed widget ids are looked up and sent as the
                        // appWidgetIds extra with the broadcast.
                        broadName.putExtra ( "appWidgetIds", AppWidgetManager.getInstance ( context ).getAppWidgetIds ( new ComponentName ( context, MCIWidgetProvider.class ) ) );
                        context.sendBroadcast ( broadName );

                        confirmDialog.dismiss ();
                        activity.finish ();
                        // resetState runs after finish; LoginActivity is then started from the
                        // finishing activity with NEW_TASK and CLEAR_TASK, which removes the old
                        // task's back stack.
                        Application.resetState ();

                        Intent i = new Intent( activity,LoginActivity.class );
                        i.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                        activity.startActivity( i );

                        break;
                    default:
                        // Any return code other than "0" shows the server message in an info
                        // dialog, and the confirm dialog stays open.
                        ResultDialog.showInfo( context, model.getMessage () );
                        break;

                }

            }

            @Override
            protected void handleFailure ( RetrofitError e )
            {
                // On a request failure only the progress dialog is hidden; the confirm dialog
                // stays open and no message is shown here.
                hideProgress ();
            }
        };
        Application.getRestClient ().getGeneralService ().logout ( subNumber, sessionKey, accountKey, token, logoutCallback );

    }

}
