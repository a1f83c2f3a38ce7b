/*
 * Takes an IMEI typed by the user and asks the operator service to track that phone. A text
 * watcher copies the field into imei and enables submit only at 15 characters. A submit click
 * checks the Luhn checksum, asks for confirmation in a bottom sheet, and then calls submitImei. On
 * success, a message sheet shows the IMEI with the current Persian date and time, and a local
 * broadcast goes out. Bindings and disposables are created with the view and released in
 * onDestroyView.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.helper.MessageBottomSheet;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;

public class PhoneSubmitFragment extends BaseFragment
        implements View.OnClickListener {

    public static final String className = PhoneSubmitFragment.class.getSimpleName();

    public Unbinder unbinder;
    public CompositeDisposable disposables;
    /**
     * A copy of the text field, refreshed after every edit; the checksum, submitImei and the
     * success message all read this copy.
     */
    public String imei = "";

    @BindView(R.id.submit_btn_phone_submit_fragment)
    public LoadingButton submitBtn;
    @BindView(R.id.content_et_phone_submit_fragment)
    public EditText contentEt;

    @OnClick({R.id.rules_btn_rules_layout, R.id.submit_btn_phone_submit_fragment})
    @Override
    public void onClick(View view) {
        // Both the rules button and the submit button reach this method through the binding class,
        // and the view id picks the action.
        switch (view.getId()) {
            case R.id.rules_btn_rules_layout:
                RulesDialog rules = new RulesDialog(getContext(), RulesType.TRACKING);
                if(!rules.isShowing())
                    rules.showDialog();
                break;
            case R.id.submit_btn_phone_submit_fragment:
                ((BaseActivity)getActivity()).hideKeyboardFrom(view);
                // Luhn checksum of the entered IMEI
                long input = Long.parseLong(imei);
                // len comes from the entered IMEI, so leading zeros are counted. Doubling
                // depends on a digit's position counted from the left.
                int count = 0, len = imei.length();
                // Each pass takes the last digit of input while len counts down. Example: for
                // 000000000000018, parseLong gives 18 and len starts at 15. The 8 at position 15
                // adds 8; the 1 at position 14 is doubled to 2, so count ends at 10 and the check
                // passes.
                for (; len > 0; len--) {
                    int num = (int) (input % 10);
                    if (len % 2 == 0)
                        num *= 2;
                    // Adds the digits of num, so a doubled 8 (16) adds 1 + 6 = 7, and a zero digit
                    // adds nothing.
                    for (; num > 0; num /= 10)
                        count += num % 10;
                    input /= 10;
                }
                // Only a sum ending in 0 opens the confirmation; any other sum shows the
                // wrong_imei error.
                if (count % 10 == 0) {
                    ConfirmationBottomSheet bottomSheet = ConfirmationBottomSheet.newInstance();
                    bottomSheet.description = getString(R.string.phone_track_confirmation_txt);
                    String confirmBtnTxt = getString(R.string.confirm);
                    String cancelBtnTxt = getString(R.string.cancel);
                    bottomSheet.positiveText = confirmBtnTxt;
                    bottomSheet.negativeText = cancelBtnTxt;
                    // The request starts only from the positive button, after that sheet is
                    // dismissed.
                    bottomSheet.positiveListener = new ItemCallback() {
                        @Override
                        public void onItemClick(Object item) {
                            bottomSheet.dismiss();
                            submitImei();
                        }
                    };
                    bottomSheet.negativeListener = new ItemCallback() {
                        @Override
                        public void onItemClick(Object item) {
                            bottomSheet.dismiss();
                        }
                    };
                    bottomSheet.show(getActivity().getSupportFragmentManager(), "confirmation");
                } else {
                    showError(getString(R.string.wrong_imei));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Asks for the phone with the entered IMEI to be tracked; the results page loads again. */
    public void submitImei() {
        submitBtn.startLoading();
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                submitBtn.stopLoading();
                showImeiSubmittedSheet(PhoneSubmitFragment.this);
                // Sent through the LocalBroadcastManager of the application context with the
                // action update_phone_track_list, after the message sheet is shown.
                LocalBroadcastManager.getInstance(requireContext().getApplicationContext()).sendBroadcast(new Intent("update_phone_track_list"));
            }

            @Override
            public void onError(Throwable e) {
                submitBtn.stopLoading();
                handleError(e);
            }
        };
        // The request runs on the io scheduler, and its callbacks run on the main thread, where
        // they update the button.
        DataManager.getInstance().getOperatorService().trackPhone(imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added so that onDestroyView can cancel a request still running when the view goes away.
        disposables.add(observer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_submit, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh container is made for each view, because onDestroyView disposes the previous
        // one, and a disposed CompositeDisposable disposes anything added to it later.
        disposables = new CompositeDisposable();
        // Submit is usable once the field holds a whole IMEI (15 digits).
        submitBtn.setEnabled(false);
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                imei = s.toString();
                // Only the length is tested here; the checksum is tested on submit.
                submitBtn.setEnabled(imei.length() == 15);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        if (disposables != null){
            disposables.clear();
            disposables.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole host activity, not just this fragment.
        requireActivity().finish();
    }

    public static void showImeiSubmittedSheet(PhoneSubmitFragment fragment) {
        PersianDate persianDate = new PersianDate();
        String formattedDate = persianDate.format();
        // Splits the formatted value at its first space: the part before it is the date, and the
        // rest, leading space included, is the time. For a value "A B", formattedDate becomes "A"
        // and timeArea becomes " B".
        String timeArea = formattedDate.substring(formattedDate.indexOf(" "));
        formattedDate = formattedDate.substring(0, formattedDate.indexOf(" "));
        MessageBottomSheet bottomSheet = MessageBottomSheet.newInstance();
        bottomSheet.setCancelable(true);
        // String.replace changes every occurrence, so each x, y and z in the imei_submitted text
        // becomes the IMEI, the date and the time, in that order. A later replace also acts on
        // text that an earlier one inserted.
        String message = fragment.getString(R.string.imei_submitted).replace("x", fragment.imei).replace("y", formattedDate).replace("z", timeArea);
        bottomSheet.message = message;
        bottomSheet.show(fragment.getActivity().getSupportFragmentManager(), "");
    }
}
