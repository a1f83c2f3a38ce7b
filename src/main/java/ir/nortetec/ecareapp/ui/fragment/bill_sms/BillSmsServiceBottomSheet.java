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

import k.b.n_2;
import k.b.t.a;

import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.ActivateSmsService;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.DeactivateSmsService;
import ir.nortetec.ecareapp.data.repository.SmsRepository;
import ir.nortetec.ecareapp.ui.fragment.bill_sms.BillSmsServiceBottomSheet.ActivateObserver;
import ir.nortetec.ecareapp.ui.fragment.bill_sms.BillSmsServiceBottomSheet.DeactivateObserver;
import ir.nortetec.ecareapp.ui.fragment.bill_sms.BillSmsServiceBottomSheet.ErrorSnackbarListener;
import ir.nortetec.ecareapp.ui.fragment.bill_sms.BillSmsServiceBottomSheet.SuccessSnackbarListener;
import ir.nortetec.ecareapp.ui.model.bill.ServiceStatus;
import ir.nortetec.ecareapp.utils.AppUtils;

/**
 * this is a bottom sheet to handle active or deactivate bill sms service
 */
public class BillSmsServiceBottomSheet extends c.i.a.f.h.c_2 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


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
     * Created in k0 and released in m0. Every request observer is added here so those release
     * calls reach it.
     */
    public a disposables;
    /**
     * Read once from the bill_sms_status entry in k0. onCheckedChanged branches on this value, not
     * on the new switch state.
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
        String errorMessage;
        // Any exception while choosing the message, including one from N, falls back to
        // general_error.
        try {
            if (e instanceof MCIException) {
                MCIException mciException = (MCIException) e;
                // Code 0 gets the connection message and 503 and 408 have their own texts. Any
                // other code goes through N, which may return null or empty.
                switch (mciException.code) {
                    case 0:
                        errorMessage = C().getString(R.string.check_net_connection_error);
                        break;
                    case 503:
                        errorMessage = C().getString(R.string.too_many_requests_try_again);
                        break;
                    case 408:
                        errorMessage = C().getString(R.string.many_requests_error);
                        break;
                    default:
                        errorMessage = AppUtils.errorMessageForCode(mciException.code);
                        break;
                }
            } else {
                errorMessage = C().getString(R.string.general_error);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            errorMessage = C().getString(R.string.general_error);
        }
        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = C().getString(R.string.general_error);
        }
        Snackbar snackbar = Snackbar.make(i0.getWindow().getDecorView(), errorMessage, Snackbar.LENGTH_LONG);
        // The casts below assume these layout params are FrameLayout.LayoutParams; any other type
        // throws ClassCastException.
        ViewGroup.LayoutParams params = snackbar.c_4.getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = FrameLayout.LayoutParams.WRAP_CONTENT;
        ((FrameLayout.LayoutParams) params).topMargin = AppUtils.dpToPx(C(), 32);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        snackbar.c_4.setLayoutParams(params);
        TextView textView = snackbar.c_4.findViewById(R.id.snackbar_text);
        // There is no line limit, so long server messages wrap instead of being cut off.
        textView.setMaxLines(Integer.MAX_VALUE);
        // The font is loaded from assets on every call, and the path must match the asset file
        // name exactly.
        Typeface typeface = Typeface.createFromAsset(MciApp.instance.getApplicationContext().getAssets(), "fonts/iran_sans.ttf");
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(C(), R.color.white));
        snackbar.c_4.setBackground(ContextCompat.getDrawable(C(), R.drawable.snack_bar_bg));
        snackbar.k(ContextCompat.getColor(C(), R.color.white));
        snackbar.l();
        snackbar.c_4.setOnClickListener(new ErrorSnackbarListener(snackbar));
    }

    /**
     * this shows a success message on a snack bar
     *
     * @param message message from api
     */
    public void showMessage(String message) {
        // The message is shown as given. Unlike showError, there is no fallback for null or empty
        // text.
        Snackbar snackbar = Snackbar.make(i0.getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
        ViewGroup.LayoutParams params = snackbar.c_4.getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = FrameLayout.LayoutParams.WRAP_CONTENT;
        ((FrameLayout.LayoutParams) params).topMargin = AppUtils.dpToPx(C().getApplicationContext(), 32);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        snackbar.c_4.setLayoutParams(params);
        TextView textView = snackbar.c_4.findViewById(R.id.snackbar_text);
        textView.setMaxLines(Integer.MAX_VALUE);
        Typeface typeface = Typeface.createFromAsset(C().getApplicationContext().getAssets(), "fonts/iran_sans.ttf");
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(C(), R.color.white));
        snackbar.c_4.setBackground(ContextCompat.getDrawable(C().getApplicationContext(), R.drawable.snack_bar_success));
        snackbar.k(ContextCompat.getColor(C().getApplicationContext(), R.color.white));
        snackbar.l();
        snackbar.c_4.setOnClickListener(new SuccessSnackbarListener(snackbar));
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
    }

    @Override
    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_bill_sms_service, container, false);
        ButterKnife.bind(this, view);
        disposables = new a();
        // A null f or a missing bill_sms_status key leaves isActive false, so the switch starts
        // unchecked.
        if (f != null && f.getString("bill_sms_status") != null) {
            isActive = f.getString("bill_sms_status").equals(ServiceStatus.ACTIVE.name());
        }
        // The initial state is set before the listener is attached below, so restoring it does not
        // fire a request.
        statusSwitch.setChecked(isActive);
        if (isActive) {
            statusTv.setText(U(R.string.status_active));
        } else {
            statusTv.setText(U(R.string.status_deactivate));
        }
        statusSwitch.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void B0(View view, Bundle savedInstanceState) {

    }

    @Override
    public void m0() {
        super.m0();
        // disposables is null if k0 never ran. Otherwise both d() and dispose() are called on the
        // same set.
        if (disposables != null) {
            disposables.d();
            disposables.dispose();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.status_switch_bottom_sheet_bill_sms:
                // The status row is swapped for the loading row before either request starts. The
                // observers are given this sheet.
                statusLin.setVisibility(View.GONE);
                loadingLin.setVisibility(View.VISIBLE);
                // This branches on isActive as read at creation, not on isChecked, and isActive is
                // not changed here.
                if (isActive) {
                    SmsRepository repository = DataManager.getInstance().getSmsRepository();
                    // Each chain runs the service call and then ProfileMapper. The observer is
                    // added to disposables so the calls in m0 reach it.
                    n_2 request = n_2.f(new ActivateSmsService(repository))
                            .o(k.b.y.a.b)
                            .j(k.b.s.a.a.a())
                            .s(k.b.y.a.b)
                            .k(new ProfileMapper(repository))
                            .o(k.b.y.a.b)
                            .j(k.b.s.a.a.a())
                            .s(k.b.y.a.b);
                    ActivateObserver observer = new ActivateObserver(this);
                    request.b(observer);
                    disposables.c(observer);
                } else {
                    SmsRepository repository = DataManager.getInstance().getSmsRepository();
                    n_2 request = n_2.f(new DeactivateSmsService(repository))
                            .o(k.b.y.a.b)
                            .j(k.b.s.a.a.a())
                            .s(k.b.y.a.b)
                            .k(new ProfileMapper(repository))
                            .o(k.b.y.a.b)
                            .j(k.b.s.a.a.a())
                            .s(k.b.y.a.b);
                    DeactivateObserver observer = new DeactivateObserver(this);
                    request.b(observer);
                    disposables.c(observer);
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
                X0();
                break;

        }
    }
    /* On Click Function */
}
