/*
 * Shows a cancelable popup with the text stored under the "Body" key of the given extras, over a
 * transparent window and in a scrolling text view. Both the close area and the OK button only
 * dismiss it. The extras bundle is kept from construction and read in onCreate, which runs when
 * the dialog is first shown.
 */
package ir.nortetec.ecareapp.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ir.nortetec.ecareapp.R;

public class PopupNotifDialog extends Dialog
{

    private Bundle extras;

    public PopupNotifDialog ( @NonNull Context context, Bundle extras )
    {
        super ( context );
        this.extras = extras;
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        requestWindowFeature ( Window.FEATURE_NO_TITLE );
        setContentView ( R.layout.dialog_notif );
        getWindow ().setBackgroundDrawable ( new ColorDrawable ( Color.TRANSPARENT ) );
        setCancelable ( true );

        findViewById ( R.id.r_layout_close ).setOnClickListener ( v -> dismiss () );
        // Both handlers only dismiss; nothing is sent back to the caller.
        findViewById ( R.id.button_ok ).setOnClickListener ( v -> dismiss () );
        ( (TextView) findViewById ( R.id.text_notif ) ).setText ( extras.getString ( "Body" ) );
        ( (TextView) findViewById ( R.id.text_notif ) ).setMovementMethod ( new ScrollingMovementMethod () );

    }
}
