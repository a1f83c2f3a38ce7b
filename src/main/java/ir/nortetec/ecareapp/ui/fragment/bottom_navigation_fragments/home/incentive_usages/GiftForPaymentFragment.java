/*
 * Lets the user pick one of three gifts (free call, net or bonus) and activate it once with a
 * server request. A tap on a radio button or on its label text goes through onClick, which pushes
 * the gift on giftStack and calls restoreSelection to check the matching radio and set
 * selectedGift. Checking a radio in turn fires onCheckedChanged, which enables the activate button
 * and unchecks the other two. The activate tap sends the code of selectedGift, and a successful
 * reply sets locked, so later checks only disable the radios. Request observers are kept in
 * disposables and handed to the activity in onDestroyView.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import androidx.core.content.ContextCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.Stack;

import ir.nortetec.ecareapp.utils.CommonUtils;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.GiftPaymentRequest;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.model.home.GiftType;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.data.api.DataManager;

public class GiftForPaymentFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = GiftForPaymentFragment.class.getSimpleName();
    /**
     * Works as a one-slot hand-off: each click case in onClick pushes one gift and
     * restoreSelection pops it right away, so the stack holds nothing between clicks.
     */
    public Stack<GiftType> giftStack = new Stack<>();
    @BindView(R.id.free_call_radio_btn_gift_for_payment_fragment)
    public RadioButton freeCallRadioButton;
    @BindView(R.id.bonous_radio_btn_gift_for_payment_fragment)
    public RadioButton bonusRadioButton;
    @BindView(R.id.net_radio_btn_gift_for_payment_fragment)
    public RadioButton netRadioButton;
    @BindView(R.id.activate_gift_btn_gift_for_payment_fragment)
    public LoadingButton activateButton;
    /**
     * Holds the activation request observer so onDestroyView can pass it to the activity's
     * disposeSubscription when the view goes away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The gift the activate button will send. It stays null until a radio or label is tapped, and
     * while it is null the activate tap shows an error instead of sending.
     */
    public GiftType selectedGift;
    public CountDownTimer countDownTimer;
    /**
     * Set after a successful activation. From then on, checking any radio disables all three
     * instead of enabling the activate button.
     */
    public boolean locked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsTracker.logClick(new ClickTracker("gift_for_payment", TAG));
        LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
        View view = layoutInflater.inflate(R.layout.fragment_gift_for_payment, container, false);
        // ButterKnife.bind must run before the listener calls because it fills the radio fields.
        // These checked listeners are added on top of the click listeners the binding attaches, so
        // one radio tap reaches both onCheckedChanged and onClick.
        ButterKnife.bind(this, view);
        freeCallRadioButton.setOnCheckedChangeListener(this);
        bonusRadioButton.setOnCheckedChangeListener(this);
        netRadioButton.setOnCheckedChangeListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops a running timer if one was set, and clears the field so the next check sees none.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a radio turning on matters here. The unchecks made below call back into this method
        // with isChecked false and do nothing, so there is no loop.
        if (isChecked) {
            if (!locked) {
                // Any chosen gift enables the activate button and paints it in the accent colour.
                activateButton.setEnabled(true);
                activateButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandDeepAccent));
                // The three radios are kept as one group by hand: the radio just checked unchecks
                // the other two.
                switch (buttonView.getId()) {
                    case R.id.net_radio_btn_gift_for_payment_fragment:
                        freeCallRadioButton.setChecked(false);
                        bonusRadioButton.setChecked(false);
                        break;
                    case R.id.bonous_radio_btn_gift_for_payment_fragment:
                        freeCallRadioButton.setChecked(false);
                        netRadioButton.setChecked(false);
                        break;
                    case R.id.free_call_radio_btn_gift_for_payment_fragment:
                        netRadioButton.setChecked(false);
                        bonusRadioButton.setChecked(false);
                        break;
                }
            } else {
                // After a gift has been activated, any new check (for example from a label tap)
                // greys out all three radios; the check itself is not undone.
                netRadioButton.setEnabled(false);
                bonusRadioButton.setEnabled(false);
                freeCallRadioButton.setEnabled(false);
            }
        }
    }

    @Override
    @OnClick({R.id.free_call_radio_btn_gift_for_payment_fragment,
            R.id.bonous_radio_btn_gift_for_payment_fragment,
            R.id.net_radio_btn_gift_for_payment_fragment,
            R.id.activate_gift_btn_gift_for_payment_fragment,
            R.id.gift_call_tv_gift_for_payment_fragment,
            R.id.firoozehi_gift_tv_gift_for_payment_fragment,
            R.id.net_gift_tv_gift_for_payment_fragment,
            R.id.rules_btn_rules_layout})
    public void onClick(View view) {
        // Clicks are ignored unless the activity's isClickAllowed lets them through, and each
        // allowed click is logged under the view's resource name.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()), TAG));
            switch (view.getId()) {
                case R.id.activate_gift_btn_gift_for_payment_fragment:
                    // Shows the loading state and freezes the radios so the gift can't change
                    // while the request runs. Every exit path below except success re-enables
                    // them.
                    activateButton.startLoading();
                    netRadioButton.setEnabled(false);
                    bonusRadioButton.setEnabled(false);
                    freeCallRadioButton.setEnabled(false);

                    if (selectedGift != null) {
                        // The event name is payment_gift_ plus the lower-cased enum name, for
                        // example payment_gift_free_call for FREE_CALL.
                        AnalyticsTracker.logEvent(new StringBuilder("payment_gift_").append(selectedGift.name().toLowerCase()).toString());
                        // Code of the selected gift sent with the request
                        String code = "0";
                        // For example, a tapped net label leaves selectedGift as NET, so the
                        // request carries "2". A GiftType constant outside these three cases would
                        // keep "0".
                        switch (selectedGift) {
                            case FREE_CALL:
                                code = "1";
                                break;
                            case NET:
                                code = "2";
                                break;
                            case BONUS:
                                code = "3";
                                break;
                        }
                        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                        // The callable request is subscribed on the io scheduler and wrapped by
                        // CommonUtils.handleErrors and then by retryWithDelayOn with 2 and 2000.
                        // The final result is observed on the main thread because both callbacks
                        // touch views.
                        Single<CampaignActivatedResult> request = CommonUtils.retryWithDelayOn(2, 2000,
                                CommonUtils.handleErrors(requestFactory,
                                        Single.fromCallable(new GiftPaymentRequest(requestFactory, code))
                                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())), Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        DisposableSingleObserver<CampaignActivatedResult> observer = new DisposableSingleObserver<CampaignActivatedResult>() {
                            @Override
                            public void onSuccess(CampaignActivatedResult result) {
                                // A gift is given once: the choice stays locked.
                                activateButton.stopLoading();
                                locked = true;
                                activateButton.setEnabled(false);
                                // The server's message is used when the reply carries one. A
                                // missing result, data or message falls back to the gift_activated
                                // string.
                                String message = result.getResult() != null && result.getResult().getData() != null ? result.getResult().getData().getMessage() : null;
                                ((BaseActivity) getActivity()).showSuccessSnackbar(message != null ? message : getString(R.string.gift_activated));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request undoes the freeze so the user can pick again
                                // and retry; selectedGift is kept as it was.
                                activateButton.stopLoading();
                                netRadioButton.setEnabled(true);
                                bonusRadioButton.setEnabled(true);
                                freeCallRadioButton.setEnabled(true);
                                handleError(e);
                            }
                        };
                        request.subscribe(observer);
                        // Kept in disposables so the observer can be disposed together with the
                        // view.
                        disposables.add(observer);
                    } else {
                        // With nothing selected, the loading state and frozen radios set above are
                        // undone before the error is shown.
                        activateButton.stopLoading();
                        netRadioButton.setEnabled(true);
                        bonusRadioButton.setEnabled(true);
                        freeCallRadioButton.setEnabled(true);
                        ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.please_select_your_gift));
                    }
                    break;
                case R.id.net_radio_btn_gift_for_payment_fragment:
                case R.id.net_gift_tv_gift_for_payment_fragment:
                    // Pushing NET and then calling restoreSelection checks the net radio, unchecks
                    // the others and pops NET into selectedGift; the next line sets the same value
                    // again. Checking the radio also fires onCheckedChanged, so a label tap
                    // enables the activate button just as a radio tap does.
                    giftStack.push(GiftType.NET);
                    restoreSelection();
                    selectedGift = GiftType.NET;
                    break;
                case R.id.bonous_radio_btn_gift_for_payment_fragment:
                case R.id.firoozehi_gift_tv_gift_for_payment_fragment:
                    giftStack.push(GiftType.BONUS);
                    restoreSelection();
                    selectedGift = GiftType.BONUS;
                    break;
                case R.id.free_call_radio_btn_gift_for_payment_fragment:
                case R.id.gift_call_tv_gift_for_payment_fragment:
                    giftStack.push(GiftType.FREE_CALL);
                    restoreSelection();
                    selectedGift = GiftType.FREE_CALL;
                    break;

                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logScreenView("GiftForPaymentRulesBottomSheet");
                    AnalyticsTracker.logEvent("payment_gift_rules");
                    // A new dialog with the payment rules type is built on each tap.
                    RulesDialog rulesDialog = new RulesDialog(getContext(), RulesSource.RulesType.PAYMENT);
                    String html = getString(R.string.html);

                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }
                    break;
            }
            giftStack.isEmpty();
        }

    }

    /**
     * Re-enables and unchecks all three radios of the given fragment. It leaves selectedGift,
     * locked and the activate button as they were, and each uncheck reaches onCheckedChanged with
     * false, which does nothing.
     */
    public static void resetRadioButtons(GiftForPaymentFragment fragment) {
        fragment.freeCallRadioButton.setEnabled(true);
        fragment.freeCallRadioButton.setChecked(false);
        fragment.netRadioButton.setEnabled(true);
        fragment.netRadioButton.setChecked(false);
        fragment.bonusRadioButton.setEnabled(true);
        fragment.bonusRadioButton.setChecked(false);
    }


    // Checks only the radio button of the last pushed gift and takes it as the selection
    public final void restoreSelection() {
        // Precondition: a gift must have been pushed, because peek on an empty Stack throws
        // EmptyStackException. The pop at the end leaves the stack as it was before the push.
        switch (giftStack.peek()) {
            case FREE_CALL:
                freeCallRadioButton.setChecked(true);
                netRadioButton.setChecked(false);
                bonusRadioButton.setChecked(false);
                break;
            case NET:
                netRadioButton.setChecked(true);
                freeCallRadioButton.setChecked(false);
                bonusRadioButton.setChecked(false);
                break;
            case BONUS:
                bonusRadioButton.setChecked(true);
                netRadioButton.setChecked(false);
                freeCallRadioButton.setChecked(false);
                break;
        }
        selectedGift = giftStack.pop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on the first display.
        AnalyticsTracker.logEvent("gift_for_pay");
    }

}
