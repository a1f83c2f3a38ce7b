/*
 * Shows a cancelable dialog with a notification's subject, body and date over a transparent window
 * background, so only the inflated layout is visible. Each call builds a new dialog and overwrites
 * the static references to it and to its three text views.
 */
package ir.nortetec.ecareapp.Dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ir.nortetec.ecareapp.R;

public class NotificationDialog extends DialogFragment
{
    static AlertDialog notificationDialog;
    static TextView subjectText;
    static TextView bodyText;
    static TextView dateText;

    /**
     * The texts are set after show; the views belong to the layout given to the builder, so
     * filling them after the dialog appears still updates what is displayed.
     */
    public static void showNotification ( Context context, String title, String text, String time )
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder ( new ContextThemeWrapper ( context, R.style.myDialog ) );

        View view = LayoutInflater.from ( context ).inflate ( R.layout.dialog_notification, null );
        alertDialogBuilder.setView ( view );
        notificationDialog = alertDialogBuilder.create ();
        notificationDialog.show ();
        notificationDialog.setCancelable ( true );
        notificationDialog.getWindow ().setBackgroundDrawable ( new ColorDrawable ( Color.TRANSPARENT ) );

        subjectText = (TextView) view.findViewById ( R.id.text_notification_subject );
        bodyText = (TextView) view.findViewById ( R.id.text_notification_body );
        dateText = (TextView) view.findViewById ( R.id.text_notification_date );

        subjectText.setText ( title );
        bodyText.setText ( text );
        dateText.setText ( time );

    }

}
