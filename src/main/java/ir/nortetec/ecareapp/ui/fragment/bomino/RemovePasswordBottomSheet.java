/*
 * Asks for the current four-character password and, on confirm, sends a delete request through the
 * app's RequestFactory, then reports the result to the host activity. The constructor binds the
 * views and wires the text watcher but does not show the sheet, so the caller must call show().
 * The ActionHost passed in must be a BominoPasswordActionsActivity, because confirm casts it to
 * one to use its loading dialog, its CompositeDisposable and onPasswordStatusChanged. On success
 * the sheet dismisses and tells the activity the password is off; on failure it stays open with an
 * error under the field.
 */
package ir.nortetec.ecareapp.ui.fragment.bomino;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.DeviceUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.nortetec.ecareapp.R;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.bomino.DeleteBominoPassBody;
import ir.nortetec.ecareapp.ui.activity.services.bomino.BominoPasswordActionsActivity;


import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.DeleteBominoPassRequest;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class RemovePasswordBottomSheet extends BaseBottomSheet implements View.OnClickListener {
    /**
     * Kept so onDetachedFromWindow can release the bindings.
     */
    public Unbinder unbinder;
    public ActionHost actionHost;

    @BindView(R.id.til_current_pass)
    public TextInputLayout tilCurrentPass;
    @BindView(R.id.et_current_pass)
    public TextInputEditText etCurrentPass;
    @BindView(R.id.btn_confirm)
    public MaterialButton btnConfirm;

    public RemovePasswordBottomSheet(Context context, ActionHost actionHost) {
        super(context, R.style.BaseBottomSheetDialogStyleForAdjustResize);
        setContentView(R.layout.bottom_sheet_remove_password);
        // Binding comes after setContentView so the required views already exist in the decor
        // view.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        this.actionHost = actionHost;

        tilCurrentPass.setStartIconVisible(false);
        etCurrentPass.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // the password is four digits; the clear icon shows while there is text
                tilCurrentPass.setStartIconVisible(s.length() > 0);
                btnConfirm.setEnabled(s.length() == 4);
            }
        });
        tilCurrentPass.setStartIconOnClickListener(v -> etCurrentPass.setText(""));
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        if (!isClickAllowed())
            return;
        switch (v.getId()){
            case R.id.iv_close:
                // Close goes through onBackPressed, so the sheet closes the same way the back key
                // would close the dialog.
                onBackPressed();
                break;
            case R.id.btn_confirm:
                ActionHost host = actionHost;
                // Confirm is enabled only at four characters, so the text read here normally has
                // four.
                String currentPassword = etCurrentPass.getEditableText().toString();
                // Throws ClassCastException if the host is any other ActionHost.
                BominoPasswordActionsActivity activity = (BominoPasswordActionsActivity) host;
                activity.showLoadingDialog();
                // The body pairs the value from DeviceUtils.getCurrentMsisdn with the typed
                // password.
                DeleteBominoPassBody body = new DeleteBominoPassBody(DeviceUtils.getCurrentMsisdn(activity), currentPassword);
                // The subscription lives in the activity's disposables, so its lifetime follows
                // the activity, not the sheet.
                CompositeDisposable disposables = activity.disposables;
                RequestFactory factory = DataManager.getInstance().getRequestFactory();
                Single<ResultWithOutData> request = Single.fromCallable(new DeleteBominoPassRequest(factory, body));
                Scheduler scheduler = Schedulers.io();
                // The Single is subscribed on io and passed through CommonUtils.applySchedulers,
                // handleErrors and retryWithDelayOn with 2 and 2000. It is then observed on the
                // main thread, so both observer callbacks can touch views.
                Single<ResultWithOutData> response = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(factory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler).observeOn(AndroidSchedulers.mainThread());
                // The observer is given the activity, not this sheet.
                // removed: the password screen reports the password off
                DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                    @Override
                    public void onSuccess(ResultWithOutData result) {
                        activity.dismissLoadingDialog();
                        // The loading dialog closes first, then the sheet, and only then is the
                        // activity told.
                        dismiss();
                        activity.onPasswordStatusChanged(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoadingDialog();
                        // The sheet stays open and keeps the typed text, so the user can edit it
                        // and confirm again.
                        tilCurrentPass.setError(getContext().getString(R.string.wrong_bomino_password));
                    }
                };
                response.subscribe(observer);
                // Added after subscribe, so clearing the activity's disposables disposes this
                // observer and drops a late reply.
                disposables.add(observer);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the bound view fields once the sheet leaves the window.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Has no methods; confirm relies on the implementor being the activity.
     */
    public  interface ActionHost {
    }
}
