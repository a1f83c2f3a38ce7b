package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/** Base of the newer screens' fragments: the keyboard helper and the routing that pages override. */
public class BaseFragment2 extends Fragment {

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Goes back to the home page; each host decides where that is. */
    public void navigateHome() {
    }
}
