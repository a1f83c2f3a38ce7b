/*
 * Lets the user send credit from their line to another phone number. Each amount button clears
 * levelStack and pushes one AmountLevel. After every allowed click, onClick highlights the button
 * for the stack top, greys the others, copies the top into selectedLevel and re-evaluates the
 * confirm button, which onValidated also drives from the phone field's validation. Confirming
 * first fetches the target's SIM type, and only for a prepaid line calls transferCredit, which
 * reads selectedLevel, the typed price and pendingPhoneNumber. Pending requests live in
 * disposables, which onDestroyView disposes together with the bound views.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.transfer_credit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.data.model.operator_service.TransferCreditRequestBody;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.sim.SimType;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;
import ir.nortetec.ecareapp.ui.widgets.PriceEditText;

import java.util.ArrayList;
import java.util.Stack;


import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.model.home.AmountLevel;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import androidx.core.content.ContextCompat;

/**
 * Both interfaces route back into this instance: every tap handled here goes through onClick, and
 * the phone field reports its validation result through onValidated.
 */
public class TransferCreditFragment extends BaseFullBottomSheetStyleFragment implements View.OnClickListener, PhoneNumberEditText.PhoneNumberListener {

    //Tag
    public static final String TAG = TransferCreditFragment.class.getSimpleName();

    //Binding
    @BindView(R.id.confirm_btn_transfer_card_fragment)
    public LoadingButton confirmButton;
    @BindView(R.id.desired_amount_ll_transfer_credit_fragment)
    public LinearLayout desiredLl;
    @BindView(R.id.fifty_thousands_btn_transfer_credit_fragment)
    public MaterialButton fiftyThousandsBtn;
    @BindView(R.id.one_hundred_amount_btn_transfer_credit_fragment)
    public MaterialButton oneHundredBtn;
    @BindView(R.id.one_thousands_btn_transfer_credit_fragment)
    public MaterialButton oneThousandBtn;
    @BindView(R.id.phone_number_edt)
    public PhoneNumberEditText phoneNumberEt;
    @BindView(R.id.price_edt)
    public PriceEditText priceEditText;
    @BindView(R.id.rial_format_price_tv)
    public TextView rialFormatTv;
    @BindView(R.id.seventy_thousands_btn_transfer_credit_fragment)
    public MaterialButton seventyThousandsBtn;
    @BindView(R.id.three_thousands_btn_transfer_credit_fragment)
    public MaterialButton threeThousandsBtn;
    @BindView(R.id.two_thousands_btn_transfer_credit_fragment)
    public MaterialButton twoThousandsBtn;

    //Properties
    public Unbinder unbinder;
    /**
     * Holds the chosen preset. Each amount button clears it before pushing, so it has at most one
     * entry, and an empty stack means no amount has been picked.
     */
    public Stack<AmountLevel> levelStack = new Stack<>();
    /**
     * Copy of the stack top, made after each click. It stays null until an amount button is
     * pressed, and confirm refuses to proceed while it is null.
     */
    public AmountLevel selectedLevel;
    /**
     * Scratch list filled with the five buttons that are not the chosen one, restyled as
     * unselected, then cleared at the end of the same click.
     */
    public ArrayList<MaterialButton> unselectedButtons = new ArrayList<>();
    /**
     * Latest result from onValidated. It starts true, so updateConfirmButton can enable the button
     * before the field has reported anything.
     */
    public boolean numberValid = true;
    /**
     * Created in onViewCreated and disposed and set to null in onDestroyView, so it lives only as
     * long as the view.
     */
    public CompositeDisposable disposables;

    /**
     * Matched in onActivityResult to recognise the contact picker's result.
     */
    public int contactPickRequestCode = 1000;

    /**
     * Number captured when confirm is pressed. transferCredit sends this, not the live field text.
     */
    public String pendingPhoneNumber = "";
    public String selectedAmountValue = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transfer_credit, container, false);

        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        // A fresh container is made for each view, since onDestroyView disposes the previous one,
        // and an item added to a disposed CompositeDisposable is disposed at once.
        disposables = new CompositeDisposable();

        phoneNumberEt.setHint(getActivity().getString(R.string.transfer_credit_hint));
        phoneNumberEt.setPhoneNumberListener(this);

        // Starts disabled. Only updateConfirmButton enables it, once a level is chosen and a valid
        // number of at least ten characters is entered.
        disableConfirmButton();
    }

    @Override
    public void onDestroyView() {
        BaseFullBottomSheetStyleFragment.hideKeyboard(requireContext(), priceEditText);
        // Disposing cancels an in-flight SIM type check or transfer, so their callbacks do not
        // reach views that are about to be unbound.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
            disposables = null;
        }
        // The full page is hidden only when the back stack is empty.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            ((MainActivity) getActivity()).hideFullPageLayout();
        }
        super.onDestroyView();
        // Unbinding happens after super and releases the ButterKnife view references; the bound
        // fields must not be used after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsTracker.logScreenView("transfer_credit", TransferCreditFragment.class.getSimpleName());
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // The whole handler, including the restyling after the switch, runs only when the activity
        // permits the click; otherwise the tap is ignored.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.confirm_btn_transfer_card_fragment:
                    AnalyticsTracker.logEvent("confirm_transfer_credit");
                    // Checks run in order: a level must be chosen, then a non-empty number. Each
                    // failure shows its own snackbar and no request is made.
                    if (selectedLevel == null) {
                        ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.error));
                    } else if (phoneNumberEt.getText().toString() == null || phoneNumberEt.getText().toString().isEmpty()) {
                        ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.enter_phone_number));
                    } else {
                        String str = phoneNumberEt.getText().toString();

                        CompositeDisposable compositeDisposable = disposables;
                        // The SIM type is asked for the normalized form of the typed number, the
                        // same normalization transferCredit later applies to pendingPhoneNumber.
                        Single<SimTypeResult> getSimTypeObservable = DataManager.getInstance().getOperatorService().getSimType(AppUtils.normalizePhoneNumber(str));
                        Scheduler scheduler = Schedulers.io();
                        // The request is subscribed on the io scheduler and observed on the main
                        // thread before being wrapped for retries.
                        Single<SimTypeResult> observable = getSimTypeObservable.subscribeOn(scheduler)
                                .observeOn(AndroidSchedulers.mainThread());

                        // The single is passed through CommonUtils.retryWithDelayOn with 2 and
                        // 2000, using the same io scheduler.
                        Single<SimTypeResult> singleWithRetry = CommonUtils.retryWithDelayOn(2, 2000, observable, scheduler);

                        DisposableSingleObserver<SimTypeResult> simTypeObserver = new DisposableSingleObserver<SimTypeResult>() {
                            @Override
                            public void onSuccess(SimTypeResult result) {
                                // credit goes only to another prepaid line
                                if (!SimType.PREPAID.toString().equals(result.getResult().getData().getSimType())) {
                                    confirmButton.stopLoading();
                                    showErrorSnackbar(getString(R.string.transfer_credit_prepaid_only));
                                    return;
                                }
                                // Only a prepaid target reaches the transfer. The loading state
                                // keeps running here and is stopped by transferCredit's own
                                // callbacks.
                                transferCredit();
                            }

                            @Override
                            public void onError(Throwable e) {
                                confirmButton.stopLoading();
                                showError(e);
                            }
                        };
                        singleWithRetry.subscribe(simTypeObserver);
                        // Added to disposables right after subscribing so onDestroyView can cancel
                        // it.
                        compositeDisposable.add(simTypeObserver);

                        pendingPhoneNumber = phoneNumberEt.getText().toString();

                        // Loading starts once the request is issued, and every callback path above
                        // stops it.
                        confirmButton.startLoading();
                    }
                    break;

                // Each preset case clears the stack and pushes a single level, so the latest tap
                // replaces any earlier choice; the restyling after the switch then acts on it.
                case R.id.one_hundred_amount_btn_transfer_credit_fragment:
                    AnalyticsTracker.logEvent("one_hundred_transfer_credit");

                    selectedAmountValue = "100000";
                    clearLevelStack();
                    levelStack.push(AmountLevel.TEN);
                    break;
                case R.id.seventy_thousands_btn_transfer_credit_fragment:
                    AnalyticsTracker.logEvent("seventy_thousands_transfer_credit");

                    selectedAmountValue = "70000";
                    clearLevelStack();
                    levelStack.push(AmountLevel.SEVEN);
                    break;
                case R.id.fifty_thousands_btn_transfer_credit_fragment:
                    AnalyticsTracker.logEvent("fifty_thousands_transfer_credit");

                    selectedAmountValue = "50000";
                    clearLevelStack();
                    levelStack.push(AmountLevel.FIVE);
                    break;
                case R.id.three_thousands_btn_transfer_credit_fragment:
                    AnalyticsTracker.logEvent("three_thousands_transfer_credit");

                    selectedAmountValue = "30000";
                    clearLevelStack();
                    levelStack.push(AmountLevel.THREE);
                    break;
                case R.id.two_thousands_btn_transfer_credit_fragment:
                    AnalyticsTracker.logEvent("two_thousands_transfer_credit");

                    selectedAmountValue = "20000";
                    clearLevelStack();
                    levelStack.push(AmountLevel.TWO);
                    break;
                case R.id.one_thousands_btn_transfer_credit_fragment:
                    AnalyticsTracker.logEvent("one_thousands_transfer_credit");

                    clearLevelStack();
                    selectedAmountValue = "10000";
                    levelStack.push(AmountLevel.ONE);
                    break;
                case R.id.plus_iv_edit_text:
                    // Plus steps the typed amount up by 1000: a field that reads 5000 after
                    // AppUtils.removeSeparator becomes 6000, and an empty field becomes 1000.
                    if (priceEditText.getText().toString().length() >= 1) {
                        int n = Integer.valueOf(AppUtils.removeSeparator(priceEditText.getText().toString()));
                        n += 1000;
                        priceEditText.setText(String.valueOf(n));
                    } else {
                        priceEditText.setText(String.valueOf(1000));
                    }
                    break;

                case R.id.minus_iv_edit_text:
                    // Minus never leaves a value at or below 50000. Text shorter than six
                    // characters is cleared, as is any value of 50000 or less. 51000 steps down to
                    // 50000, and pressing again clears it.
                    if (priceEditText.getText().toString().length() >= 6) {
                        int n = Integer.valueOf(AppUtils.removeSeparator(priceEditText.getText().toString()));
                        if (n > 50000) {
                            n -= 1000;
                            priceEditText.setText(String.valueOf(n));
                        } else {
                            priceEditText.setText("");
                        }
                    } else {
                        priceEditText.setText("");
                    }
                    break;
                case R.id.select_from_contacts_iv:
                    AnalyticsTracker.logEvent("select_contacts_transfer_credit");

                    BaseFullBottomSheetStyleFragment.hideKeyboard(getContext(), view);
                    // On API 30 and above, the picker waits for READ_CONTACTS, requested with code
                    // 23, which onRequestPermissionsResult checks; below that the picker opens at
                    // once.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 23);
                        } else {
                            launchContactPicker();
                        }
                    } else {
                        launchContactPicker();
                    }
                    break;
                case R.id.close_transfer_credit_fragment:
                    BaseFullBottomSheetStyleFragment.hideKeyboard(requireContext(), view);
                    // Closing goes through the base class's background-click handling after the
                    // keyboard is hidden.
                    onBackgroundClick(view);
                    break;
                default:
                    // Unlisted ids are handed to the base class; the code after the switch still
                    // runs for them.
                    super.onClick(view);
                    break;
            }
            // Restyling runs after every allowed click, not only amount clicks, and uses whatever
            // level is on top. With an empty stack nothing is restyled and selectedLevel keeps its
            // value.
            if (!levelStack.isEmpty()) {
                switch (levelStack.peek()) {
                    case TEN:
                        oneHundredBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_accent));
                        oneHundredBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                        oneHundredBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 1.5f));
                        unselectedButtons.add(oneThousandBtn);
                        unselectedButtons.add(twoThousandsBtn);
                        unselectedButtons.add(threeThousandsBtn);
                        unselectedButtons.add(fiftyThousandsBtn);
                        unselectedButtons.add(seventyThousandsBtn);

                        // For the hundred level, an empty price field disables confirm here; the
                        // update after the switch can still enable it when the number length and
                        // validation allow.
                        if (priceEditText.getText().toString().isEmpty()) {
                            disableConfirmButton();
                        } else {
                            updateConfirmButton();
                        }
                        break;
                    case SEVEN:
                        seventyThousandsBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_accent));
                        seventyThousandsBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                        seventyThousandsBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 1.5f));
                        unselectedButtons.add(oneThousandBtn);
                        unselectedButtons.add(twoThousandsBtn);
                        unselectedButtons.add(threeThousandsBtn);
                        unselectedButtons.add(fiftyThousandsBtn);
                        unselectedButtons.add(oneHundredBtn);
                        break;
                    case FIVE:
                        fiftyThousandsBtn.setBackgroundColor((ContextCompat.getColor(getContext(), R.color.blue_accent)));
                        fiftyThousandsBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                        fiftyThousandsBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 1.5f));
                        unselectedButtons.add(oneThousandBtn);
                        unselectedButtons.add(twoThousandsBtn);
                        unselectedButtons.add(threeThousandsBtn);
                        unselectedButtons.add(seventyThousandsBtn);
                        unselectedButtons.add(oneHundredBtn);
                        break;
                    case THREE:
                        threeThousandsBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_accent));
                        threeThousandsBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                        threeThousandsBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 1.5f));
                        unselectedButtons.add(oneThousandBtn);
                        unselectedButtons.add(twoThousandsBtn);
                        unselectedButtons.add(fiftyThousandsBtn);
                        unselectedButtons.add(seventyThousandsBtn);
                        unselectedButtons.add(oneHundredBtn);
                        break;
                    case TWO:
                        twoThousandsBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_accent));
                        twoThousandsBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                        twoThousandsBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 1.5f));
                        unselectedButtons.add(oneThousandBtn);
                        unselectedButtons.add(threeThousandsBtn);
                        unselectedButtons.add(fiftyThousandsBtn);
                        unselectedButtons.add(seventyThousandsBtn);
                        unselectedButtons.add(oneHundredBtn);
                        break;
                    case ONE:
                        oneThousandBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_accent));
                        oneThousandBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                        oneThousandBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 1.5f));
                        unselectedButtons.add(twoThousandsBtn);
                        unselectedButtons.add(threeThousandsBtn);
                        unselectedButtons.add(fiftyThousandsBtn);
                        unselectedButtons.add(seventyThousandsBtn);
                        unselectedButtons.add(oneHundredBtn);
                        break;
                }
                // selectedLevel follows the stack top; confirm checks it, and getAmountValue maps
                // it to an amount.
                selectedLevel = levelStack.peek();
                for (MaterialButton btn : unselectedButtons) {
                    btn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.unselected_background));
                    btn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.border_color));
                    btn.setStrokeWidth(AppUtils.dpToPx(getContext(), 1.5f));

                    // Clickability of the unselected buttons is changed only while the confirm
                    // button is not clickable; otherwise it is left as it is.
                    if (!confirmButton.isClickable()) {
                        btn.setClickable(!confirmButton.isEnabled());
                    }
                }
                // Cleared so the next click starts with an empty list.
                unselectedButtons.clear();
            }
            // Runs for every allowed click, so confirm is re-evaluated after any tap, including
            // the contacts and close taps.
            updateConfirmButton();
            // The desired-amount layout is hidden after any other click, such as another preset or
            // confirm; hundred, plus and minus leave its visibility unchanged.
            if (view.getId() != R.id.one_hundred_amount_btn_transfer_credit_fragment && view.getId() != R.id.plus_iv_edit_text &&
                    view.getId() != R.id.minus_iv_edit_text) {
                desiredLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request can deliver empty arrays; that case is treated as a denial.
        int firstResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
        String firstPermission = permissions.length > 0 ? permissions[0] : null;

        // Only code 23, the contacts request made from onClick, is handled. On denial an error
        // snackbar is shown and the picker is not opened.
        if (requestCode == 23) {
            if (firstResult == PackageManager.PERMISSION_GRANTED) {
                launchContactPicker();
            } else {
                ((BaseActivity) requireActivity()).showErrorSnackbar("مجوز دسترسی داده نشد");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String logMessage = "onActivityResult : data =>" + data;

        // Any result other than OK for the contact-picker code, such as a cancelled pick, skips
        // this block and only reaches the base class.
        if (requestCode == contactPickRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri contactData = data.getData();
                String[] PROJECTION = {CommonDataKinds.Phone.NUMBER};
                Cursor cursor = getContext().
                        getContentResolver().query(contactData, PROJECTION, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        // The query projects Phone.NUMBER and reads Phone.DATA; in
                        // ContactsContract both name the same data1 column, so the index is found.
                        int column = cursor.getColumnIndex(CommonDataKinds.Phone.DATA);
                        String phoneNumber = cursor.getString(column);
                        phoneNumber = AppUtils.normalizePhoneNumber(phoneNumber);
                        // Numbers that the normalizer turns into an empty string are rejected with
                        // a toast instead of filling the field.
                        if (phoneNumber.isEmpty()) {
                            Toast.makeText(getContext(), getString(R.string.selected_number_is_not_valid), Toast.LENGTH_SHORT).show();
                        } else {
                            // A valid pick replaces whatever was typed in the phone field.
                            phoneNumberEt.setText(phoneNumber);
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
                    }

                } finally {
                    // The cursor is closed in finally, so it is released even if reading the
                    // column throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Sends the chosen amount (or the typed one, for the desired amount) to the checked number. */
    public final void transferCredit() {
        TransferCreditRequestBody body = new TransferCreditRequestBody();
        String typedAmount = AppUtils.removeSeparator(priceEditText.getText().toString());
        // For the hundred level the typed amount wins when present: a field that reads 120000
        // sends 120000, and an empty one sends 100000. Any other level, say FIVE, sends
        // getAmountValue's 50000 whatever was typed.
        body.setAmount(Integer.valueOf(selectedLevel == AmountLevel.TEN && !typedAmount.isEmpty() ? typedAmount : getAmountValue()));
        // The target is the number captured at confirm time, normalized the same way as for the
        // SIM type check.
        body.setPhoneNumber(AppUtils.normalizePhoneNumber(pendingPhoneNumber));
        DisposableSingleObserver<ResultWithOutData> transferObserver = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                confirmButton.stopLoading();
                showSuccessSnackbar(getString(R.string.transfer_credit_success));
                // After a success, a local broadcast with action updater_after_purchase is sent
                // through LocalBroadcastManager for any receivers that listen for it.
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("updater_after_purchase"));
            }

            @Override
            public void onError(Throwable e) {
                confirmButton.stopLoading();
                showError(e);
            }
        };
        // Retried the same way as the SIM type check, with 2 and 2000 on the io scheduler.
        CommonUtils.retryWithDelayOn(2, 2000, DataManager.getInstance().getOperatorService().transferCredit(body), Schedulers.io())
                .subscribe(transferObserver);
        // Tracked in disposables so onDestroyView can cancel it.
        disposables.add(transferObserver);
    }

    public final void launchContactPicker() {
        AnalyticsTracker.logClick(new ClickTracker("select_from_contacts_transfer_credit", TAG));
        // ACTION_PICK with the phone content type lets the user choose one phone entry, whose URI
        // comes back in onActivityResult under contactPickRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, contactPickRequestCode);
    }

    /**
     * Empties the stack so the next push becomes the only level.
     */
    public final void clearLevelStack() {
        if (levelStack != null) {
            levelStack.clear();
        }
    }

    /**
     * Maps the chosen level to its preset amount as text; for example, SEVEN gives 70000. With no
     * level, or a level outside the six cases, it returns an empty string. Confirm proceeds only
     * with a non-null level, so for the levels the buttons push, transferCredit gets one of the
     * six values.
     */
    public final String getAmountValue() {
        if (selectedLevel != null) {
            switch (selectedLevel) {
                case TEN:
                    return "100000";
                case SEVEN:
                    return "70000";
                case FIVE:
                    return "50000";
                case THREE:
                    return "30000";
                case TWO:
                    return "20000";
                case ONE:
                    return "10000";
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Only disables the button; enabling is left to updateConfirmButton.
     */
    public final void disableConfirmButton() {
        confirmButton.setEnabled(false);
    }

    /**
     * Enables confirm only when the phone text has at least ten characters and a level is chosen,
     * and then it follows numberValid. When either check fails it returns and leaves the current
     * state, so a button that is already enabled stays enabled.
     */
    public final void updateConfirmButton() {
        if (phoneNumberEt.getText().toString().length() < 10) return;
        else if (levelStack.isEmpty()) return;

        confirmButton.setEnabled(numberValid);
    }

    @Override
    public void onValidated(boolean valid, String inputNumber) {
        numberValid = valid;
        if (numberValid) {
            BaseFullBottomSheetStyleFragment.hideKeyboard(requireContext(), requireView());
            updateConfirmButton();
            rialFormatTv.setVisibility(View.VISIBLE);
        } else {
            disableConfirmButton();
            rialFormatTv.setVisibility(View.INVISIBLE);
        }
    }
}
