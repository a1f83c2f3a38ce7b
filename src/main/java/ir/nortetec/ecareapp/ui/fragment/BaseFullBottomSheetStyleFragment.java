/*
 * Base for full-screen bottom sheet fragments, holding the shared click, keyboard and message
 * behavior that subclasses such as AutomaticRefundFragment call into. A click on the sheet's close
 * controls ends in onClick, which hides the keyboard when keyboardVisible is set and otherwise
 * pops the fragment back stack. isClickAllowed drops rapid repeats using lastClickTime. Errors and
 * successes appear as top-anchored snackbars, and showError maps an exception to a message before
 * showing one; these methods need the fragment attached to an activity.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import ir.nortetec.ecareapp.utils.AppUtils;

import com.google.android.material.snackbar.Snackbar;

import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.constants.AppStates;
import ir.nortetec.ecareapp.network.core.MCIException;

import androidx.core.content.ContextCompat;

import io.reactivex.disposables.CompositeDisposable;

public class BaseFullBottomSheetStyleFragment extends Fragment {
    public static final String TAG = BaseFullBottomSheetStyleFragment.class.getName();
    /**
     * Read by onClick to choose between hiding the keyboard and closing the sheet; nothing in this
     * class changes it.
     */
    public boolean keyboardVisible = false;
    public boolean isLoading = false;
    public long lastClickTime = 0;
    public int counter = 0;


    // OVERRIDE
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Subclasses that override this without calling super, as AutomaticRefundFragment does,
        // add the same listener themselves.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Fragment's default returns null when no layout id was given to its constructor, so
        // subclasses inflate their own view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // set clicks
    public void onBackgroundClick(View view) {
        // Background taps are ignored unless the app state is ON_RESUME.
        if (MciApp.instance.appState.equals(AppStates.ON_RESUME)) {
            hideKeyboard(view.getContext(), view);
            view.post(new BackgroundClickRunnable(this));
        }
    }

    @OnClick
    public void onClick(View view) {
        // With the keyboard open, the first tap only hides it, and a second tap then closes the
        // sheet.
        if (keyboardVisible) hideKeyboard(requireContext(), view);
        else
            requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Ignores clicks that come within 150 ms of the previous one
    public boolean isClickAllowed() {
        // For example, with lastClickTime at 1000 ms a click at 1100 ms is refused but still moves
        // lastClickTime to 1100, so taps coming every 100 ms keep being refused until a gap of 150
        // ms.
        if (SystemClock.elapsedRealtime() - lastClickTime < 150) {
            SystemClock.elapsedRealtime();
            lastClickTime = SystemClock.elapsedRealtime();
            return false;
        }
        SystemClock.elapsedRealtime();
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    public void logScreenView(String name) {
        Bundle bundle = new Bundle();
        // The same name fills both the screen_name and screen_class parameters of the screen_view
        // event.
        bundle.putString("screen_name", name);
        bundle.putString("screen_class", name);
        MciApp.instance.getAnalytics().logEvent("screen_view", bundle);
    }

    // UTILS


    /**
     * Shows an error message in a snackbar at the top of the screen.
     */
    public void showErrorSnackbar(String message) {
        // A null message throws NullPointerException here, before any snackbar is built.
        message.length();

        Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        // The cast assumes the snackbar's parent gives it FrameLayout layout params; top gravity
        // with a 32 dp margin then places it near the top of the screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.topMargin = AppUtils.dpToPx(getContext().getApplicationContext(), 32);
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        TextView text = snackbar.getView()
                .findViewById(R.id.snackbar_text);
        // Unlimited lines keep long messages from being cut off.
        text.setMaxLines(Integer.MAX_VALUE);
        text.setTypeface(Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "fonts/iran_sans.ttf"), Typeface.BOLD);
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        snackbar.getView()
                .setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.snack_bar_bg));
        snackbar.setActionTextColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.white));
        snackbar.show();
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());

    }

    /**
     * Shows a success message in a snackbar at the top of the screen.
     */
    public void showSuccessSnackbar(String message) {
        message.length();

        Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.topMargin = AppUtils.dpToPx(getContext().getApplicationContext(), 32);
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        TextView text = snackbar.getView()
                .findViewById(R.id.snackbar_text);
        text.setMaxLines(Integer.MAX_VALUE);
        text.setTypeface(Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "fonts/iran_sans.ttf"), Typeface.BOLD);
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        snackbar.getView()
                .setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.snack_bar_success));
        snackbar.setActionTextColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.white));
        snackbar.show();
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
    }

    public void showError(Throwable e) {
        // isAdded guards getString and the snackbar, which both need an attached activity.
        if (isAdded()) {
            String message;
            try {
                // Only MCIException carries a code to look up; any other throwable, or a lookup
                // that throws, yields the general error text.
                message = (e instanceof MCIException) ? AppUtils.errorMessageForCode(((MCIException) e).code)
                        : getString(R.string.general_error);
            } catch (Exception ex) {
                ex.printStackTrace();
                message = getString(R.string.general_error);
            }
            // A code with no text also falls back to the general error, so the snackbar never
            // shows an empty message.
            if (message == null || message.isEmpty()) {
                message = getString(R.string.general_error);
            }

            showErrorSnackbar(message);
        }
    }

    public void disposeSubscription(CompositeDisposable subscription) {
        if (subscription != null) {
            // After dispose the container cannot be reused, because anything added later is
            // disposed at once, so callers need a new CompositeDisposable.
            subscription.dispose();
            subscription.clear();
        }
    }


    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
