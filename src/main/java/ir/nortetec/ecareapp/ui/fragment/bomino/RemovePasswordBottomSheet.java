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
import ir.nortetec.ecareapp.data.model.bomino.DeleteBominoPassBody;
import ir.nortetec.ecareapp.ui.activity.services.bomino.BominoPasswordActionsActivity;

import k.b.m_2;
import k.b.n_2;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.DeleteBominoPassRequest;
import ir.nortetec.ecareapp.ui.fragment.bomino.RemovePasswordBottomSheet.DeleteBominoPassObserver;
import ir.nortetec.ecareapp.ui.fragment.bomino.RemovePasswordBottomSheet.RemovePasswordIconClickListener;
import ir.nortetec.ecareapp.ui.fragment.bomino.RemovePasswordBottomSheet.RemovePasswordTextWatcher;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Asks for the current password and sends a delete request with it. Unlike the other sheets, the
 * constructor does not call show(), so the caller must.
 */
public class RemovePasswordBottomSheet extends BaseBottomSheet implements View.OnClickListener {
    /**
     * Held so the bindings can be released when the window detaches.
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
        // Binding right after setContentView lets the lines below use the bound fields.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        this.actionHost = actionHost;

        tilCurrentPass.setStartIconVisible(false);
        etCurrentPass.addTextChangedListener(new RemovePasswordTextWatcher(this));
        tilCurrentPass.setStartIconOnClickListener(new RemovePasswordIconClickListener(this));
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        if (!canClick())
            return;
        switch (v.getId()){
            case R.id.iv_close:
                // Close goes through onBackPressed(), so it behaves the same as the system back
                // action.
                onBackPressed();
                break;
            case R.id.btn_confirm:
                ActionHost host = actionHost;
                // The text is sent as typed. An empty field is not rejected here.
                String currentPassword = etCurrentPass.getEditableText().toString();
                // The host must be a BominoPasswordActionsActivity. Any other ActionHost
                // implementation throws ClassCastException here.
                BominoPasswordActionsActivity activity = (BominoPasswordActionsActivity) host;
                // The loading state is shown before the request is built.
                activity.showLoading();
                DeleteBominoPassBody body = new DeleteBominoPassBody(DeviceUtils.getCurrentMsisdn(activity), currentPassword);
                k.b.t.a disposables = activity.disposables;
                RequestFactory factory = DataManager.getInstance().getRequestFactory();
                n_2 request = n_2.f(new DeleteBominoPassRequest(factory, body));
                m_2 scheduler = k.b.y.a.b;
                n_2 response = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(factory, CommonUtils.applySchedulers(request.o(scheduler), scheduler)), scheduler).j(k.b.s.a.a.a());
                // The observer is given the activity, not this sheet.
                DeleteBominoPassObserver observer = new DeleteBominoPassObserver(activity);
                response.b(observer);
                disposables.c(observer);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the bound views once the window detaches. After this, the bound fields are
        // null.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Declares no methods. onClick relies on the host being a BominoPasswordActionsActivity.
     */
    public  interface ActionHost {
    }
}
