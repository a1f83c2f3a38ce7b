/*
 * Drives the parent's Bomino password page. onCreate reads whether a password exists, and
 * showStatus sets the labels from that flag. The set button opens a SetPasswordBottomSheet with
 * this activity as its callback, and the sheet's input comes back through submitPassword. That
 * method sends a create or update request off the main thread. On success, onPasswordStatusChanged
 * updates the flag, the result intent and the labels. Every request observer is collected so
 * onDestroy can dispose of them together.
 */
package ir.nortetec.ecareapp.ui.activity.services.bomino;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.bomino.CreateBominoPassBody;
import ir.nortetec.ecareapp.data.model.bomino.UpdateBominoPassBody;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.bomino.RemovePasswordBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.bomino.SetPasswordBottomSheet;
import ir.nortetec.ecareapp.ui.listener.SetPasswordCallback;
import ir.nortetec.ecareapp.ui.model.bomino.ProfileStatus;
import ir.nortetec.ecareapp.utils.DeviceUtils;

/**
 * The parent's Bomino password: set it, change it or remove it ("bomino_pass_status" extra in:
 * whether one is set). The new status goes back as the result under the same key.
 */
public class BominoPasswordActionsActivity extends BaseActivity implements SetPasswordCallback, RemovePasswordBottomSheet.ActionHost {

    /**
     * Each request's observer is added here, so onDestroy can hand all of them to
     * disposeSubscription at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Picks update or create in submitPassword and the labels in showStatus;
     * onPasswordStatusChanged keeps it current.
     */
    public boolean isPassActive;
    /**
     * Stays null until the first set tap, and onSuccess skips the dismiss while it is null; each
     * later allowed tap replaces it with a new sheet.
     */
    public SetPasswordBottomSheet setPasswordSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bomino_password_actions);
        applyStatusBarColor();
        // A missing extra reads as false, so the page offers to set a new password.
        isPassActive = getIntent().getBooleanExtra("bomino_pass_status", false);
        ((TextView) findViewById(R.id.toolbar_title_tv)).setText(getString(R.string.bomino_password));
        findViewById(R.id.toolbar_back_iv).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.set_password_tv_bomino_password_actions).setOnClickListener(v -> {
            // The sheet is told whether a password exists, and this activity receives its input
            // through submitPassword.
            if (isClickAllowed()) setPasswordSheet = new SetPasswordBottomSheet(this, isPassActive, this);
        });
        findViewById(R.id.remove_password_tv_bomino_password_actions).setOnClickListener(v -> {
            // The remove sheet gets this activity as its ActionHost.
            if (isClickAllowed()) new RemovePasswordBottomSheet(this, this).show();
        });
        // Runs after the flag is read so the labels match it from the start.
        showStatus();
    }

    public void showStatus() {
        ((TextView) findViewById(R.id.set_password_tv_bomino_password_actions))
                .setText(getString(isPassActive ? R.string.change_password : R.string.set_password));
        // The remove option is shown only while a password is set.
        findViewById(R.id.remove_password_tv_bomino_password_actions).setVisibility(isPassActive ? View.VISIBLE : View.GONE);
    }

    /** Sets the password, or changes it when one is set (the current one proves it). */
    @Override
    public void submitPassword(String currentPassword, String newPassword) {
        // The loading dialog stays up until onSuccess or onError dismisses it.
        showLoadingDialog();
        Single<ResultWithOutData> request;
        // Example: with a password set, current "1111" and new "2222" both go into an
        // UpdateBominoPassBody; with none, only "2222" goes into a CreateBominoPassBody and the
        // current value is not used.
        if (isPassActive) {
            UpdateBominoPassBody body = new UpdateBominoPassBody();
            body.setMsisdn(DeviceUtils.getCurrentMsisdn(this));
            body.setPassword(currentPassword);
            body.setNewPassword(newPassword);
            request = DataManager.getInstance().getOperatorService().updateBominoPassword(body);
        } else {
            CreateBominoPassBody body = new CreateBominoPassBody();
            body.setMsisdn(DeviceUtils.getCurrentMsisdn(this));
            body.setPassword(newPassword);
            request = DataManager.getInstance().getOperatorService().createBominoPassword(body);
        }
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                dismissLoadingDialog();
                if (setPasswordSheet != null) setPasswordSheet.dismiss();
                onPasswordStatusChanged(true);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showErrorMessage(e);
            }
        };
        // The request runs on the io scheduler, and its callbacks come back on the main thread
        // because they touch dialogs and views.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
    }

    /** The password is now set (or removed): the services page hears of it. */
    public void onPasswordStatusChanged(boolean active) {
        isPassActive = active;
        Intent data = new Intent();
        // The status goes back as the enum name string, e.g. "ACTIVE", under the same key that
        // arrived as a boolean.
        data.putExtra("bomino_pass_status", (active ? ProfileStatus.ACTIVE : ProfileStatus.INACTIVE).name());
        setResult(RESULT_OK, data);
        showStatus();
        showSuccessSnackbar(getString(R.string.operation_successfull));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(disposables);
    }
}
