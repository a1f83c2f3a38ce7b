package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/** Base of the newer pages hosted by an activity (intro, login, payment ...): the keyboard helper and page hooks. */
public class BaseFragment extends Fragment {

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The intro's pages end the intro through this; other pages ignore it. */
    public void finishIntro() {
    }
}
