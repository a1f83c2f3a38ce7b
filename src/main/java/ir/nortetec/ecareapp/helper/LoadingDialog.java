package ir.nortetec.ecareapp.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import ir.nortetec.ecareapp.R;

/** A borderless dialog with a spinner, shown while a request runs; the flag says whether back closes it. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }

    /**
     * The window feature must be requested before setContentView. The transparent background
     * removes the default dialog frame so only the spinner shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
