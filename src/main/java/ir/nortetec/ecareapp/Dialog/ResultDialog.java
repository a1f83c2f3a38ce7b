/*
 * Shows one message dialog in a chosen color, with an action that runs when its close area is
 * tapped; the other methods prepare the text and call showResult. showErrorWithHelp turns the help
 * word into a pink, underlined link that opens page 55. The single static dialog field holds the
 * last dialog shown, and the help link dismisses that dialog.
 */
package ir.nortetec.ecareapp.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.Constants;

public class ResultDialog
{
    /**
     * Overwritten by each showResult call; the help link's onClick dismisses whatever dialog is
     * stored here when it is tapped.
     */
    private static Dialog dialog;


    public static void showResult ( final Context context, SpannableStringBuilder message, int color, Boolean cancelable, final String action )
    {

        // A null context shows nothing and leaves the stored dialog unchanged.
        if ( context != null )
        {

            dialog = new Dialog ( context );

            dialog.requestWindowFeature ( Window.FEATURE_NO_TITLE );
            dialog.setCancelable ( cancelable );
            dialog.setContentView ( R.layout.dialog_result );

            final RelativeLayout layoutClose = (RelativeLayout) dialog.findViewById ( R.id.r_layout_dialog_result_close );

            layoutClose.setOnClickListener ( new View.OnClickListener()
            {
                @Override
                public void onClick ( View v )
                {
                    dialog.dismiss ();
                    // The dialog is always dismissed first. "block" then opens page 11, while
                    // "back" and "BACK_BUTT" call onBackPressed, so the context must be an
                    // Activity for them. Any other string, such as "", does nothing more.
                    switch ( action )
                    {
                        case "block":
                            DrawerMainPageFragment.showPage ( 11, (Bundle) null );
                            break;
                        case "back":
                            ( (Activity) context ).onBackPressed ();
                            break;

                        case "BACK_BUTT":
                            ( (Activity) context ).onBackPressed ();
                            break;
                    }
                }
            } );

            TextView text = (TextView) dialog.findViewById ( R.id.text_dialog_result );
            text.setTextColor ( color );
            text.setText ( message );
            // LinkMovementMethod lets the ClickableSpans added by showErrorWithHelp respond to
            // taps.
            text.setMovementMethod ( LinkMovementMethod.getInstance () );

            dialog.show ();
            // The close area plays a 450 ms rotate-in animation after the dialog appears.
            YoYo.with ( Techniques.RotateIn ).duration ( 450 ).playOn ( layoutClose );

        }
    }

    /**
     * Null becomes "". The text is split on single spaces, and each piece equal to the help string
     * gets click, color and underline spans. The span ranges use message.indexOf(s), so every
     * matching piece marks the first occurrence. A piece with punctuation attached does not match.
     * The result is shown red, cancelable, with action "block", so closing it also opens page 11.
     */
    public static void showErrorWithHelp(Context context, String message)
    {
        if (message == null) message = "";
        if (message.length () <= 0) message = "";
        SpannableStringBuilder spannablePhone = new SpannableStringBuilder(message);
        String[] list = message.split(" ");

        // turn the help word into a link to the help page
        for (final String s : list)
        {
            if (s.equals ( context.getString(R.string.general_help) ) )
            {
                spannablePhone.setSpan(new ClickableSpan()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss ();
                        DrawerMainPageFragment.showPage ( 55, (Bundle) null );

                    }
                },message.indexOf(s), message.indexOf(s) + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannablePhone.setSpan(new ForegroundColorSpan(Constants.colorPink),message.indexOf(s), message.indexOf(s) + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannablePhone.setSpan(new UnderlineSpan(), message.indexOf(s), message.indexOf(s) + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

        }
        ResultDialog.showResult ( context, spannablePhone, Color.RED, true, "block" );
    }

    /**
     * The message is passed as given, in black text; cancelable and action come from the caller.
     */
    public static void showMessage ( Context context, String message, boolean cancelable, String action )
    {
        ResultDialog.showResult ( context, SpannableStringBuilder.valueOf(message), Color.BLACK, cancelable, action );
    }
    /**
     * Black text, cancelable, and action "", so closing does nothing beyond dismissing.
     */
    public static void showInfo ( Context context, String message )
    {
        if (message == null) message = "";
        if (message.length () <= 0) message = "";
        ResultDialog.showResult ( context, SpannableStringBuilder.valueOf(message), Color.BLACK, true, "" );
    }
    /**
     * Red text, cancelable, and action "", so closing only dismisses.
     */
    public static void showError ( Context context, String message )
    {
        if (message == null) message = "";
        ResultDialog.showResult ( context, SpannableStringBuilder.valueOf(message), Color.RED, true, "" );
    }

}
