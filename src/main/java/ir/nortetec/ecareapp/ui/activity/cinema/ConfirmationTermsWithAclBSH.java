/*
 * Shows a bottom sheet where the user accepts the cinema terms, picks the phone number a movie
 * purchase or activation is for, and confirms. The factories pack title, package flag, amount and
 * cash flag into arguments, which bindArguments applies to fields and views. onViewCreated loads
 * the saved ACL list from PreferenceStore and sets the starting number. The number card prepares a
 * picker over that list, or a phone entry sheet for the "-1" entry, and both update activeNumberTv
 * and selectedMsisdn. The positive button, enabled while the checkbox is ticked, passes
 * selectedMsisdn to checkSimType, which on success dismisses and hands the number to
 * simTypePresenter.
 */
package ir.nortetec.ecareapp.ui.activity.cinema;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.EnterPhoneNumberBottomSheetFragment;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class ConfirmationTermsWithAclBSH extends BottomSheetDialogFragment {
    public static final String tag = ConfirmationTermsWithAclBSH.class.getSimpleName();
    /**
     * Holds the pending sim type request and is disposed in onDestroyView; after that, anything
     * added to it is disposed at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.positive_btn_confirmation_terms_bsh)
    public MaterialButton positiveBtn;
    @BindView(R.id.negative_btn_confirmation_terms_bsh)
    public MaterialButton negativeBtn;
    @BindView(R.id.bottom_sheet_title_tv)
    public TextView movieTitleTv;
    @BindView(R.id.active_package_rl)
    public RelativeLayout activePackageView;
    @BindView(R.id.inactive_package_rl)
    public RelativeLayout inactivePackageView;
    @BindView(R.id.active_msisdn_tv)
    public TextView activeNumberTv;
    @BindView(R.id.amount_tv_confirmation_terms_bsh)
    public TextView amountTv;
    @BindView(R.id.checkbox_confirmation_rules_bottom_sheet)
    public CheckBox checkBox;
    @BindView(R.id.description_tv_confirmation_terms_bsh)
    public TextView descTv;
    @BindView(R.id.accept_rule_desc_tv)
    public TextView ruleTv;

    /**
     * Filled in onViewCreated from saved preferences and changed in place: the device number may
     * be removed, a "-1" entry added, and onClick reorders it.
     */
    public List<LoginData.Result.Data.Acl> aclList;
    public String positiveText = "";
    public String negativeText = "";
    /**
     * The number sent to checkSimType; while empty, the positive button only shows a snackbar.
     */
    public String selectedMsisdn = "";
    public Unbinder unbinder;
    /**
     * Defaults only; bindArguments overwrites hasMoviePackage, movieTitle and isCash from the
     * arguments.
     */
    public boolean hasMoviePackage = false;
    public boolean isCash = false;
    public String movieTitle = "";

    /**
     * Must be set by the caller before a sim type check succeeds, since onSuccess calls it without
     * a null check.
     */
    public ItemCallback simTypePresenter;

    public ConfirmationTermsWithAclBSH() {
    }

    /**
     * Stores no is_cash key, so bindArguments reads isCash as false.
     */
    public static ConfirmationTermsWithAclBSH newInstance(String movieTitle, boolean hasPackage, long size) {
        Bundle args = new Bundle();
        ConfirmationTermsWithAclBSH fragment = new ConfirmationTermsWithAclBSH();
        args.putString("movie_title", movieTitle);
        args.putBoolean("has_movie_package", hasPackage);
        args.putLong("movie_amount", size);
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfirmationTermsWithAclBSH newInstanceWithCash(String movieTitle, boolean hasPackage, long size, boolean isCash) {
        Bundle args = new Bundle();
        ConfirmationTermsWithAclBSH fragment = new ConfirmationTermsWithAclBSH();
        args.putString("movie_title", movieTitle);
        args.putBoolean("has_movie_package", hasPackage);
        args.putBoolean("is_cash", isCash);
        args.putLong("movie_amount", size);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host returned by requireActivity() must be a BaseActivity, or the cast throws. The callback is added
     * to the fragment's disposables, so onDestroyView also disposes a request that is still pending.
     */
    public static void checkSimType(ConfirmationTermsWithAclBSH fragment, String msisdn, boolean hasMoviePackage) {
        ((BaseActivity) fragment.requireActivity()).showLoadingDialog();
        CompositeDisposable disposables = fragment.disposables;
        Single<SimTypeResult> simTypeSingle = DataManager.getInstance().getOperatorService().getSimType(AppUtils.normalizePhoneNumber(msisdn));
        Scheduler scheduler = Schedulers.io();
        // The request is subscribed on the io scheduler and passed, with 2 and 2000, to
        // CommonUtils.retryWithDelayOn on that same scheduler.
        Single<SimTypeResult> retryingSingle = CommonUtils.retryWithDelayOn(2, 2000, simTypeSingle.subscribeOn(scheduler), scheduler);
        // a number of the operator goes on to the purchase; any other is refused in the sheet
        DisposableSingleObserver<SimTypeResult> callback = new DisposableSingleObserver<SimTypeResult>() {
            @Override
            public void onSuccess(SimTypeResult result) {
                ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
                // The presenter is read before dismiss and then given the same msisdn that was
                // checked.
                ItemCallback presenter = fragment.simTypePresenter;
                fragment.dismiss();
                presenter.onItemClick(msisdn);
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
                // getErrorMessage must return a non-null string, because showSnackbar calls
                // length() on it.
                fragment.showSnackbar(((BaseActivity) fragment.requireActivity()).getErrorMessage(e));
            }
        };
        retryingSingle.subscribe(callback);
        disposables.add(callback);
    }

    @Override
    public int getTheme() {
        // Applies the BaseBottomSheet style to this dialog.
        return R.style.BaseBottomSheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bsh_rules_and_acls, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // isCash is loaded from the arguments only at the end of bindArguments, so the title texts
        // set in this first pass use its default of false.
        bindArguments();

        Context context = MciApp.instance.getApplicationContext();
        // getList must return a non-null list, since it is iterated and added to below without a
        // check.
        aclList = (List) PreferenceStore.getList(context, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

        String currentMsisdn = DeviceUtils.getCurrentMsisdn(context);
        // With a package already active, the device's own number is taken out of the choices; if
        // several entries match, only the last one found is removed.
        if (hasMoviePackage) {
            LoginData.Result.Data.Acl currentAcl = null;
            for (LoginData.Result.Data.Acl acl : aclList)
                if (acl.getMsisdn().equals(currentMsisdn))
                    currentAcl = acl;
            if (currentAcl != null)
                aclList.remove(currentAcl);
        }

        // A leading 0 is added only when AppUtils.needsLeadingZero says so, and the shown text and
        // the selection share that form.
        if (AppUtils.needsLeadingZero(currentMsisdn))
            currentMsisdn = "0" + currentMsisdn;
        activeNumberTv.setText(currentMsisdn);
        selectedMsisdn = currentMsisdn;

        // "-1" marks the entry for entering a custom phone number
        if (isCash)
            aclList.add(new LoginData.Result.Data.Acl("-1", getString(R.string.desired_phone_number)));

        // Example: hasMoviePackage true makes bindArguments show activePackageView, so
        // selectedMsisdn becomes "" and a tap on the positive button shows the select_phone_number
        // snackbar until a number is picked.
        if (activePackageView.getVisibility() == View.VISIBLE)
            selectedMsisdn = "";

        aclList.size();


        // positiveText is replaced below by buy or activate; negativeText stays.
        positiveBtn.setText(positiveText);
        negativeBtn.setText(negativeText);

        // isCash is now loaded, so this pass picks the cash or non-cash title and description.
        bindArguments();
        // the terms must be accepted before the purchase can go on
        checkBox.setOnCheckedChangeListener((button, isChecked) -> positiveBtn.setEnabled(isChecked));
        // Sets the starting enabled state from the checkbox, since the listener fires only on
        // later changes.
        positiveBtn.setEnabled(checkBox.isChecked());

        // This listener replaces the one the view binding attached in onCreateView, so a positive
        // click is handled here and not by onClick.
        positiveBtn.setOnClickListener(v -> {
            if (selectedMsisdn.isEmpty()) showSnackbar(getString(R.string.select_phone_number));
            else checkSimType(this, selectedMsisdn, hasMoviePackage);
        });
        // Likewise replaces the bound listener; it dismisses just as onClick would for this id.
        negativeBtn.setOnClickListener(v -> dismiss());

        if (isCash) {
            positiveBtn.setText(getString(R.string.buy));
            ruleTv.setText(getString(R.string.cinema_hamrah_term_cash));
        } else {
            positiveBtn.setText(getString(R.string.activate));
            ruleTv.setText(getString(R.string.cinema_hamrah_term_non_cash));
        }
    }

    /**
     * Does nothing without arguments. isCash is read for the title texts before it is loaded from
     * the arguments at the end, so the texts follow the value it held before the call.
     */
    public final void bindArguments() {
        Bundle f = getArguments();
        if (f != null) {
            hasMoviePackage = f.getBoolean("has_movie_package");
            // Exactly one of the two package layouts is visible, and onViewCreated tests which one
            // to choose the starting selection.
            if (hasMoviePackage) {
                activePackageView.setVisibility(View.VISIBLE);
                inactivePackageView.setVisibility(View.GONE);
            } else {
                inactivePackageView.setVisibility(View.VISIBLE);
                activePackageView.setVisibility(View.GONE);
            }

            movieTitle = f.getString("movie_title");
            // A null title leaves both texts unchanged; an empty one fills only the description,
            // with the placeholder removed.
            if (movieTitle != null) {
                if (!movieTitle.isEmpty()) {
                    if (isCash) {
                        // String.replace swaps every x character of the template for the title,
                        // not only the first.
                        movieTitleTv.setText(getString(R.string.purchase_movie_title).replace("x", movieTitle));
                        descTv.setText(getString(R.string.purchase_movie_title).replace("x", movieTitle));
                    } else {
                        movieTitleTv.setText(getString(R.string.non_cash_movie_title).replace("x", movieTitle));
                        descTv.setText(getString(R.string.non_cash_movie_title).replace("x", movieTitle));
                    }
                } else {
                    if (isCash) {
                        descTv.setText(getString(R.string.purchase_movie_title).replace("x", ""));
                    } else {
                        descTv.setText(getString(R.string.non_cash_movie_title).replace("x", ""));
                    }
                }
            }

            long amount = f.getLong("movie_amount");
            // Example: with a configured vat of 9 and amount 50000, the text is amount_plus_tax
            // with each x turned into 9, then a space, the price from AppUtils.formatPrice and a
            // trailing space. An amount of zero or less hides the view.
            if (amount > 0) {
                // The config chain from MciApp must already be loaded, since each getter result is
                // used without a null check.
                int vat = MciApp.instance.getConfigResult().getResult().getData().getConfigurations().getVat();
                amountTv.setVisibility(View.VISIBLE);
                amountTv.setText(getString(R.string.amount_plus_tax).replace("x", String.valueOf(vat))
                        .concat(" ").concat(AppUtils.formatPrice(requireContext(), amount)).concat(" "));
            } else amountTv.setVisibility(View.GONE);

            isCash = f.getBoolean("is_cash");
        }
    }

    /**
     * message must not be null; length() throws on null. The snackbar is placed at the top of the
     * window with a top margin of 32 converted by dpToPx. The cast assumes the snackbar view's
     * layout params are FrameLayout.LayoutParams.
     */
    public void showSnackbar(String message) {
        message.length();

        // Anchored to the dialog window's decor view so the snackbar shows over the sheet;
        // requireDialog throws if the fragment has no dialog.
        Snackbar snackbar = Snackbar.make(requireDialog().getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = AppUtils.dpToPx(requireContext(), 32f);
        layoutParams.gravity = Gravity.TOP;
        snackbarView.setLayoutParams(layoutParams);

        TextView txtv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        // No line limit, so long error messages are shown in full.
        txtv.setMaxLines(Integer.MAX_VALUE);
        txtv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        // The font is loaded from assets on every call.
        txtv.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/iran_sans.ttf"), Typeface.BOLD);
        snackbar.getView().setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.snack_bar_bg));
        snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        snackbar.show();
        // A tap anywhere on the snackbar closes it.
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never bound the views.
        if (unbinder != null)
            unbinder.unbind();
        // Cancels a pending sim type check; the composite stays disposed, so a check started later
        // is disposed as soon as it is added.
        disposables.dispose();
    }

    @OnClick({R.id.rules_btn_rules_layout, R.id.close_confirmation_terms_bsh, R.id.acl_or_desired_number_cv,
            R.id.positive_btn_confirmation_terms_bsh, R.id.negative_btn_confirmation_terms_bsh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acl_or_desired_number_cv:
                // Nothing happens for a null or empty list.
                if (null != aclList && !aclList.isEmpty()) {
                    List<LoginData.Result.Data.Acl> prepaid = new ArrayList<>();
                    List<LoginData.Result.Data.Acl> postpaid = new ArrayList<>();

                    // Example: [PREPAID A, POSTPAID B, PREPAID C] becomes [B, A, C]; an entry
                    // whose sim type is neither value is left out.
                    for (LoginData.Result.Data.Acl acl : aclList) {
                        if ("POSTPAID".equals(acl.getSimType()))
                            postpaid.add(acl);
                        else if ("PREPAID".equals(acl.getSimType()))
                            prepaid.add(acl);
                    }

                    aclList.clear();
                    aclList.addAll(postpaid);
                    aclList.addAll(prepaid);

                    // The "-1" entry is appended after the sort, so in cash mode the custom number
                    // option comes last.
                    if (isCash)
                        aclList.add(new LoginData.Result.Data.Acl("-1", getString(R.string.desired_phone_number)));

                    // Until the user picks, selectedMsisdn is the device number exactly as
                    // DeviceUtils returns it, without the leading zero step used in onViewCreated.
                    selectedMsisdn = DeviceUtils.getCurrentMsisdn(requireContext());
                    // The picker gets a copy of the list and the number currently shown.
                    AclNumbersBottomSheet aclNumbersBottomSheet = new AclNumbersBottomSheet(requireContext(), new ArrayList<>(aclList), activeNumberTv.getText().toString());
                    aclNumbersBottomSheet.setOnAclSelectedListener(acl -> {
                        if ("-1".equals(acl.getId())) {
                            // any other number is typed in
                            EnterPhoneNumberBottomSheetFragment enterNumber = EnterPhoneNumberBottomSheetFragment.newInstance();
                            // The typed number is stored as given, with no leading zero step.
                            enterNumber.phoneNumberListener = (AclSelectionListener<Object>) number -> {
                                activeNumberTv.setText(number.toString());
                                selectedMsisdn = number.toString();
                            };
                            enterNumber.show(getParentFragmentManager(), "enter_phone_number");
                        } else {
                            // Same leading zero rule as in onViewCreated, so the shown text and
                            // selectedMsisdn match.
                            String number = AppUtils.needsLeadingZero(acl.getMsisdn()) ? "0" + acl.getMsisdn() : acl.getMsisdn();
                            activeNumberTv.setText(number);
                            selectedMsisdn = number;
                        }
                    });
                    String title = getString(R.string.select_phone_number);
                    aclNumbersBottomSheet.titleTv.setText(title);
                }
                break;
            case R.id.rules_btn_rules_layout:
                // A new dialog is built on each click, for the cinema rules type.
                RulesDialog rulesDialog = new RulesDialog(requireContext(), RulesSource.RulesType.CINEMAHAMRAH);
                getString(R.string.html);
                if (!rulesDialog.isShowing())
                    rulesDialog.showDialog();
                break;
            // The close icon and the negative button both just dismiss the sheet.
            case R.id.close_confirmation_terms_bsh:
            case R.id.negative_btn_confirmation_terms_bsh:
                dismiss();
                break;
        }
    }
}
