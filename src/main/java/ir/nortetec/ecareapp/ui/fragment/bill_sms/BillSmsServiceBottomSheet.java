/*
 * Lets the user switch the bill SMS service on or off from a bottom-sheet dialog fragment.
 * onCreateView reads the current state from the bill_sms_status argument, sets the switch and its
 * label, and only then attaches the change listener. Each switch change hides the status row
 * behind a loading row and runs the activate or deactivate request on an IO thread. A
 * SmsServiceObserver then brings the row back on the main thread and shows a success or error
 * snackbar. Pending observers live in disposables, which onDestroyView disposes.
 */
package ir.nortetec.ecareapp.ui.fragment.bill_sms;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.network.core.MCIException;


import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.ActivateSmsService;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.DeactivateSmsService;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import io.reactivex.observers.DisposableSingleObserver;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import ir.nortetec.ecareapp.ui.model.bill.ServiceStatus;
import ir.nortetec.ecareapp.utils.AppUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * this is a bottom sheet to handle active or deactivate bill sms service
 */
public class BillSmsServiceBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /* Declaration */
    @BindView(R.id.status_lin_bottom_sheet_bill_sms)
    public LinearLayout statusLin;
    @BindView(R.id.loading_lin_bottom_sheet_bill_sms)
    public LinearLayout loadingLin;
    @BindView(R.id.status_switch_bottom_sheet_bill_sms)
    public SwitchMaterial statusSwitch;
    @BindView(R.id.status_tv_bottom_sheet_bill_sms)
    public TextView statusTv;
    /**
     * Holds the observer of each switch request. It is created anew in each onCreateView and
     * disposed in onDestroyView, so no callback touches the views after they are gone.
     */
    public CompositeDisposable disposables;
    /**
     * Read once from the bill_sms_status argument in onCreateView. onCheckedChanged branches on the
     * new switch state, not on this value.
     */
    public boolean isActive = false;
    public static final String TAG = BillSmsServiceBottomSheet.class.getSimpleName();

    /* Declaration */


    /**
     * this catch all errors from server and show properly error on a snack bar
     *
     * @param e error thrown from api
     */
    public void showError(Throwable e) {
        // The message is chosen in three stages. An MCIException gets a code lookup, and anything
        // else gets general_error. An exception thrown during the lookup also gives general_error,
        // and so does a lookup that returns null or an empty string.
        String errorMessage;
        try {
            if (e instanceof MCIException) {
                MCIException mciException = (MCIException) e;
                // For example, code 503 gives too_many_requests_try_again and 408 gives
                // many_requests_error. Code 0 is mapped to the connection message, and 404 falls
                // through to AppUtils.errorMessageForCode(404).
                switch (mciException.code) {
                    case 0:
                        errorMessage = getContext().getString(R.string.check_net_connection_error);
                        break;
                    case 503:
                        errorMessage = getContext().getString(R.string.too_many_requests_try_again);
                        break;
                    case 408:
                        errorMessage = getContext().getString(R.string.many_requests_error);
                        break;
                    default:
                        errorMessage = AppUtils.errorMessageForCode(mciException.code);
                        break;
                }
            } else {
                errorMessage = getContext().getString(R.string.general_error);
            }
        } catch (Exception e1) {
            // Any exception while resolving the message falls back to the general text instead of
            // leaving errorMessage unset.
            e1.printStackTrace();
            errorMessage = getContext().getString(R.string.general_error);
        }
        // A null or empty result from errorMessageForCode is replaced by the general text here.
        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = getContext().getString(R.string.general_error);
        }
        // requireDialog throws if the fragment has no dialog, so this must only run while the
        // sheet is showing. The snackbar is made from the dialog window's decor view, so it is
        // drawn inside the sheet's window.
        Snackbar snackbar = Snackbar.make(requireDialog().getWindow().getDecorView(), errorMessage, Snackbar.LENGTH_LONG);
        // The cast to FrameLayout.LayoutParams requires the snackbar's parent to be a FrameLayout,
        // which the decor view it is made from is. Top gravity, a 32 dp top margin and
        // wrap-content height replace the default bottom placement.
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = FrameLayout.LayoutParams.WRAP_CONTENT;
        ((FrameLayout.LayoutParams) params).topMargin = AppUtils.dpToPx(getContext(), 32);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        snackbar.getView().setLayoutParams(params);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        // Unlimited lines keep long server messages from being cut to the default line count.
        textView.setMaxLines(Integer.MAX_VALUE);
        Typeface typeface = Typeface.createFromAsset(MciApp.instance.getApplicationContext().getAssets(), "fonts/iran_sans.ttf");
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        snackbar.getView().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.snack_bar_bg));
        snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.white));
        snackbar.show();
        // Tapping anywhere on the snackbar dismisses it before its long timeout ends.
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
    }

    /**
     * this shows a success message on a snack bar
     *
     * @param message message from api
     */
    public void showMessage(String message) {
        // Uses the same layout as showError but with the success background. The message is shown
        // as given, with no null or empty fallback.
        Snackbar snackbar = Snackbar.make(requireDialog().getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = FrameLayout.LayoutParams.WRAP_CONTENT;
        ((FrameLayout.LayoutParams) params).topMargin = AppUtils.dpToPx(getContext().getApplicationContext(), 32);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        snackbar.getView().setLayoutParams(params);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(Integer.MAX_VALUE);
        Typeface typeface = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "fonts/iran_sans.ttf");
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        snackbar.getView().setBackground(ContextCompat.getDrawable(getContext().getApplicationContext(), R.drawable.snack_bar_success));
        snackbar.setActionTextColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.white));
        snackbar.show();
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_bill_sms_service, container, false);
        ButterKnife.bind(this, view);
        // A fresh container is needed each time the view is created. The previous one was disposed
        // in onDestroyView, and a disposed CompositeDisposable immediately disposes any observer
        // added to it.
        disposables = new CompositeDisposable();
        // Both the arguments and the key may be missing; then isActive keeps its current value,
        // which is false on a new instance. The comparison is against the enum constant's name, so
        // any other string counts as inactive.
        if (getArguments() != null && getArguments().getString("bill_sms_status") != null) {
            isActive = getArguments().getString("bill_sms_status").equals(ServiceStatus.ACTIVE.name());
        }
        statusSwitch.setChecked(isActive);
        if (isActive) {
            statusTv.setText(getString(R.string.status_active));
        } else {
            statusTv.setText(getString(R.string.status_deactivate));
        }
        // The listener is attached after setChecked, so setting the initial state does not fire an
        // activate or deactivate request.
        statusSwitch.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending observers so their onSuccess or onError no longer run;
        // dispose then retires the container itself.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the status switch is handled; changes from any other compound button are ignored.
        switch (buttonView.getId()) {
            case R.id.status_switch_bottom_sheet_bill_sms:
                // The status row stays hidden until the observer's onSuccess or onError restores
                // it.
                statusLin.setVisibility(View.GONE);
                loadingLin.setVisibility(View.VISIBLE);
                // This branches on isChecked, the new switch state, not on isActive, and isActive is
                // not changed here.
                if (isChecked) {
                    RequestFactory repository = DataManager.getInstance().getRequestFactory();
                    // The first subscribeOn puts the callable's blocking request on an IO thread;
                    // the later subscribeOn has no further effect. Errors go to ProfileMapper, and
                    // whatever Single it returns takes the failed one's place. The second
                    // observeOn keeps delivery on the main thread for that replacement too, which
                    // the observer needs because it touches views.
                    Single<ResultWithOutData> request = Single.fromCallable(new ActivateSmsService(repository))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .onErrorResumeNext(new ProfileMapper<ResultWithOutData>(repository))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io());
                    // The true flag makes onSuccess label the service active. The observer is
                    // added to disposables after subscribing, so onDestroyView can cancel it.
                    SmsServiceObserver observer = new SmsServiceObserver(true);
                    request.subscribe(observer);
                    disposables.add(observer);
                } else {
                    RequestFactory repository = DataManager.getInstance().getRequestFactory();
                    Single<ResultWithOutData> request = Single.fromCallable(new DeactivateSmsService(repository))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .onErrorResumeNext(new ProfileMapper<ResultWithOutData>(repository))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io());
                    // Mirrors the activation path, with DeactivateSmsService and a false flag so
                    // onSuccess shows the deactivated label.
                    SmsServiceObserver observer = new SmsServiceObserver(false);
                    request.subscribe(observer);
                    disposables.add(observer);
                }
                break;
        }
    }

    /* On Click Function */
    @Override
    @OnClick({R.id.close_bottom_sheet_bill_sms})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_bottom_sheet_bill_sms:
                dismiss();
                break;

        }
    }
    /* On Click Function */

    /** The switch's request answered: the status row comes back with the service's new state. */
    public class SmsServiceObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * Records which request this observer waits on, because onSuccess picks its label from
         * this flag rather than from the switch or isActive.
         */
        public final boolean activated;

        public SmsServiceObserver(boolean activated) {
            this.activated = activated;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            // The loading and status rows are swapped back before the label is set and the
            // snackbar is shown.
            loadingLin.setVisibility(View.GONE);
            statusLin.setVisibility(View.VISIBLE);
            statusTv.setText(getString(activated ? R.string.status_active : R.string.status_deactivate));
            showMessage(getString(R.string.your_request_has_been_registered));
        }

        @Override
        public void onError(Throwable e) {
            // On failure the row returns with its label unchanged, and the error text comes from
            // showError's fallbacks.
            loadingLin.setVisibility(View.GONE);
            statusLin.setVisibility(View.VISIBLE);
            showError(e);
        }
    }
}
