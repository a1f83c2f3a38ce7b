/*
 * Lets the user pick one of three birthday gifts (free call, bonus, net) and activate it with a
 * single request. Clicking a radio button or its text label pushes the matching GiftType and calls
 * selectRadioButton, which checks that button, unchecks the others and pops the type into
 * selectedGiftType. The activate button maps that type to a type id, runs an ActivationRequest off
 * the main thread and handles the outcome on the main thread: success locks the choice, and
 * failure re-enables the radios. onCheckedChanged keeps the three radios mutually exclusive and
 * disables them once locked.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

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

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.Stack;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.ActivationRequest;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.model.home.GiftType;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.data.api.DataManager;

public class BirthdayGifFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = BirthdayGifFragment.class.getName();

    @BindView(R.id.free_call_radio_btn_birthday_gift_fragment)
    public RadioButton freeCallRadioButton;
    @BindView(R.id.bonous_radio_btn_birthday_git_fragment)
    public RadioButton bonusRadioButton;
    @BindView(R.id.net_radio_btn_birthday_git_fragment)
    public RadioButton netRadioButton;
    @BindView(R.id.activate_gift_btn_birthday_gift_fragment)
    public LoadingButton activateButton;
    /**
     * Passes a gift type from onClick to selectRadioButton; each selection empties it again.
     */
    public Stack<GiftType> giftTypeStack = new Stack<>();
    /**
     * The choice sent on activation; it stays null until the user picks a gift, and activation
     * then shows an error instead.
     */
    public GiftType selectedGiftType;
    /**
     * Set after a successful activation and never cleared in this class, so later checks disable
     * the radios.
     */
    public boolean locked = false;

    /**
     * Cancelled and nulled in onDestroyView when it is set.
     */
    public CountDownTimer countDownTimer;
    /**
     * Holds the activation observer so it can be disposed when the view goes away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Expects exactly one pushed value, because peek on an empty stack throws EmptyStackException.
     * Each setChecked call here also runs onCheckedChanged.
     */
    public final void selectRadioButton() {
        switch (giftTypeStack.peek()) {

            case FREE_CALL:
                freeCallRadioButton.setChecked(true);
                netRadioButton.setChecked(false);
                bonusRadioButton.setChecked(false);
                break;

            case BONUS:
                bonusRadioButton.setChecked(true);
                netRadioButton.setChecked(false);
                freeCallRadioButton.setChecked(false);
                break;

            case NET:
                netRadioButton.setChecked(true);
                freeCallRadioButton.setChecked(false);
                bonusRadioButton.setChecked(false);
                break;

            default:
                break;
        }
        // For example, a tap on the net label pushes NET, checks netRadioButton, clears the other
        // two and leaves selectedGiftType as NET with an empty stack.
        selectedGiftType = giftTypeStack.pop();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logged each time the view is created, not only on the first visit.
        AnalyticsTracker.logClick(new ClickTracker("birthday_gift", TAG));
        View v = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_birthday_gif, container, false);
        // bind the view using butterknife
        ButterKnife.bind(this, v);

        // Listeners are added after bind, so the radio fields are non-null here.
        netRadioButton.setOnCheckedChangeListener(this);
        bonusRadioButton.setOnCheckedChangeListener(this);
        freeCallRadioButton.setOnCheckedChangeListener(this);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The pending activation is handed to the host's disposeSubscription; the cast requires
        // getActivity() to be a BaseActivity.
        super.onDestroyView();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Only a check event does anything; the unchecks it causes re-enter this method with isChecked
     * false and return at once. While unlocked, checking one radio unchecks the other two and
     * enables the activate button. Once locked, any check disables all three radios.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!locked) {
                activateButton.setEnabled(true);
                if (buttonView.getId() == R.id.net_radio_btn_birthday_git_fragment) {
                    freeCallRadioButton.setChecked(false);
                    bonusRadioButton.setChecked(false);
                }
                if (buttonView.getId() == R.id.bonous_radio_btn_birthday_git_fragment) {
                    freeCallRadioButton.setChecked(false);
                    netRadioButton.setChecked(false);
                }
                if (buttonView.getId() == R.id.free_call_radio_btn_birthday_gift_fragment) {
                    netRadioButton.setChecked(false);
                    bonusRadioButton.setChecked(false);
                }
            } else {
                netRadioButton.setEnabled(false);
                bonusRadioButton.setEnabled(false);
                freeCallRadioButton.setEnabled(false);
            }
        }
    }

    @Override
    @OnClick({R.id.free_call_radio_btn_birthday_gift_fragment, R.id.bonous_radio_btn_birthday_git_fragment, R.id.net_radio_btn_birthday_git_fragment, R.id.activate_gift_btn_birthday_gift_fragment, R.id.birthday_call_tv_birthday_gift_fragment, R.id.birthday_net_tv_birthday_gift_fragment, R.id.firoozehi_birthday_tv_birthday_gift_fragment, R.id.rules_btn_rules_layout})
    public void onClick(View v) {
        // isClickAllowed on the host activity gates every click; a refused click is neither logged
        // nor handled.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            // The resource name of the clicked view's id serves as the analytics label.
            AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceName(v.getId()), TAG));

            switch (v.getId()) {
                case (R.id.activate_gift_btn_birthday_gift_fragment):
                    // The radios are disabled while the request runs, so the choice cannot change
                    // mid-request.
                    activateButton.startLoading();
                    netRadioButton.setEnabled(false);
                    bonusRadioButton.setEnabled(false);
                    freeCallRadioButton.setEnabled(false);
                    if (selectedGiftType != null) {
                        AnalyticsTracker.logEvent(new StringBuilder().append("birth_gift_").append(selectedGiftType).toString());
                        // Type ids sent with the request are 1 for FREE_CALL, 2 for BONUS and 3
                        // for NET; "0" stays only for a type not listed in the switch.
                        String typeId = "0";
                        switch (selectedGiftType) {

                            case NET:
                                typeId = "3";
                                break;
                            case FREE_CALL:
                                typeId = "1";
                                break;
                            case BONUS:
                                typeId = "2";
                                break;
                        }
                        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                        // fromCallable defers the request until subscription, so nothing is sent
                        // before the subscribe call below.
                        Single<CampaignActivatedResult> request = Single.fromCallable(new ActivationRequest(requestFactory, typeId));
                        Scheduler scheduler = Schedulers.io();
                        // The request runs on the io scheduler and passes through handleErrors,
                        // then through retryWithDelayOn with arguments 2 and 2000 on the same
                        // scheduler. The final observeOn delivers results on the main thread, so
                        // the observer can touch views.
                        Single<CampaignActivatedResult> single = CommonUtils.retryWithDelayOn(2, 2000,
                                CommonUtils.handleErrors(requestFactory,
                                        request.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())),
                                scheduler).observeOn(AndroidSchedulers.mainThread());
                        DisposableSingleObserver<CampaignActivatedResult> observer = new DisposableSingleObserver<CampaignActivatedResult>() {
                            @Override
                            public void onSuccess(CampaignActivatedResult result) {
                                // A gift is given once: the choice stays locked.
                                activateButton.stopLoading();
                                locked = true;
                                activateButton.setEnabled(false);
                                // Falls back to the gift_activated string when the result, its
                                // data or its message is null.
                                String message = result.getResult() != null && result.getResult().getData() != null ? result.getResult().getData().getMessage() : null;
                                ((BaseActivity) getActivity()).showSuccessSnackbar(message != null ? message : getString(R.string.gift_activated));
                            }

                            @Override
                            public void onError(Throwable e) {
                                activateButton.stopLoading();
                                netRadioButton.setEnabled(true);
                                bonusRadioButton.setEnabled(true);
                                freeCallRadioButton.setEnabled(true);
                                handleError(e);
                            }
                        };
                        single.subscribe(observer);
                        // Adding the observer lets onDestroyView cancel it.
                        disposables.add(observer);
                    } else {
                        // With no gift chosen, the loading state set above is undone before the
                        // error snackbar is shown.
                        activateButton.stopLoading();
                        netRadioButton.setEnabled(true);
                        bonusRadioButton.setEnabled(true);
                        freeCallRadioButton.setEnabled(true);
                        ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.please_select_your_gift));
                    }
                    break;

                // Each radio and its text label share a case, so both select the same gift.
                case (R.id.free_call_radio_btn_birthday_gift_fragment):
                case (R.id.birthday_call_tv_birthday_gift_fragment):
                    giftTypeStack.push(GiftType.FREE_CALL);
                    selectRadioButton();
                    break;

                case (R.id.net_radio_btn_birthday_git_fragment):
                case (R.id.birthday_net_tv_birthday_gift_fragment):
                    giftTypeStack.push(GiftType.NET);
                    selectRadioButton();
                    break;

                case (R.id.bonous_radio_btn_birthday_git_fragment):
                case (R.id.firoozehi_birthday_tv_birthday_gift_fragment):
                    giftTypeStack.push(GiftType.BONUS);
                    selectRadioButton();
                    break;

                case (R.id.rules_btn_rules_layout):
                    AnalyticsTracker.logScreenView("BirthdayGiftRulesBottomSheet");
                    AnalyticsTracker.logEvent("birth_gift_rules");
                    // Opens the birthday rules dialog; a new RulesDialog is built on each click.
                    RulesDialog rulesDialog = new RulesDialog(getContext(), RulesSource.RulesType.BIRTHDAY);
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen counts again.
        AnalyticsTracker.logEvent("birth_gift");

    }

}
