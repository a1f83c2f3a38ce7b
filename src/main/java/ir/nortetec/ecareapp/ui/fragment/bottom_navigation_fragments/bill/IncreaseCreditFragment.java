/*
 * Lets the user choose an amount of credit to add, by preset buttons, by plus and minus steps of
 * 500000, or by typing, and then asks the server for an advance bill for that amount and opens the
 * payment checkout with the result. onCreateView inflates and binds the views, onViewCreated keeps
 * the submit button and the currency label in step with the typed text, and onClick routes every
 * bound id to its action. A preset click pushes a value onto amountStack and selectAmount consumes
 * it at once, so the stack is empty again between clicks. The submit path stores the cleaned
 * amount in the amount field, disables the inputs and subscribes to the request. Its callbacks
 * re-enable the inputs through enableButtons, and on success openPayment reads that same field.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PriceEditText;

import java.util.ArrayList;
import java.util.Stack;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;


import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.operator_service.BillItemsResult;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.fragment.app.FragmentTransaction;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.IncreaseCreditCallable;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.model.bill.CreditAmount;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.RulesDialog;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;

/**
 * Shares the amount field between the submit branch of onClick and openPayment, so the request and
 * the checkout always use the same text.
 */
public class IncreaseCreditFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the fully qualified class name, which onCreateView also passes to ClickTracker as the
     * screen identifier.
     */
    public static final String TAG = ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill.IncreaseCreditFragment.class.getName();
    @BindView(R.id.price_edt)
    public PriceEditText editText;
    @BindView(R.id.one_milion_btn_increase_credit_fragment)
    public MaterialButton oneMillionButton;
    @BindView(R.id.two_million_btn_increase_credit_fragment)
    public MaterialButton twoMillionBtn;
    @BindView(R.id.three_milion_rials_btn_increase_fragment)
    public MaterialButton threeMillionBrn;
    @BindView(R.id.plus_iv_edit_text)
    public ImageView plusIv;
    @BindView(R.id.minus_iv_edit_text)
    public ImageView minusIv;
    @BindView(R.id.five_milions_rials_btn_increase_fragment)
    public MaterialButton fiveMillionBtn;
    @BindView(R.id.four_milion_btn_increase_fragment)
    public MaterialButton fourMillionBtn;
    @BindView(R.id.five_thousands_btn_increase_credit_fragment)
    public MaterialButton fiveThousandsBtn;
    @BindView(R.id.one_milion_five_hundred_btn_increase_fragment)
    public MaterialButton oneMillionFiveHundredBtn;
    @BindView(R.id.two_milion_five_hundred_rials_btn_increase_fragment)
    public MaterialButton twoMillionFiveHundredBtn;
    @BindView(R.id.three_milion_five_hundred_btn_increase_fragment)
    public MaterialButton threeMillionFiveHundredBtn;
    @BindView(R.id.four_milion_five_hundred_btn_increase_fragment)
    public MaterialButton fourMillionFiveHundredBtn;
    @BindView(R.id.increase_credit_btn_increase_credit_fragment)
    public LoadingButton increaseButton;
    @BindView(R.id.rial_format_price_tv)
    public TextView rialsInEditText;
    /**
     * Scratch list that selectAmount fills with the nine preset buttons that are not selected,
     * recolours, and then clears.
     */
    public ArrayList<MaterialButton> amountButtons = new ArrayList<MaterialButton>();
    /**
     * Carries the tapped preset from onClick to selectAmount; each push is followed by exactly one
     * selectAmount call, which pops it, so the stack never holds more than one entry between
     * clicks.
     */
    public Stack<CreditAmount> amountStack = new Stack<>();
    /**
     * Collects the request observers so onDestroyView can dispose of them together; a disposed
     * observer gets no further onSuccess or onError, so no callback touches views that no longer
     * exist.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set from the typed text, with separators removed, just before the request, and read again by
     * openPayment; it stays null until the first valid submit.
     */
    public String amount;


    /**
     * Records the screen view and the tab click, inflates the layout without attaching it, because
     * the fragment manager adds the returned view, and binds the annotated fields to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AnalyticsTracker.logScreenView("IncreaseCredit");
        AnalyticsTracker.logScreenView("increase_credit");
        AnalyticsTracker.logClick(new ClickTracker("increase_credit_tab", TAG));

        Context context = inflater.getContext();
        LayoutInflater localInflater = LayoutInflater.from(context);
        View increaseCreditView = localInflater.inflate(R.layout.increase_credit_fragment, container, false);
        setScreenName(ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill.IncreaseCreditFragment.class.getSimpleName());
        // Binding must come before the view is returned, since onViewCreated uses editText right
        // away and a field left unbound would be null there.
        ButterKnife.bind(this, increaseCreditView);

        return increaseCreditView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only afterTextChanged does any work; it runs for typed edits and for each setText from
        // the presets and the plus and minus buttons.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only for text longer than five characters, so "500000" (6
                // characters) enables it and "99999" (5) disables it; the length is taken on the
                // raw text before any separator is removed.
                if (s.toString().length() > 5) {
                    increaseButton.setEnabled(true);
                } else {
                    increaseButton.setEnabled(false);
                }
                // The currency label is shown whenever the field holds any text and hidden once it
                // is empty again.
                if (s.toString().length() > 0) {
                    rialsInEditText.setVisibility(View.VISIBLE);
                } else {
                    rialsInEditText.setVisibility(View.GONE);
                }

            }
        });
    }

    // Highlights the button of the amount on top of the stack and resets all the others
    public final void selectAmount() {
        // peek requires a non-empty stack, which holds because onClick pushes just before each
        // call; an empty stack would make peek throw EmptyStackException.
        switch (amountStack.peek()) {
            case ONE_MILLION:
                oneMillionButton.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.blue_accent));
                oneMillionButton.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));


                // Each case follows the same pattern: highlight the chosen button, queue the other
                // nine for reset, and write the matching number into the field.
                amountButtons.add(fiveThousandsBtn);
                amountButtons.add(oneMillionFiveHundredBtn);
                amountButtons.add(twoMillionBtn);
                amountButtons.add(twoMillionFiveHundredBtn);
                amountButtons.add(threeMillionBrn);
                amountButtons.add(threeMillionFiveHundredBtn);
                amountButtons.add(fourMillionBtn);
                amountButtons.add(fourMillionFiveHundredBtn);
                amountButtons.add(fiveMillionBtn);
                // setText fires the text watcher, so "1000000" (seven characters) also enables the
                // submit button and shows the currency label.
                editText.setText("1000000");
                break;
            case ONE_MILLION_FIVE_HUNDRED:
                oneMillionFiveHundredBtn.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.blue_accent));
                oneMillionFiveHundredBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));


                amountButtons.add(fiveThousandsBtn);
                amountButtons.add(oneMillionButton);
                amountButtons.add(twoMillionBtn);
                amountButtons.add(twoMillionFiveHundredBtn);
                amountButtons.add(threeMillionBrn);
                amountButtons.add(threeMillionFiveHundredBtn);
                amountButtons.add(fourMillionBtn);
                amountButtons.add(fourMillionFiveHundredBtn);
                amountButtons.add(fiveMillionBtn);
                editText.setText("1500000");
                break;
            case TWO_MILLION:
                twoMillionBtn.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.blue_accent));
                twoMillionBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));

                amountButtons.add(fiveThousandsBtn);
                amountButtons.add(oneMillionButton);
                amountButtons.add(oneMillionFiveHundredBtn);
                amountButtons.add(twoMillionFiveHundredBtn);
                amountButtons.add(threeMillionBrn);
                amountButtons.add(threeMillionFiveHundredBtn);
                amountButtons.add(fourMillionBtn);
                amountButtons.add(fourMillionFiveHundredBtn);
                amountButtons.add(fiveMillionBtn);
                editText.setText("2000000");
                break;
            case TWO_MILLION_FIVE_HUNDRED:
                twoMillionFiveHundredBtn.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.blue_accent));
                twoMillionFiveHundredBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));

                amountButtons.add(fiveThousandsBtn);
                amountButtons.add(oneMillionButton);
                amountButtons.add(oneMillionFiveHundredBtn);
                amountButtons.add(twoMillionBtn);
                amountButtons.add(threeMillionBrn);
                amountButtons.add(threeMillionFiveHundredBtn);
                amountButtons.add(fourMillionBtn);
                amountButtons.add(fourMillionFiveHundredBtn);
                amountButtons.add(fiveMillionBtn);
                editText.setText("2500000");
                break;
            case THREE_MILLION:
                threeMillionBrn.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.blue_accent));
                threeMillionBrn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));


                amountButtons.add(fiveThousandsBtn);
                amountButtons.add(oneMillionButton);
                amountButtons.add(oneMillionFiveHundredBtn);
                amountButtons.add(twoMillionBtn);
                amountButtons.add(twoMillionFiveHundredBtn);
                amountButtons.add(threeMillionFiveHundredBtn);
                amountButtons.add(fourMillionBtn);
                amountButtons.add(fourMillionFiveHundredBtn);
                amountButtons.add(fiveMillionBtn);
                editText.setText("3000000");
                break;
            case THREE_MILLION_FIVE_HUNDRED:
                threeMillionFiveHundredBtn.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.blue_accent));
                threeMillionFiveHundredBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));


                amountButtons.add(fiveThousandsBtn);
                amountButtons.add(oneMillionButton);
                amountButtons.add(oneMillionFiveHundredBtn);
                amountButtons.add(twoMillionBtn);
                amountButtons.add(twoMillionFiveHundredBtn);
                amountButtons.add(threeMillionBrn);
                amountButtons.add(fourMillionBtn);
                amountButtons.add(fourMillionFiveHundredBtn);
                amountButtons.add(fiveMillionBtn);
                editText.setText("3500000");
                break;
            case FOUR_MILLION:
                fourMillionBtn.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.blue_accent));
                fourMillionBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));


                amountButtons.add(fiveThousandsBtn);
                amountButtons.add(oneMillionButton);
                amountButtons.add(oneMillionFiveHundredBtn);
                amountButtons.add(twoMillionBtn);
                amountButtons.add(twoMillionFiveHundredBtn);
                amountButtons.add(threeMillionBrn);
                amountButtons.add(threeMillionFiveHundredBtn);
                amountButtons.add(fourMillionFiveHundredBtn);
                amountButtons.add(fiveMillionBtn);
                editText.setText("4000000");
                break;
            case FOUR_MILLION_FIVE_HUNDRED:
                fourMillionFiveHundredBtn.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.blue_accent));
                fourMillionFiveHundredBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));


                amountButtons.add(fiveThousandsBtn);
                amountButtons.add(oneMillionButton);
                amountButtons.add(oneMillionFiveHundredBtn);
                amountButtons.add(twoMillionBtn);
                amountButtons.add(twoMillionFiveHundredBtn);
                amountButtons.add(threeMillionBrn);
                amountButtons.add(threeMillionFiveHundredBtn);
                amountButtons.add(fourMillionBtn);
                amountButtons.add(fiveMillionBtn);
                editText.setText("4500000");
                break;
            case FIVE_MILLION:
                fiveMillionBtn.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.blue_accent));
                fiveMillionBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));


                amountButtons.add(fiveThousandsBtn);
                amountButtons.add(oneMillionButton);
                amountButtons.add(oneMillionFiveHundredBtn);
                amountButtons.add(twoMillionBtn);
                amountButtons.add(twoMillionFiveHundredBtn);
                amountButtons.add(threeMillionBrn);
                amountButtons.add(threeMillionFiveHundredBtn);
                amountButtons.add(fourMillionBtn);
                amountButtons.add(fourMillionFiveHundredBtn);
                editText.setText("5000000");
                break;
            case FIVE_HUNDRED:
                fiveThousandsBtn.setBackgroundColor(ContextCompat.getColor(getContext(),
                                R.color.blue_accent));
                fiveThousandsBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));


                amountButtons.add(oneMillionButton);
                amountButtons.add(oneMillionFiveHundredBtn);
                amountButtons.add(twoMillionBtn);
                amountButtons.add(twoMillionFiveHundredBtn);
                amountButtons.add(threeMillionBrn);
                amountButtons.add(threeMillionFiveHundredBtn);
                amountButtons.add(fourMillionBtn);
                amountButtons.add(fourMillionFiveHundredBtn);
                amountButtons.add(fiveMillionBtn);
                editText.setText("500000");
                break;

        }
        // Resets every queued button to the unselected colours, so after tapping TWO_MILLION only
        // twoMillionBtn keeps the accent background and brand stroke.
        for (MaterialButton button : amountButtons) {
            button.setBackgroundColor(ContextCompat.getColor(getContext(),
                            R.color.unselected_background));
            button.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.border_color));
        }
        // Clearing the list keeps the next call from recolouring buttons queued by this one, since
        // each case adds nine buttons.
        amountButtons.clear();
        // Pops the value peeked above and returns the stack to empty, which keeps the push and pop
        // pairs in onClick balanced.
        amountStack.pop();
    }

    /**
     * ButterKnife routes all fourteen listed ids here; besides the ten presets, they are the plus
     * and minus icons, the rules button and the submit button.
     */
    @Override
    @OnClick({R.id.one_milion_btn_increase_credit_fragment, R.id.two_million_btn_increase_credit_fragment, R.id.three_milion_rials_btn_increase_fragment,
            R.id.plus_iv_edit_text, R.id.minus_iv_edit_text, R.id.five_milions_rials_btn_increase_fragment, R.id.rules_btn_rules_layout,
            R.id.three_milion_five_hundred_btn_increase_fragment, R.id.four_milion_five_hundred_btn_increase_fragment,
            R.id.one_milion_five_hundred_btn_increase_fragment, R.id.two_milion_five_hundred_rials_btn_increase_fragment, R.id.four_milion_btn_increase_fragment,
            R.id.increase_credit_btn_increase_credit_fragment, R.id.five_thousands_btn_increase_credit_fragment})
    public void onClick(View view) {
        // Nothing happens unless BaseActivity.isClickAllowed returns true; this one check guards
        // every branch, including submit.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.one_milion_btn_increase_credit_fragment:
                    AnalyticsTracker.logEvent("one_milion_credit");
                    // Each preset branch logs its own event, pushes its CreditAmount and lets
                    // selectAmount update the colours and the field text.
                    amountStack.push(CreditAmount.ONE_MILLION);
                    selectAmount();
                    break;
                case R.id.two_million_btn_increase_credit_fragment:
                    AnalyticsTracker.logEvent("two_million_credit");
                    amountStack.push(CreditAmount.TWO_MILLION);
                    selectAmount();
                    break;
                case R.id.three_milion_rials_btn_increase_fragment:
                    AnalyticsTracker.logEvent("three_milion_credit");
                    amountStack.push(CreditAmount.THREE_MILLION);
                    selectAmount();
                    break;
                case R.id.plus_iv_edit_text:
                    AnalyticsTracker.logEvent("plus_credit");
                    // With an empty field the first plus press writes 500000; after that, each
                    // press parses the current value and adds 500000, so 1000000 becomes 1500000.
                    if (editText.getText().toString().length() < 1) {
                        String text = String.valueOf(500000);
                        editText.setText(text);
                    } else {
                        // Separators are removed before parsing; a value outside int range makes
                        // Integer.valueOf throw NumberFormatException.
                        int price = Integer.valueOf(AppUtils.removeSeparator(editText.getText().toString()));
                        String text = String.valueOf(price + 500000);
                        editText.setText(text);
                    }

                    break;
                case R.id.minus_iv_edit_text:
                    AnalyticsTracker.logEvent("minus_credit");
                    // Text shorter than six characters is cleared rather than parsed, so nothing
                    // below the 500000 step can be decremented.
                    if (editText.getText().toString().length() < 6) {
                        editText.setText("");
                    } else {
                        int price = Integer.valueOf(AppUtils.removeSeparator(editText.getText().toString()));
                        // Only values above 500000 are stepped down (1500000 becomes 1000000);
                        // exactly 500000 clears the field, which the watcher then treats as empty.
                        if (price > 500000) {
                            String text = String.valueOf(price - 500000);
                            editText.setText(text);
                        } else {
                            editText.setText("");
                        }
                    }
                    break;
                case R.id.five_milions_rials_btn_increase_fragment:
                    AnalyticsTracker.logEvent("five_milions_credit");
                    amountStack.push(CreditAmount.FIVE_MILLION);
                    selectAmount();
                    break;
                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logEvent("credit_rules");
                    AnalyticsTracker.logScreenView("IncreaseCreditRulesBottomSheet");
                    AnalyticsTracker.logScreenView("increase_credit_rules");
                    // Opens the rules dialog of type ADVANCE_BILL after logging the event and two
                    // screen views.
                    RulesDialog rulesDialog = new RulesDialog(getContext(), RulesType.ADVANCE_BILL);
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }
                    break;
                case R.id.three_milion_five_hundred_btn_increase_fragment:
                    AnalyticsTracker.logEvent("three_milion_five_hundred_credit");
                    amountStack.push(CreditAmount.THREE_MILLION_FIVE_HUNDRED);
                    selectAmount();
                    break;
                case R.id.two_milion_five_hundred_rials_btn_increase_fragment:
                    AnalyticsTracker.logEvent("two_milion_five_hundred_credit");
                    amountStack.push(CreditAmount.TWO_MILLION_FIVE_HUNDRED);
                    selectAmount();
                    break;
                case R.id.one_milion_five_hundred_btn_increase_fragment:
                    AnalyticsTracker.logEvent("one_milion_five_hundred_credit");
                    amountStack.push(CreditAmount.ONE_MILLION_FIVE_HUNDRED);
                    selectAmount();
                    break;
                case R.id.four_milion_five_hundred_btn_increase_fragment:
                    AnalyticsTracker.logEvent("four_milion_five_hundred_credit");
                    amountStack.push(CreditAmount.FOUR_MILLION_FIVE_HUNDRED);
                    selectAmount();
                    break;
                case R.id.four_milion_btn_increase_fragment:
                    AnalyticsTracker.logEvent("four_milion_credit");
                    amountStack.push(CreditAmount.FOUR_MILLION);
                    selectAmount();
                    break;
                case R.id.five_thousands_btn_increase_credit_fragment:
                    AnalyticsTracker.logEvent("five_thousands_credit");
                    amountStack.push(CreditAmount.FIVE_HUNDRED);
                    selectAmount();
                    break;
                case R.id.increase_credit_btn_increase_credit_fragment:
                    AnalyticsTracker.logEvent("increase_credit");
                    // Loading starts before the length check; the modulus failure branch below
                    // stops it again before returning.
                    increaseButton.startLoading();
                    // Uses the same five-character threshold as the text watcher, so this branch
                    // runs only when the button would be enabled.
                    if (editText.getText().toString().length() > 5) {
                        amount = AppUtils.removeSeparator(editText.getText().toString());
                        // The amount must be a whole multiple of 1000: 1500000 passes, while
                        // 1500500 leaves 500, shows the incorrect-price snackbar and returns
                        // before any input is disabled.
                        if (Integer.parseInt(amount)
                                % 1000 != 0) {
                            increaseButton.stopLoading();
                            ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.incorrect_price));
                            return;
                        }
                        // increase credit
                        BaseFragment.hideKeyboard(getContext(), view);
                        // Locks every amount control and the field while the request runs, so the
                        // amount cannot change before openPayment reads it; enableButtons undoes
                        // this.
                        oneMillionButton.setEnabled(false);
                        twoMillionBtn.setEnabled(false);
                        threeMillionBrn.setEnabled(false);
                        fiveThousandsBtn.setEnabled(false);
                        fiveMillionBtn.setEnabled(false);
                        fourMillionBtn.setEnabled(false);
                        oneMillionFiveHundredBtn.setEnabled(false);
                        twoMillionFiveHundredBtn.setEnabled(false);
                        threeMillionFiveHundredBtn.setEnabled(false);
                        fourMillionFiveHundredBtn.setEnabled(false);
                        editText.setEnabled(false);
                        minusIv.setEnabled(false);
                        plusIv.setEnabled(false);
                        if (amount != null) {
                            RequestFactory creditService = DataManager.getInstance().getRequestFactory();
                            // The callable runs on the io scheduler and is wrapped by
                            // CommonUtils.handleErrors, then by CommonUtils.retryWithDelayOn with
                            // the arguments 2 and 2000, and its result is delivered on the main
                            // thread where views may be touched.
                            Single<BillItemsResult> request = CommonUtils.retryWithDelayOn(2, 2000,
                                    CommonUtils.handleErrors(creditService,
                                            Single.fromCallable(new IncreaseCreditCallable(creditService, amount))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())), Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                            // Both callbacks stop the loading state and re-enable the inputs
                            // first, so the screen is usable again whether the request succeeds or
                            // fails.
                            DisposableSingleObserver<BillItemsResult> observer = new DisposableSingleObserver<BillItemsResult>() {
                                @Override
                                public void onSuccess(BillItemsResult result) {
                                    // the raise is paid in advance, as a bill, at the checkout
                                    increaseButton.stopLoading();
                                    enableButtons(IncreaseCreditFragment.this);
                                    // Runs after the inputs are re-enabled and reads the amount
                                    // field set before the request, so that field must not be
                                    // changed in between.
                                    openPayment(result);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    increaseButton.stopLoading();
                                    enableButtons(IncreaseCreditFragment.this);
                                    // Failures are passed to the inherited handleError once the
                                    // controls are back in their normal state.
                                    handleError(e);
                                }
                            };
                            // Subscribing starts the request; adding the observer right after ties
                            // its lifetime to this view through onDestroyView.
                            request.subscribe(observer);
                            disposables.add(observer);
                        }

                    }
                    break;
            }
        }
    }

    /** The checkout for the advance bill of the raise, paid from the wallet or by card. */
    public final void openPayment(BillItemsResult result) {
        // Builds the checkout for the bill returned by the request, so result must carry
        // getResult().getData() with a bill id and a payment id.
        ChoosingTypeOfPaymentFragment fragment = new ChoosingTypeOfPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("purchase_type", PurchaseType.BILL);
        bundle.putSerializable("bill_id", result.getResult().getData().getBillId());
        bundle.putSerializable("payment_id", result.getResult().getData().getPaymentId());
        // Parses the amount field as a long for display, so openPayment must run only after
        // onClick has set amount to digits.
        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(requireContext(), Long.parseLong(amount)));
        // The current MSISDN from DeviceUtils is passed with a leading "0".
        bundle.putString("phone_number", "0".concat(DeviceUtils.getCurrentMsisdn(requireContext())));
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).showFullPageLayout();
        // The same slide-up and slide-down animations are used for entering and leaving, including
        // the pop transitions.
        FragmentTransaction transaction = CommonUtils.animatedTransaction(requireActivity().getSupportFragmentManager(),
                R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.replace(R.id.container_full_page, fragment);
        // Putting the transaction on the back stack lets Back remove the checkout and return to
        // this screen.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Re-enables the same ten preset buttons, the field and the two step icons that the submit
     * branch disabled; it is static and takes the fragment because the observer callbacks call it
     * with IncreaseCreditFragment.this.
     */
    public static void enableButtons(IncreaseCreditFragment increaseCreditFragment) {
        increaseCreditFragment.oneMillionButton.setEnabled(true);
        increaseCreditFragment.oneMillionFiveHundredBtn.setEnabled(true);
        increaseCreditFragment.twoMillionBtn.setEnabled(true);
        increaseCreditFragment.twoMillionFiveHundredBtn.setEnabled(true);
        increaseCreditFragment.threeMillionBrn.setEnabled(true);
        increaseCreditFragment.threeMillionFiveHundredBtn.setEnabled(true);
        increaseCreditFragment.fiveMillionBtn.setEnabled(true);
        increaseCreditFragment.fourMillionFiveHundredBtn.setEnabled(true);
        increaseCreditFragment.fourMillionBtn.setEnabled(true);
        increaseCreditFragment.fiveThousandsBtn.setEnabled(true);
        increaseCreditFragment.editText.setEnabled(true);
        increaseCreditFragment.minusIv.setEnabled(true);
        increaseCreditFragment.plusIv.setEnabled(true);
    }


    @Override
    public void onDestroy() {
        // Only calls the superclass; the request observers are disposed in onDestroyView instead.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposes every pending request observer when the view goes away, so late results cannot
        // touch views that were unbound.
        clearDisposables(disposables);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs the screen view each time the fragment resumes, with the class simple name as the
        // screen class, in addition to the views logged once in onCreateView.
        AnalyticsTracker.logScreenView("increase_credit", IncreaseCreditFragment.class.getSimpleName());
    }
}
