package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

/** Base of the newer pages hosted by an activity (intro, login, payment ...): the keyboard helper and page hooks. */
public class BaseFragment extends Fragment {

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the given view; a view that is not attached has none, and the
        // keyboard stays.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the failed request's message on the host activity (see BaseActivity.showErrorMessage). */
    public void handleError(Throwable throwable) {
        // When the host is not a BaseActivity, the error is dropped without a message.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showErrorMessage(throwable);
    }

    public void showError(String message) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showErrorSnackbar(message);
    }

    /** Disposes the page's pending requests; a null container is ignored. */
    public void clearDisposables(CompositeDisposable disposables) {
        if (disposables != null) {
            // A disposed container stays disposed: anything added later is disposed at once, so
            // new requests need a new container.
            disposables.dispose();
            disposables.clear();
        }
    }

    /** The intro's pages end the intro through this; other pages ignore it. */
    public void finishIntro() {
    }

    /** Names the page for analytics. */
    public void setScreenName(String screenName) {
        AnalyticsTracker.logScreenView(screenName);
    }

    /** The host activity's double-tap guard (see BaseActivity.isClickAllowed). */
    public boolean isClickAllowed() {
        // When the host is not a BaseActivity, every click is allowed.
        return !(getActivity() instanceof BaseActivity) || ((BaseActivity) getActivity()).isClickAllowed();
    }

    /** The tab pages' back step, called by their activity; pages that have none ignore it. */
    public void onBackPressed() {
    }
}
