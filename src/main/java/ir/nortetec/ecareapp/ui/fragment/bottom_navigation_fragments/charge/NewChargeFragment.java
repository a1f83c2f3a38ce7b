/*
 * Shows a bottom sheet for buying a mobile top-up charge. It builds a carousel of charge types and
 * a grid of prices from the app config, picks the target number from the stored account lines or
 * from the user, and then branches on the fragment arguments into one of several entry modes.
 * These modes are charge panel, convert to postpaid, campaign amount, preselected charge type, or
 * default. Clicks on the buy button check the amount against the configured step, minimum, maximum
 * and multiple limits, and may first fetch the line's sim type. goToPayment then reads the shared
 * fields chargeType, amountText, amountSelected, dynamicCharge and phoneNumber to build the
 * payment request. Views are bound in onCreateView before any other method touches them, and
 * onDestroyView cancels pending requests and scroll callbacks before unbinding.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.fragment.app.FragmentManager;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.fcm.ExtraInfo;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.data.model.payment.BuyChargeByWalletRequestBody;
import ir.nortetec.ecareapp.data.model.topUp.TopUpModel;
import ir.nortetec.ecareapp.data.model.topUp.TopUpTypeModel;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity;
import ir.nortetec.ecareapp.ui.adapter.charges_adapter.ChargeTypeAdapter;
import ir.nortetec.ecareapp.ui.adapter.charges_adapter.PriceAdapter;
import ir.nortetec.ecareapp.ui.adapter.charges_adapter.RTLLinearLayout;
import ir.nortetec.ecareapp.ui.adapter.charges_adapter.RtlGridLayoutManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.EnterPhoneNumberBottomSheetFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;
import ir.nortetec.ecareapp.ui.widgets.PriceEditText;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import com.google.gson.Gson;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.SimTypeSubscribe;
import ir.nortetec.ecareapp.ui.model.ChargeOpenSource;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.model.ChargeKind;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import androidx.fragment.app.FragmentTransaction;

/**
 * The fragment itself is registered as the type adapter's listener; the price grid adapters are
 * given an inner PriceSelectionListener instead, so the fragment's own onPriceSelected is reached
 * only through applyFixedAmount.
 */
public class NewChargeFragment extends BaseFullBottomSheetStyleFragment implements View.OnClickListener, ChargeTypeAdapter.TypeSelectionListener, PriceAdapter.OnPriceSelectedListener {
    public static final String TAG = NewChargeFragment.class.getSimpleName();

    /*UI components*/
    @BindView(R.id.buy_charge_btn_new_charge_fragment)
    public MaterialButton buyBtn;
    @BindView(R.id.header_title_tv_new_charge_fragment)
    public MaterialTextView headerTitleTv;
    @BindView(R.id.rial_format_price_tv)
    public TextView rialFormatTv;
    @BindView(R.id.charge_type_rv_new_charge_fragment)
    public RecyclerView typeRv;
    @BindView(R.id.price_rv_new_charge_fragment)
    public RecyclerView priceRv;
    @BindView(R.id.holder_scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.desired_amount_ll_new_charge_fragment)
    public LinearLayout desiredLinearLayout;
    @BindView(R.id.phone_number_ll_new_charge_fragment)
    public LinearLayout phoneNumberHolderLL;
    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;
    @BindView(R.id.close_charge_buy_fragment)
    public ImageView closeBottomSheet;
    @BindView(R.id.phone_number_edt)
    public PhoneNumberEditText phoneNumberEt;
    @BindView(R.id.price_edt)
    public PriceEditText priceEditText;
    @BindView(R.id.price_border_view_new_charge_fragment)
    public View priceBorder;
    @BindView(R.id.type_border_new_charge_fragment)
    public View typeBorder;
    @BindView(R.id.acl_holder_cv_new_charge_fragment)
    public CardView aclHolderCv;

    /*Inner logic components*/
    public List<LoginData.Result.Data.Acl> acls;
    /**
     * Top-up types read from the app config; the hidden flags set on these entries in
     * onViewCreated decide which types appear in the carousel and which one supplies the default
     * prices.
     */
    public List<ConfigResult.Result.Data.TopUpTypes> topUpTypes;
    public PriceAdapter priceAdapter;
    public ChargeTypeAdapter typeAdapter;
    public Unbinder unbinder;

    /**
     * youthEnabled and ladiesEnabled become true only after a sim-type check in onClick finds a
     * prepaid line; dynamicCharge marks a custom amount, which is sent as the DYNAMIC recharge
     * type.
     */
    public boolean youthEnabled = false, ladiesEnabled = false, fromChargePanel = false, fromHome = false,
            noOpenSource = false, isAnarestan = false, amountSelected = false, dynamicCharge = false, fromConvertToPostPaid = false;
    /**
     * Snapshot of the shown number taken at the end of onViewCreated; updateAmountForNumber
     * compares a newly checked number against it.
     */
    public String previousNumber = "";
    public String phoneNumber;
    public String chargeType = ChargeKind.NORMAL.name();
    /**
     * Amount handed to payment. It can hold thousand separators when copied from the amount field,
     * and it is "0" when that field is empty.
     */
    public String amountText = "0";
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String chargeTypeExtra = "", chargeTypeName = "";
    /**
     * Limits shared by every type. The loop in onViewCreated keeps the last positive value found
     * across all types, hidden ones included, so if NORMAL has min 10000 and a later type has min
     * 20000, minAmount ends at 20000.
     */
    public int stepAmount = 0, minAmount = 0, maxAmount = 0, usedAmount = 0, baseAmount = 0, multipleAmount = 0;
    public long selectedAmount = 0;
    public String maxAmountError = "", multipleAmountError = "";

    /**
     * Posted with delays in onViewCreated and removed in onDestroyView, so they cannot scroll a
     * view that is gone.
     */
    public Runnable typeScrollRunnable, priceScrollRunnable;
    public int defaultTypeIndex = 0;
    public Handler carouselHandler = new Handler(), priceHandler = new Handler();

    /**
     * Last validity reported by the phone number field in charge panel mode; amount changes reuse
     * it so the buy button is never enabled for an invalid number.
     */
    public boolean buyEnabledState = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_charge_fragment, container, false);
        // Pans instead of resizing when the keyboard opens; charge panel mode switches this to
        // ADJUST_NOTHING further on.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // With arguments but no "open_charge" key, noOpenSource is set; with no arguments at all,
        // both fromHome and noOpenSource stay false. This matters because onViewCreated searches
        // for a prepaid line only when both flags are false.
        if (getArguments() != null) {
            String chargeOpenSourceString = getArguments().getString("open_charge");
            if (chargeOpenSourceString != null) {
                if (chargeOpenSourceString.equals(ChargeOpenSource.FROM_HOME.toString()))
                    fromHome = true;
            } else {
                noOpenSource = true;
            }
        }
        // Every @BindView field is null until this call, and the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // Initial subscription kind of the device's own number; when it is Anarestan, the ladies
        // and youth types are hidden below, and checkSimType later recomputes the flag for any
        // other number.
        isAnarestan = ((BaseActivity) requireActivity()).isAnaRestanSubscription(DeviceUtils.getCurrentMsisdn(requireContext()));
        phoneNumber = DeviceUtils.getCurrentMsisdn(requireContext().getApplicationContext());
        topUpTypes = MciApp.instance.getConfigResult().getResult().getData().getTopUpTypes();
        if (topUpTypes != null) {
            // Assumes the config list has at least one entry.
            String firstTopUpType = topUpTypes.get(0).getType();
            int topUpTypesSize = MciApp.instance.getConfigResult().getResult().getData().getTopUpTypes().size();
            List<TopUpModel> selectedModels = new ArrayList<>();
            List<TopUpTypeModel> typeModels = new ArrayList<>();
            // A type with null or empty amounts is hidden so it neither shows in the carousel nor
            // becomes the default price list.
            for (int i = 0; i < topUpTypes.size(); i++) {
                if (topUpTypes.get(i).getAmounts() == null) topUpTypes.get(i).setHidden(true);
                if (topUpTypes.get(i).getAmounts() != null && topUpTypes.get(i).getAmounts().isEmpty())
                    topUpTypes.get(i).setHidden(true);
            }
            if (isAnarestan) {
                for (int i = 0; i < topUpTypes.size(); i++) {
                    if (topUpTypes.get(i).getType().equals(ChargeKind.LADIES.name()) ||
                            topUpTypes.get(i).getType().equals(ChargeKind.YOUTH.name())) {
                        topUpTypes.get(i).setHidden(true);
                    }
                }
            }
            // Only visible types become carousel models, but the limit fields below are taken from
            // every type.
            for (ConfigResult.Result.Data.TopUpTypes tpTp : topUpTypes) {
                if (!tpTp.isHidden()) {
                    String type = tpTp.getType();
                    String title = tpTp.getTitle();
                    String backGround = tpTp.getIcon();
                    typeModels.add(new TopUpTypeModel(type, title, backGround));
                }
                if (tpTp.getStepAmount() > 0)
                    stepAmount = tpTp.getStepAmount();
                if (tpTp.getMinAmount() > 0)
                    minAmount = tpTp.getMinAmount();
                if (tpTp.getMaxAmount() > 0)
                    maxAmount = tpTp.getMaxAmount();
                if (tpTp.getMultipleAmount() > 0)
                    multipleAmount = tpTp.getMultipleAmount();
                if (tpTp.getMaxAmountError() != null)
                    maxAmountError = tpTp.getMaxAmountError();
                if (tpTp.getMultipleAmountError() != null)
                    multipleAmountError = tpTp.getMultipleAmountError();
            }
            List<Integer> selectedAmounts = new ArrayList<>();
            String selectedTopUpType = "";
            // The first visible type that has amounts becomes the default, and its first amount is
            // preselected in amountText.
            for (ConfigResult.Result.Data.TopUpTypes tpType : topUpTypes) {
                if (!tpType.isHidden()) {
                    if (tpType.getAmounts() != null && !tpType.getAmounts().isEmpty()) {
                        amountText = String.valueOf(tpType.getAmounts().get(0));
                        selectedAmounts.addAll(tpType.getAmounts());
                        selectedTopUpType = tpType.getType();
                        break;
                    }
                }
            }
            // The -1 entry is the "desired amount" cell of the NORMAL grid; PriceSelectionListener
            // opens the amount field when it is picked.
            if (selectedTopUpType.equals(ChargeKind.NORMAL.name())) {
                selectedAmounts.add(-1);
            }
            // Only the first model starts selected, matching amountText. For NORMAL amounts
            // [10000, 20000, 50000] the models are 10000 (selected), 20000, 50000 and -1.
            for (int i = 0; i < selectedAmounts.size(); i++) {
                int a = selectedAmounts.get(i);
                if (i == 0) {
                    selectedModels.add(new TopUpModel(a, selectedTopUpType, true));
                } else {
                    selectedModels.add(new TopUpModel(a, selectedTopUpType, false));
                }
            }
            PriceSelectionListener priceSelectionListener = new PriceSelectionListener(selectedModels);
            if (firstTopUpType.equalsIgnoreCase("NORMAL")) {
            }
            // The price grid shows three columns and reports taps to the PriceSelectionListener
            // that shares the same model list.
            priceAdapter = new PriceAdapter(selectedModels, priceSelectionListener);
            priceRv.setLayoutManager(new RtlGridLayoutManager(requireContext(), 3));
            priceRv.setAdapter(priceAdapter);
            typeAdapter = new ChargeTypeAdapter(typeModels);
            typeAdapter.listener = this;

            LinearLayoutManager typeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);

            typeRv.setLayoutManager(new RTLLinearLayout(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            // This second call replaces the manager set on the previous line, so the carousel uses
            // the reversed horizontal LinearLayoutManager.
            typeRv.setLayoutManager(typeLayoutManager);

            // defaultTypeIndex is still 0 at this point, because the argument branches that change
            // it run further down.
            typeRv.smoothScrollToPosition(defaultTypeIndex);
            typeRv.setAdapter(typeAdapter);

            if (typeModels.size() > 3) {
                // shows the user that the carousel has more types, then scrolls back to the chosen one
                typeScrollRunnable = () -> typeRv.smoothScrollToPosition(typeModels.size() - 1);
                priceScrollRunnable = () -> typeRv.smoothScrollToPosition(defaultTypeIndex);

                carouselHandler.postDelayed(typeScrollRunnable, 750);
                priceHandler.postDelayed(priceScrollRunnable, 1500);
            }

        }

        // Stored account lines; a "-1" entry for a desired number is appended to this same list
        // below.
        acls = (List<LoginData.Result.Data.Acl>) PreferenceStore.getList(requireActivity().getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        String activeNumber = PreferenceStore.getString(requireActivity().getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
        // Only when an open source other than FROM_HOME was given: a postpaid active number is
        // dropped, the first prepaid line takes its place, and if none exists the user is asked to
        // enter a number.
        if (!fromHome && !noOpenSource) {
            for (LoginData.Result.Data.Acl acl : acls) {
                if (acl.getMsisdn().equals(activeNumber) && acl.getSimType().equals(SimType.POSTPAID.toString())) {
                    activeNumber = "";
                }
            }
            if (activeNumber.equals(""))
                forLabel:
                        for (LoginData.Result.Data.Acl acl : acls) {
                            if (acl.getSimType().equals(SimType.PREPAID.toString())) {
                                activeNumber = acl.getMsisdn();
                                phoneNumber = activeNumber;
                                break forLabel;
                            }
                        }
            if (activeNumber.equals("")) {
                showEnterPhoneNumberSheet();
            }
        }
        // The shown number gets a leading zero when AppUtils says it needs one; the field
        // phoneNumber is left unchanged.
        if (AppUtils.needsLeadingZero(activeNumber)) activeNumber = "0" + activeNumber;
        activeNumberTv.setText(activeNumber);
        // On the first run of this method the flag is still false here, since it is only set in
        // the convert-to-postpaid branch below, so the desired-number entry is appended.
        if (!fromConvertToPostPaid)
            acls.add(new LoginData.Result.Data.Acl("-1", getString(R.string.desired_phone_number), SimType.NOT_DEFINED.toString()));
        // Looked up through the activity by the same id as the bound aclHolderCv; tapping it opens
        // the number list.
        CardView aclHolder = requireActivity().findViewById(R.id.acl_holder_cv_new_charge_fragment);
        aclHolder.setOnClickListener(v -> showAclNumbers());
        // Argument branches are tested in this order and only the first match runs.
        if (getArguments() != null) {
            if (getArguments().getSerializable("open_incredible_charge_from_home") != null) {
                if (getArguments().getSerializable("open_incredible_charge_from_home").toString().equals("open_choosing_type_fragment_from_packages_value"))
                    defaultTypeIndex = 1;
                else
                    defaultTypeIndex = 0;
            } else if (getArguments().getBoolean("is_from_charge_panel")) {
                defaultTypeIndex = 0;
                fromChargePanel = true;
                buyBtn.setEnabled(false);
                ImageView selectFromContacts = requireView().findViewById(R.id.select_from_contacts_iv);
                selectFromContacts.setOnClickListener(v -> {
                    Intent contactPickIntent = new Intent(Intent.ACTION_PICK);
                    contactPickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    // Request code 1000 is the one onActivityResult treats as a contact pick.
                    startActivityForResult(contactPickIntent, 1000);
                });
                activeNumberTv.setText("");
                aclHolderCv.setVisibility(View.GONE);
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                // Scrolls so the amount field stays visible when it gains focus, since the window
                // no longer pans for the keyboard.
                priceEditText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) scrollView.post(() -> scrollView.smoothScrollTo(0, desiredLinearLayout.getBottom()));
                });

                phoneNumberHolderLL.setVisibility(View.VISIBLE);
                phoneNumberEt.setPhoneNumberListener((isValid, number) -> {
                    // Stores the validity so the amount watcher and the plus and minus buttons can
                    // restore the button state later.
                    buyEnabledState = isValid;
                    buyBtn.setEnabled(isValid);
                    // a valid number is checked for its sim type before it can be charged
                    if (isValid) checkSimType(number);
                });
            } else if (getArguments().getBoolean("is_from_convert_to_post_paid")) {
                defaultTypeIndex = 0;
                if (requireArguments().getString("phone_number") != null) {
                    chargeType = ChargeKind.NORMAL.name();
                    fromConvertToPostPaid = true;
                    dynamicCharge = true;
                    applyFixedAmount(requireArguments().getLong("charge_amount"), requireArguments().getString("phone_number"));
                    phoneNumber = requireArguments().getString("phone_number");
                }
            } else if (getArguments().getBoolean("is_from_camp")) {
                // Campaign amount: its sign is dropped, it is raised to minAmount, then rounded
                // down to a multiple without going below minAmount. With min 10000 and multiple
                // 1000, 23500 becomes 23000, and 5000 becomes 10000.
                long selectedAmount = getArguments().getLong("charge_amount");
                selectedAmount = Math.abs(selectedAmount);
                if (selectedAmount > 0) {
                    if (selectedAmount < minAmount) {
                        selectedAmount = minAmount;
                    }

                    long remainAmount = multipleAmount > 0 ? selectedAmount % multipleAmount : 0L;
                    if (selectedAmount - remainAmount >= minAmount) {
                        selectedAmount = selectedAmount - remainAmount;
                    } else {
                        selectedAmount = minAmount;
                    }
                    chargeType = ChargeKind.NORMAL.name();
                    dynamicCharge = true;
                    phoneNumber = DeviceUtils.getCurrentMsisdn(requireContext());
                    applyFixedAmount(selectedAmount, phoneNumber);
                    defaultTypeIndex = 0;
                }
            } else if (getArguments().getString("charge_type") != null) {
                chargeTypeExtra = getArguments().getString("charge_type");
                try {
                    ExtraInfo extraInfoBean = new Gson().fromJson(chargeTypeExtra, ExtraInfo.class);
                    if (extraInfoBean != null)
                        chargeTypeName = extraInfoBean.getChargeType();
                } catch (Exception e) {
                    chargeTypeName = "";
                    if (!chargeTypeExtra.startsWith("{"))
                        chargeTypeName = chargeTypeExtra;
                }
                if (!chargeTypeName.isEmpty()) {
                    selectChargeType(chargeTypeName);
                    // The index is searched in the full config list, which includes hidden types.
                    for (int i = 0; i < topUpTypes.size(); i++) {
                        if (topUpTypes.get(i).getType().equals(chargeTypeName)) {
                            typeAdapter.selectedPosition = i;
                            break;
                        }
                    }

                }
            } else {
                CardView cardView = requireActivity().findViewById(R.id.acl_holder_cv_new_charge_fragment);
                cardView.setOnClickListener(v -> showAclNumbers());
                defaultTypeIndex = 0;
            }
        } else {
            // With no arguments at all, the charge starts as NORMAL.
            chargeType = ChargeKind.NORMAL.name();
        }
        closeBottomSheet.bringToFront();
        priceEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // a typed amount replaces the chosen one
                amountText = s.toString().isEmpty() ? "0" : s.toString();
                // The rial label is shown only while an amount is typed; in charge panel mode the
                // button also needs a valid number.
                rialFormatTv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (fromChargePanel) buyBtn.setEnabled(buyEnabledState && s.length() > 0);
            }
        });
        // Taken before any posted setText from applyFixedAmount or the enter-number sheet has run.
        previousNumber = String.valueOf(activeNumberTv.getText());
    }


    /**
     * Locks the sheet to one NORMAL amount for a given number. It rounds up to the next multiple,
     * shows it in the amount field, hides the type carousel, line card and borders, and marks the
     * desired-amount grid cell through onPriceSelected.
     */
    public final void applyFixedAmount(long selectedAmount, String phoneNumber) {
        // Posted, so the number is shown after the current pass; the phoneNumber field is not
        // touched here.
        activeNumberTv.post(() -> activeNumberTv.setText(phoneNumber));
        this.selectedAmount = selectedAmount;
        amountSelected = true;
        desiredLinearLayout.setVisibility(View.VISIBLE);
        buyBtn.setEnabled(true);
        // With multipleAmount 0 the remainder is 0, so the division below is skipped. With
        // multiple 1000, 23500 gives remainder 500 and becomes (23 + 1) × 1000 = 24000.
        long remainingAmount = multipleAmount > 0 ? selectedAmount % multipleAmount : 0L;
        String newAmount;
        if (remainingAmount == 0L) {
            newAmount = String.valueOf(selectedAmount);
        } else {
            newAmount = String.valueOf((selectedAmount / multipleAmount + 1L) * multipleAmount);
        }
        amountText = newAmount;
        this.selectedAmount = Long.parseLong(amountText);
        priceEditText.setText(newAmount);
        typeRv.setVisibility(View.GONE);
        aclHolderCv.setVisibility(View.GONE);
        headerTitleTv.setText(R.string.buy_normal_charge);
        priceBorder.setVisibility(View.GONE);
        typeBorder.setVisibility(View.GONE);
        // onPriceSelected does not read its parameters; it rebuilds the NORMAL grid with the
        // desired entry selected.
        onPriceSelected((int) selectedAmount, 0);
    }

    /**
     * A number other than the snapshot in previousNumber resets usedAmount to 0. The same number
     * restores baseAmount and clears amountSelected, which routes the buy click to the branch that
     * checks usedAmount against maxAmount.
     */
    public static void updateAmountForNumber(NewChargeFragment dialog, String num) {
        if (!dialog.previousNumber.equals(num))
            dialog.usedAmount = 0;
        else {
            dialog.usedAmount = dialog.baseAmount;
            dialog.amountSelected = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent is ignored; intents with any other request code supply the number through
        // the "phone_number" extra.
        if (data != null) {
            if (requestCode == 1000) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri contentUri = data.getData();
                    String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
                    Cursor cursor = requireContext().getContentResolver().query(contentUri, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String number = cursor.getString(numberIndex);
                        // A number that normalizes to an empty string is refused with a toast;
                        // otherwise it goes into the phone field, whose listener runs the validity
                        // and sim-type check.
                        number = AppUtils.normalizePhoneNumber(number);
                        if (number.isEmpty()) {
                            Toast.makeText(getContext(), getString(R.string.selected_number_is_not_valid), Toast.LENGTH_SHORT).show();
                        } else {
                            phoneNumberEt.setText(number);
                            chargeType = ChargeKind.NORMAL.name();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                phoneNumber = data.getStringExtra("phone_number");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPriceSelected(int priceDiffPosition, int priceSelectedPosition) {
        // Rebuilds the price list only for the NORMAL type: all fixed amounts unselected and the
        // -1 desired entry selected, with amountText taken from selectedAmount; without NORMAL
        // amounts an error is shown.
        for (ConfigResult.Result.Data.TopUpTypes btT : topUpTypes) {
            List<TopUpModel> selectedModels = new ArrayList<>();
            if (btT.getType().equals(ChargeKind.NORMAL.name())) {
                if (btT.getAmounts() != null && btT.getAmounts().size() > 0) {
                    List<Integer> selectedCardAmounts = btT.getAmounts();
                    for (int i = 0; i < btT.getAmounts().size(); i++) {
                        int a = selectedCardAmounts.get(i);
                        selectedModels.add(new TopUpModel(a, ChargeKind.NORMAL.name(), false));
                    }
                    selectedModels.add(new TopUpModel(-1, ChargeKind.NORMAL.name(), true));
                    amountText = String.valueOf(selectedAmount);
                    priceAdapter.prices = selectedModels;
                    priceAdapter.notifyDataSetChanged();
                    priceRv.setLayoutManager(new RtlGridLayoutManager(requireContext(), 3));
                    priceRv.setAdapter(priceAdapter);
                } else
                    showErrorSnackbar(getString(R.string.general_error));
            }
        }
    }


    /**
     * Fetches the sim type of a number before it may become the charge target. The observer is
     * added to disposables so onDestroyView cancels a request still in flight.
     */
    public final void checkSimType(String msisdn) {
        ((BaseActivity) requireActivity()).showLoadingDialog();
        Single<SimTypeResult> simTypeSingle = DataManager.getInstance().getRequestFactory().fetchSimType(AppUtils.normalizePhoneNumber(msisdn));
        Scheduler ioScheduler = Schedulers.io();
        Single retryingSingle = CommonUtils.retryWithDelayOn(2, 2000,
                simTypeSingle.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()), ioScheduler);
        DisposableSingleObserver<SimTypeResult> simTypeObserver = new DisposableSingleObserver<SimTypeResult>() {
            @Override
            public void onSuccess(SimTypeResult result) {
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                // Set before updateAmountForNumber, which clears it again when the number equals
                // previousNumber.
                amountSelected = true;

                NewChargeFragment.updateAmountForNumber(NewChargeFragment.this, msisdn);
                // Preset from the subscription type, then confirmed or cleared below for prepaid
                // lines with a known subscription type.
                isAnarestan = SimType.ANARESTAN.name().equals(result.getResult().getData().getSubsType());
                // Only a prepaid line is accepted as the shown and charged number; any other line
                // keeps the previous number and shows the limitation message.
                if (result.getResult().getData().getSimType().equals(SimType.PREPAID.toString())) {
                    if (result.getResult().getData().getSubsType() != null) {
                        if (result.getResult().getData().getSubsType().equals(SimType.ANARESTAN.toString())) {
                            isAnarestan = true;
                        } else if (result.getResult().getData().getSubsType().equals(SimType.NORMAL.toString())) {
                            isAnarestan = false;
                            if (fromChargePanel) buyBtn.setEnabled(buyEnabledState);
                        }
                    }
                    activeNumberTv.setText(msisdn);
                    phoneNumber = msisdn;
                } else {
                    buyBtn.setEnabled(true);
                    showErrorSnackbar(requireActivity().getString(R.string.buy_charge_limitation));
                    // In charge panel mode the rejected number is wiped from the field, so the
                    // user has to enter a new one.
                    if (fromChargePanel)
                        if (phoneNumberEt.getText() != null)
                            phoneNumberEt.getText().clear();
                }
            }


            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A failed check drops the custom-amount state; charge panel input is cleared,
                // while other modes get the buy button back.
                amountSelected = false;
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                if (fromChargePanel) {
                    if (phoneNumberEt.getText() != null)
                        phoneNumberEt.getText().clear();
                } else {
                    buyBtn.setEnabled(true);
                }
                showError(e);
            }
        };
        retryingSingle.subscribe(simTypeObserver);
        disposables.add(simTypeObserver);
    }


    public final void goToPayment() {
        // Because of the && short circuit, separators are removed from amountText only when
        // amountSelected is true. A custom amount must then be a multiple of 1000, so 23500 is
        // rejected.
        if (amountSelected && Integer.parseInt((amountText = AppUtils.removeSeparator(amountText)).replaceAll(",", "")) % 1000 != 0) {
            showErrorSnackbar(getString(R.string.invalid_custom_amount));
            return;
        }
        // Ladies and youth charges need the prepaid check made by onClick to have passed.
        if (chargeType.equals(ChargeKind.LADIES.name())) {
            if (!ladiesEnabled) {
                showErrorSnackbar(getString(R.string.unable_to_buy_ladies_charge));
                return;
            }
        } else if (chargeType.equals(ChargeKind.YOUTH.name())) {
            if (!youthEnabled) {
                showErrorSnackbar(getString(R.string.unable_to_buy_youth_charge));
                return;
            }
        }
        ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment = new ChoosingTypeOfPaymentFragment();
        choosingTypeOfPaymentFragment.isFromPreToPost = fromConvertToPostPaid;
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle fragArgs = new Bundle();
        fragArgs.putSerializable("purchase_type", PurchaseType.CHARGE);
        // amountText keeps commas when the separator removal above was skipped; such text is
        // passed as is, and plain digits are formatted first.
        if (amountText.contains(","))
            fragArgs.putSerializable("purchase_amount_with_thousand_separator", amountText);
        else
            fragArgs.putSerializable("purchase_amount_with_thousand_separator", AppUtils.formatPrice(requireContext(), Long.parseLong(amountText)));
        // The payment screen shows the displayed number, while the request body below uses the
        // phoneNumber field.
        fragArgs.putString("phone_number", activeNumberTv.getText().toString());
        fragArgs.putBoolean("open_charge_from_home", fromHome);
        BuyChargeByWalletRequestBody chargeRequestBody = new BuyChargeByWalletRequestBody();

        chargeRequestBody.setMsisdn(AppUtils.normalizePhoneNumber(phoneNumber));
        AppUtils.normalizePhoneNumber(phoneNumber);
        chargeRequestBody.setAmount(Long.parseLong(amountText.replaceAll(",", "")));

        // A custom or fixed amount is always sent as DYNAMIC; otherwise the selected type name is
        // sent.
        if (dynamicCharge) chargeRequestBody.setRechargeType(ChargeKind.DYNAMIC.toString());
        else chargeRequestBody.setRechargeType(chargeType.toString());
        chargeRequestBody.getRechargeType();
        fragArgs.putSerializable("charge_request_body", chargeRequestBody);
        hideKeyboard(requireContext(), buyBtn.getRootView());
        priceEditText.clearFocus();
        choosingTypeOfPaymentFragment.setArguments(fragArgs);
        fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_in_up,
                R.anim.slide_out_down
        );

        // Added over the full-page container and put on the back stack, so going back returns to
        // this sheet.
        fragmentTransaction.add(R.id.container_full_page, choosingTypeOfPaymentFragment).addToBackStack(null).commit();
    }


    @Override
    public void onDestroyView() {
        // Cancels pending sim-type requests first, so their callbacks cannot touch views after
        // unbinding.
        disposeSubscription(disposables);
        hideKeyboard(requireContext(), activeNumberTv);
        // The full-page host is hidden only when no other fragment remains on the back stack.
        if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideFullPageLayout();
                if (fromChargePanel) ((BaseActivity) requireActivity()).applyHomeStatusBarColor();
            } else if (getActivity() instanceof SimpleHomeActivity)
                ((SimpleHomeActivity) getActivity()).frameLayout.setVisibility(View.GONE);
        }
        if (priceHandler != null)
            priceHandler.removeCallbacks(priceScrollRunnable);
        if (carouselHandler != null)
            carouselHandler.removeCallbacks(typeScrollRunnable);
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_charge_btn_new_charge_fragment:
                hideKeyboard(requireContext(), view);
                // Ladies and youth charges re-check the shown number's sim type on every buy
                // click, and goToPayment runs only after the flags are set from the result.
                if (chargeType != null && amountText != null) {
                    if (chargeType.equals(ChargeKind.LADIES.name()) || chargeType.equals(ChargeKind.YOUTH.name())) {
                        String phoneNumber = activeNumberTv.getText().toString();
                        ((BaseActivity) requireActivity()).showLoadingDialog();
                        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                        String msisdn = AppUtils.normalizePhoneNumber(phoneNumber);
                        Single simTypeSingle = Single.fromCallable(new SimTypeSubscribe(requestFactory, msisdn));
                        Scheduler ioScheduler = Schedulers.io();
                        Single retryingSingle = CommonUtils.retryWithDelayOn(2, 2000,
                                CommonUtils.handleErrorsOn(requestFactory,
                                        CommonUtils.applySchedulers(simTypeSingle.subscribeOn(ioScheduler), ioScheduler), ioScheduler)
                                        .observeOn(AndroidSchedulers.mainThread()), ioScheduler);
                        DisposableSingleObserver<SimTypeResult> simTypeObserver = new DisposableSingleObserver<SimTypeResult>() {
                            @Override
                            public void onSuccess(SimTypeResult result) {
                                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                                // ladies and youth charges are sold to prepaid lines only
                                boolean prepaid = SimType.PREPAID.toString().equals(result.getResult().getData().getSimType());
                                ladiesEnabled = prepaid;
                                youthEnabled = prepaid;
                                goToPayment();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                                showError(e);
                            }
                        };
                        retryingSingle.subscribe(simTypeObserver);
                        disposables.add(simTypeObserver);
                    } else if (amountSelected) {
                        String string = priceEditText.getText().toString();
                        int a = string.length();
                        if (this.phoneNumber.isEmpty())
                            showErrorSnackbar(getString(R.string.enter_phone_number));
                        else {
                            if (multipleAmount != 0) {
                                if (Long.parseLong(AppUtils.removeSeparator(string)) % multipleAmount != 0) {
                                    int amount = Integer.parseInt(AppUtils.removeSeparator(string));
                                    showErrorSnackbar(multipleAmountError);
                                    amount -= amount % multipleAmount;
                                    if (amount < minAmount)
                                        priceEditText.setText(String.valueOf(minAmount));
                                    else
                                        priceEditText.setText(String.valueOf(amount));
                                    break;
                                }
                            }
                            // A dynamic amount below minAmount stops with a message that shows the
                            // formatted minimum in place of "xx".
                            if (dynamicCharge && Integer.parseInt(string.replace(",", "")) < minAmount) {
                                showErrorSnackbar(getString(R.string.min_charge_amount_error).replace("xx", AppUtils.formatPrice(requireContext(), minAmount)));
                                break;
                            }
                            goToPayment();
                        }
                    } else {
                        if (dynamicCharge) {
                            String string = priceEditText.getText().toString();
                            if (multipleAmount != 0) {
                                if (Long.parseLong(AppUtils.removeSeparator(string)) % multipleAmount != 0) {
                                    int amount = Integer.parseInt(AppUtils.removeSeparator(string));
                                    showErrorSnackbar(multipleAmountError);
                                    amount -= amount % multipleAmount;
                                    if (amount < minAmount)
                                        priceEditText.setText(String.valueOf(minAmount));
                                    else
                                        priceEditText.setText(String.valueOf(amount));
                                    break;
                                }
                            }
                            long amount = Long.parseLong(AppUtils.removeSeparator(string));
                            if (usedAmount + amount > maxAmount) {
                                amount = amount - usedAmount;
                                amount -= amount % multipleAmount;
                                priceEditText.setText(String.valueOf(amount));
                                showErrorSnackbar(maxAmountError);
                                break;
                            }
                        }
                        // This minimum check reads amountText rather than the field; both are kept
                        // in step by the text watcher.
                        if (dynamicCharge && Integer.parseInt(amountText.replace(",", "")) < minAmount) {
                            showErrorSnackbar(getString(R.string.min_charge_amount_error).replace("xx", AppUtils.formatPrice(requireContext(), minAmount)));
                            break;
                        }
                        goToPayment();
                    }
                }
                break;
            // The transparent background and the close icon both dismiss through
            // onBackgroundClick.
            case R.id.transparent_background_all_full_bottom_sheet_style_fragments:
            case R.id.close_charge_buy_fragment:
                onBackgroundClick(view);
                break;
            case R.id.minus_iv_edit_text:
                if (priceEditText.getText() != null) {
                    // Text under six characters, or an amount at or below minAmount, clears the
                    // field. Otherwise one step is subtracted: with step 10000, "50,000" becomes
                    // 40000.
                    if (priceEditText.getText().toString().length() >= 6) {
                        int typedAmount = Integer.parseInt(AppUtils.removeSeparator(priceEditText.getText().toString()));
                        if (typedAmount > minAmount) {
                            int availableAmount = typedAmount;
                            availableAmount = availableAmount - stepAmount;
                            priceEditText.setText(String.valueOf(availableAmount));
                            if (fromChargePanel) buyBtn.setEnabled(buyEnabledState);
                        } else
                            priceEditText.setText("");
                    } else
                        priceEditText.setText("");
                    // Read back from the field so amountText follows the new value.
                    amountText = priceEditText.getText().toString();
                }
                break;
            case R.id.plus_iv_edit_text:
                if (priceEditText != null) {

                    int amount = Integer.parseInt(AppUtils.removeSeparator(priceEditText.getText().toString()));
                    // An amount of 0 jumps to minAmount; otherwise one step is added, so 40000
                    // becomes 50000 with step 10000. A result above maxAmount is replaced by the
                    // formatted maximum and the error message is shown.
                    if (amount == 0)
                        priceEditText.setText(String.valueOf(minAmount));
                    else if (priceEditText.getText().toString().length() >= 1) {
                        int availableAmount = Integer.parseInt(AppUtils.removeSeparator(priceEditText.getText().toString()));
                        availableAmount = availableAmount + stepAmount;
                        priceEditText.setText(String.valueOf(availableAmount));
                        if (fromChargePanel) buyBtn.setEnabled(buyEnabledState);
                    } else {
                        int availableAmount = 0;
                        availableAmount = availableAmount + stepAmount;
                        priceEditText.setText(String.valueOf(availableAmount));
                    }
                    if (Long.parseLong(AppUtils.removeSeparator(priceEditText.getText().toString())) > maxAmount) {
                        priceEditText.setText(AppUtils.formatPrice(requireContext(), maxAmount));
                        showErrorSnackbar(maxAmountError);
                    }
                    if (fromChargePanel) buyBtn.setEnabled(buyEnabledState);
                    amountText = priceEditText.getText().toString();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Asks for a number that is not among the account lines; the chosen number replaces both the
     * shown number and phoneNumber on a posted call.
     */
    public final void showEnterPhoneNumberSheet() {
        EnterPhoneNumberBottomSheetFragment enterPhoneNumberBottomSheetFragment =
                EnterPhoneNumberBottomSheetFragment.newInstance();
        enterPhoneNumberBottomSheetFragment.buyFlowSource = "charge";
        enterPhoneNumberBottomSheetFragment.phoneNumberListener = new AclSelectionListener<Object>() {
            @Override
            public void onAclSelected(Object item) {
                activeNumberTv.post(() -> {
                    activeNumberTv.setText(item.toString());
                    phoneNumber = item.toString();
                });
            }
        };
        enterPhoneNumberBottomSheetFragment.show(getParentFragmentManager(), "enter_phone_number");
    }

    /**
     * Switches the price grid to the given type and preselects its first amount. A type other than
     * NORMAL also hides the custom amount field and clears dynamicCharge; NORMAL leaves both as
     * they were and gets an unselected -1 desired entry.
     */
    public void selectChargeType(String chargeType) {

        this.chargeType = chargeType;
        if (!chargeType.equals(ChargeKind.NORMAL.name())) {
            desiredLinearLayout.setVisibility(View.GONE);
            dynamicCharge = false;
        }
        for (ConfigResult.Result.Data.TopUpTypes btTp : topUpTypes) {
            List<TopUpModel> selectedModels = new ArrayList<>();
            if (btTp.getType().equals(chargeType)) {
                if (btTp.getAmounts() != null && btTp.getAmounts().size() > 0) {
                    List<Integer> selectedCardAmounts = btTp.getAmounts();
                    for (int i = 0; i < btTp.getAmounts().size(); i++) {
                        int a = selectedCardAmounts.get(i);
                        if (i == 0) {
                            selectedModels.add(new TopUpModel(a, chargeType, true));
                        } else {
                            selectedModels.add(new TopUpModel(a, chargeType, false));
                        }
                    }
                    if (chargeType.equals(ChargeKind.NORMAL.name())) {
                        selectedModels.add(new TopUpModel(-1, chargeType, false));
                    }
                    amountText = String.valueOf(btTp.getAmounts().get(0));
                    PriceSelectionListener priceSelectionListener = new PriceSelectionListener(selectedModels);
                    if (btTp.getType().equalsIgnoreCase(ChargeKind.NORMAL.name())) {
                    }
                    // A new adapter and listener are made for each switch, so every grid tap
                    // updates the models of the current type.
                    priceAdapter = new PriceAdapter(selectedModels, priceSelectionListener);
                    priceRv.setLayoutManager(new RtlGridLayoutManager(requireContext(), 3));
                    priceRv.setAdapter(priceAdapter);
                } else {
                    showErrorSnackbar(getString(R.string.general_error));
                }
            }
        }
    }

    /** The user's own numbers, and the desired-number entry that asks for any other number. */
    public final void showAclNumbers() {
        // The current number is passed to the sheet; the chosen line goes through checkSimType
        // before it becomes the charge target.
        AclNumbersBottomSheet sheet = new AclNumbersBottomSheet(requireContext(), acls, activeNumberTv.getText().toString());
        sheet.setOnAclSelectedListener(acl -> {
            sheet.dismiss();
            if (acl.getMsisdn().equals("-1")) {
                showEnterPhoneNumberSheet();
            } else {
                checkSimType(acl.getMsisdn());
            }
        });
        sheet.show();
    }

    /** Marks the chosen amount; the desired entry (-1) opens the amount field instead. */
    public class PriceSelectionListener implements PriceAdapter.OnPriceSelectedListener {
        /**
         * The same list given to the adapter, so changing the selection flags here is what the
         * grid redraws.
         */
        public final List<TopUpModel> models;

        public PriceSelectionListener(List<TopUpModel> models) {
            this.models = models;
        }

        @Override
        public void onPriceSelected(int position, int amount) {
            // Exactly one model, the tapped position, stays selected.
            for (int i = 0; i < models.size(); i++) models.get(i).setSelected(i == position);
            priceAdapter.notifyDataSetChanged();
            // The -1 entry switches to a custom amount taken from the field, or "0" when it is
            // empty; a fixed amount turns the custom mode off.
            if (amount == -1) {
                desiredLinearLayout.setVisibility(View.VISIBLE);
                dynamicCharge = true;
                amountSelected = true;
                amountText = priceEditText.getText().toString().isEmpty() ? "0" : priceEditText.getText().toString();
            } else {
                desiredLinearLayout.setVisibility(View.GONE);
                dynamicCharge = false;
                amountSelected = false;
                amountText = String.valueOf(amount);
            }
        }
    }
}
