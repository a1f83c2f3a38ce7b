/*
 * Shows one SIM's connection status in a bottom sheet and lets the user submit a status change for
 * it. onViewCreated fills the phone number, status label, hint and submit text from the
 * "acl_object" argument and loads the ACL list from preferences. The request-type buttons push
 * onto statusStack, and updateButtonStates highlights the top entry and copies it into
 * currentStatus. Submitting needs the confirmation checkbox: a TWB or OWB SIM is sent ACTIVE
 * directly, while an active SIM needs a chosen request type and a pick from the ACL number sheet
 * before changeSimStatus runs. Subscriptions collect in compositeDisposable, which goes to the
 * activity when the view is destroyed.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.SimStatusModel;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.ArrayList;
import java.util.Stack;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.SimStatusCallable;
import ir.nortetec.ecareapp.ui.model.services.SimStatusType;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;

import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class SimCardStatusBottomSheetDialogue extends BaseFullBottomSheetStyleFragment implements View.OnClickListener {
    public static final String TAG = SimCardStatusBottomSheetDialogue.class.getSimpleName();
    @BindView(R.id.change_sim_status_confirmation_iv_sim_card_status_bottomsheet_dialog)
    public CheckBox confirmationIv;
    @BindView(R.id.submit_btn_sim_status_fragment_sim_card_status_bottomsheet_dialog)
    public LoadingButton submitBtn;
    @BindView(R.id.phone_number_status_sim_card_status_bottomsheet_dialog)
    public TextView phoneNumber;
    @BindView(R.id.sim_status_tv_sim_card_status_bottomsheet_dialog)
    public TextView simStatusTv;
    @BindView(R.id.customer_request_btn_sim_card_status_bottomsheet_dialog)
    public MaterialButton customerBtnRequest;
    @BindView(R.id.lost_btn_sim_card_status_fragment)
    public MaterialButton lostBtn;
    /**
     * Set only from the "acl_object" argument in onViewCreated; toggleConfirmation and
     * changeSimStatus read it without a null check, so the sheet must be opened with that
     * argument.
     */
    public SimStatusModel simStatusModel;
    @BindView(R.id.deActivate_ll_sim_card_status_bottomsheet_dialog)
    public LinearLayout deActivateLL;
    @BindView(R.id.hint_sim_card_status_bottomsheet_dialog)
    public TextView hintTv;
    /**
     * Copy of the model's status string; onClick compares it with "OWB" and "TWB" to decide
     * whether submit reactivates the SIM directly.
     */
    public String simStatus;
    /**
     * Mirror of the top of statusStack, set by updateButtonStates and sent by changeSimStatus
     * after an ACL number is picked.
     */
    public SimStatusType currentStatus;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Each press of a request-type button pushes here and nothing pops, so entries repeat and only
     * the top counts; presses of lost, customer request, lost leave LOST on top.
     */
    public Stack<SimStatusType> statusStack = new Stack<>();
    /**
     * Follows the checkbox through toggleConfirmation; a submit press only starts a request while
     * this is true.
     */
    public boolean confirmed = false;
    /**
     * When null or empty, an active-SIM submit opens no number sheet and sends no request.
     */
    public ArrayList<LoginData.Result.Data.Acl> acls = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getSerializable("acl_object") != null) {
                simStatusModel = (SimStatusModel) getArguments().getSerializable("acl_object");
                String phone = simStatusModel.getPhoneNumber();
                phoneNumber.setText(simStatusModel.getPhoneNumber());
                simStatus = simStatusModel.getSimStatus();
                // The status string is compared exactly, so "ACTIVE" is the only value treated as
                // connected; TWB and OWB get their own labels and any other value shows the
                // unknown label, all in red.
                if (simStatusModel.getSimStatus().equals("ACTIVE")) {
                    submitBtn.setText(R.string.disconnect_sim);
                    // String.replace swaps every occurrence of the connect text in the hint for
                    // the disconnect text, not only the first.
                    hintTv.setText(hintTv.getText().toString().replace(getString(R.string.connect), getString(R.string.disconnect)));
                    simStatusTv.setText(R.string.connect);
                    simStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.brandColor));
                    deActivateLL.setVisibility(View.VISIBLE);
                } else {
                    submitBtn.setText(R.string.connect_sim);
                    simStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.redd));
                    if (simStatusModel.getSimStatus().equals("TWB")) {
                        simStatusTv.setText(R.string.twb);
                    } else if (simStatusModel.getSimStatus().equals("OWB")) {
                        simStatusTv.setText(R.string.owb);
                    } else {
                        simStatusTv.setText(R.string.unknown);
                    }
                }
            }
        }
        confirmationIv.setOnClickListener(v -> toggleConfirmation());
        // The cast requires PreferenceStore.getList to return an ArrayList; the list is reloaded
        // each time the view is created.
        acls = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(MciApp.instance.getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

    }

    /**
     * With an empty stack nothing changes. Only LOST and TWB have colour cases, highlighting that
     * button and resetting the other; any other type still becomes currentStatus. Submit is
     * enabled here only if already confirmed and is never disabled here.
     */
    public final void updateButtonStates() {
        if (!statusStack.isEmpty()) {
            switch (statusStack.peek()) {
                case LOST:
                    lostBtn.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.blue_accent));
                    lostBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                    customerBtnRequest.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.container_color2));
                    customerBtnRequest.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.border_color));
                    break;
                case TWB:
                    customerBtnRequest.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.blue_accent));
                    customerBtnRequest.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                    lostBtn.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.container_color2));
                    lostBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.border_color));
                    break;
            }
            currentStatus = statusStack.peek();

            if (confirmed)
                submitBtn.setEnabled(true);
        }
    }

    /**
     * Unchecking always disables submit. Checking enables it at once for a non-active SIM, but for
     * an active SIM only if a request type is already stacked; otherwise updateButtonStates
     * enables it when a type is picked later.
     */
    public final void toggleConfirmation() {
        if (confirmed) {
            confirmed = false;
            submitBtn.setEnabled(false);

        } else {
            confirmed = true;
            if (!simStatusModel.getSimStatus().equals("ACTIVE"))
                submitBtn.setEnabled(true);
            else if (!statusStack.isEmpty()) {
                submitBtn.setEnabled(true);
                SimStatusType s = statusStack.peek();
                String x = "toggleConfirmationIv: :" + String.valueOf(s);
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_sim_card_status, container, false);
        // Bound fields are null until this runs, so onViewCreated, which the framework calls after
        // onCreateView returns, can use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending status requests live in compositeDisposable, so handing it over here ties their
        // lifetime to this view.
        super.onDestroyView();
        ((BaseActivity) getActivity()).disposeSubscription(compositeDisposable);
    }


    @OnClick
    @Override
    public void onClick(View v) {
        // Every click is logged with the clicked view's resource name and this fragment's TAG
        // before dispatch, the close button included.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceName(v.getId()), TAG));
        switch (v.getId()) {
            case R.id.submit_btn_sim_status_fragment_sim_card_status_bottomsheet_dialog: {
                if (confirmed) {
                    // Loading starts before the branch; it stops in changeSimStatus's callbacks,
                    // in the snackbar branch, or on the ACL sheet's dismissal when no request was
                    // added.
                    submitBtn.startLoading();

                    // A TWB or OWB SIM is reactivated without a request type or ACL pick; any
                    // other status, ACTIVE included, needs a type on statusStack.
                    if (simStatus.equals("OWB") || simStatus.equals("TWB")) {
                        changeSimStatus(SimStatusType.ACTIVE);
                    } else {
                        if ((!statusStack.isEmpty())) {
                            if (acls != null && !acls.isEmpty()) {
                                AclNumbersBottomSheet aclSheet = new AclNumbersBottomSheet(getContext(), new ArrayList<>(acls), DeviceUtils.getCurrentMsisdn(MciApp.instance));
                                // The request goes out once a number is picked.
                                aclSheet.setOnAclSelectedListener(acl -> changeSimStatus(currentStatus));
                                String enterNumber = getString(R.string.enter_number);
                                aclSheet.titleTv.setText(enterNumber);
                                // Closing the sheet without a pick leaves submit usable again.
                                aclSheet.setOnDismissListener(dialog -> {
                                    // Finished observers stay in the composite, so size() stays
                                    // above zero once changeSimStatus has added any request, and
                                    // loading is then left to the request callbacks.
                                    if (compositeDisposable.size() == 0) submitBtn.stopLoading();
                                });
                            }
                        } else {
                            ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.choose_type_of_request));
                            submitBtn.stopLoading();
                        }
                    }
                    break;
                }
                // Not confirmed: falls through to the lost request case.
            }
            case R.id.lost_btn_sim_card_status_fragment: {
                statusStack.push(SimStatusType.LOST);
                updateButtonStates();
                break;
            }
            case R.id.customer_request_btn_sim_card_status_bottomsheet_dialog: {
                statusStack.push(SimStatusType.TWB);
                updateButtonStates();
                break;
            }
            default:
                // Ids without a case here, such as the close view routed in by the view binding,
                // go to the base class handler.
                super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for the sheet's number to get the status; on success the SIM status screen is told to
     * refresh and the sheet closes.
     */
    public void changeSimStatus(SimStatusType status) {
        // The callable carries the model's phone number and the status name; subscribeOn(io) keeps
        // the call off the main thread.
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        Single request = Single.fromCallable(new SimStatusCallable(requestFactory, simStatusModel.getPhoneNumber(), status.toString()));
        Scheduler ioScheduler = Schedulers.io();
        // The request is wrapped by CommonUtils.handleErrors and then retryWithDelayOn on the io
        // scheduler; the final observeOn brings both callbacks back to the main thread so they can
        // touch views.
        Single chain = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, request.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())), ioScheduler).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver subscriber = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                submitBtn.stopLoading();
                // The local "update_sim_status" broadcast is sent before the back stack is popped,
                // so listeners hear of the change as the sheet closes.
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("update_sim_status"));
                requireActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onError(Throwable e) {
                submitBtn.stopLoading();
                ((BaseActivity) requireActivity()).showErrorMessage(e);
            }
        };
        chain.subscribe(subscriber);
        // Added after subscribe so onDestroyView can dispose it and the ACL sheet's dismiss
        // listener sees a non-zero size.
        compositeDisposable.add(subscriber);
    }
}
