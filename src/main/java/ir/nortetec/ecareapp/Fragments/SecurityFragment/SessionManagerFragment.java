/*
 * Shows the user's active sessions and lets them end one session or all other sessions, each after
 * a confirmation dialog. onCreateView binds the views, attaches an empty list and calls
 * loadSessions, whose answer fills the list and the current-session labels. Ending sessions runs
 * repealSession or repealOtherSessions, and on return code "0" each calls loadSessions again to
 * refresh. All three requests store their callback in cancelCallBack, which onDestroyView marks
 * cancelled, and all share the progress spinner and the same logout and error handling.
 */
package ir.nortetec.ecareapp.Fragments.SecurityFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.Adapter.SessionsAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ExitDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.ActiveSessionList;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SessionManagerFragment extends BaseFragment implements SessionsAdapter.onSessionRepealClickListener {

    /**
     * Copied from Application when the view is created and handed on through the dialogs and
     * request methods.
     */
    private String loginToken;
    private String userPhone;
    private String deviceKey;
    private SessionsAdapter sessionsAdapter;
    /**
     * Always this fragment; every adapter built here gets it, so a row's repeal button reaches
     * onRepealClick.
     */
    private SessionsAdapter.onSessionRepealClickListener repealListener;
    /**
     * Holds only the callback of the most recently started request, since each request method
     * replaces it.
     */
    private RetrofitCancelCallBack cancelCallBack;

    // bound by SessionManagerFragment$$ViewInjector
    TextView appVersionView;
    TextView deviceModelView;
    TextView dateView;
    NestedScrollView mainView;
    RecyclerView sessionsRecyclerView;
    SpinKitView progressView;
    Button repealOtherButton;
    TextView emptyMessageView;
    /**
     * Bound to btn_logout by the injector; passes the hosting activity for both of ExitDialog's
     * arguments.
     */
    void onLogoutClick(){
        ExitDialog.showExitDialog(getActivity(), getActivity());
    }
    public void onRepealOtherSessionsClick(){
       showRepealOtherSessionsDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_session_manager, container, false);
        // Must run before anything touches the view fields below, which stay null until injection.
        ButterKnife.inject(this, view);
        Application.setRbtSelection("fragment_session_manager");
        loginToken = Application.getUserType();
        userPhone = Application.getPhoneNumber();
        deviceKey = Application.getOperatorName();
        repealListener = this;
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        sessionsRecyclerView.setLayoutManager(mLayoutManager);
        sessionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // An empty adapter goes in first so the list has one before the server answers;
        // loadSessions replaces it.
        sessionsAdapter = new SessionsAdapter(new ArrayList<>(), repealListener);
        // With nested scrolling off, the list scrolls together with the enclosing NestedScrollView
        // instead of on its own.
        sessionsRecyclerView.setNestedScrollingEnabled(false);
        sessionsRecyclerView.setAdapter(sessionsAdapter);
        loadSessions(loginToken, userPhone, deviceKey);
        return view;
    }

    public void loadSessions(String loginToken, String userPhone, String deviceKey) {
        // The spinner shows and the whole content hides until the callback runs; on failure or a
        // nonzero code the content stays hidden.
        progressView.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.GONE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()){
                    case "0":
                        mainView.setVisibility(View.VISIBLE);
                        // A non-empty list gets a fresh adapter and the repeal-all button; an
                        // empty list instead shows the empty message and hides both the list and
                        // the button.
                        if(decryptionResultModel.getData().getActiveSessionList().size() > 0){
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            sessionsRecyclerView.setLayoutManager(mLayoutManager);
                            sessionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            sessionsAdapter = new SessionsAdapter(decryptionResultModel.getData().getActiveSessionList(), repealListener);
                            sessionsRecyclerView.setAdapter(sessionsAdapter);
                            repealOtherButton.setVisibility(View.VISIBLE);
                        }else{
                            emptyMessageView.setVisibility(View.VISIBLE);
                            sessionsRecyclerView.setVisibility(View.GONE);
                            repealOtherButton.setVisibility(View.GONE);
                        }
                        // Built as OS, " - ", model, a space and the model again, so OS "Android"
                        // with model "X1" gives "Android - X1 X1".
                        String t = decryptionResultModel.getData().getCurrentSession().getDeviceOs() + " - " + decryptionResultModel.getData().getCurrentSession().getDeviceModel() + " " + decryptionResultModel.getData().getCurrentSession().getDeviceModel();
                        deviceModelView.setText(t);
                        appVersionView.setText(decryptionResultModel.getData().getCurrentSession().getAppVersion());
                        // The last-access time follows a fixed label in the date field.
                        dateView.setText("ایجاد: " + decryptionResultModel.getData().getCurrentSession().getLastAccessTime());
                        break;
                    // these codes log the user out
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        // Any other code shows the server's message; the spinner is already hidden
                        // and the content stays hidden.
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                // Network or HTTP failures go to ErrorHandle, leaving the content hidden.
                new ErrorHandle().handleError(retrofitError);
            }
        };
        // The request reads its three values from Application again rather than from the
        // parameters, so the parameters do not change what is sent; the answer arrives later in
        // cancelCallBack.
        Application.getRestClient().getGeneralService().getAllSessions(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), cancelCallBack);
    }

    @Override
    public void onRepealClick(ActiveSessionList activeSessionItem) {
        // The row's device UUID is what gets sent as the session token to terminate.
        showRepealSessionDialog(activeSessionItem.getDeviceUuid());
    }

    /**
     * The first three parameters are only forwarded to loadSessions for the refresh; the request
     * itself uses sessionToken plus values from Application.
     */
    public void repealSession(String loginToken, String userPhone, String deviceKey, String sessionToken) {
        // Unlike loadSessions, this method leaves the content visible while its request runs.
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()){
                    case "0":
                        loadSessions(loginToken, userPhone, deviceKey);
                        // This re-attaches the adapter held now; loadSessions swaps in a new one
                        // only when its own answer arrives.
                        sessionsRecyclerView.setAdapter(sessionsAdapter);
                        break;
                    // Same logout codes as in loadSessions.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getGeneralService().terminateSession(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), sessionToken, cancelCallBack);
    }

    /**
     * Ends every session except the current one and then reloads, with the same result handling as
     * repealSession.
     */
    public void repealOtherSessions(final String loginToken, String userPhone, final String deviceKey) {
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()){
                    case "0":
                        loadSessions(loginToken, userPhone, deviceKey);
                        sessionsRecyclerView.setAdapter(sessionsAdapter);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        // Unlike terminateSession, this call passes no session token.
        Application.getRestClient().getGeneralService().terminateAllOtherSessions(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), cancelCallBack);
    }

    /**
     * Builds a title-less modal dialog from dialog_repeal_session; the Yes handler captures
     * sessionToken.
     */
    public void showRepealSessionDialog(final String sessionToken){
        final Dialog dialog = new Dialog(getContext());
        // Not cancelable, so a back press or an outside touch does nothing; tapping the root
        // layout or No dismisses the dialog instead.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_repeal_session);
        RelativeLayout r_layout_dialog_repeal_session = dialog.findViewById(R.id.r_layout_dialog_repeal_session);
        Button btnYes = dialog.findViewById(R.id.button_dialog_repeal_session_yes);
        Button btnNo = dialog.findViewById(R.id.button_dialog_repeal_session_no);
        dialog.show();
        // Listeners are set after show; that still works because the views already exist once
        // setContentView has run.
        r_layout_dialog_repeal_session.setOnClickListener(view -> dialog.dismiss());
        btnYes.setOnClickListener(v -> {
            // Closes the dialog, then starts the request with the stored fields and the chosen
            // token.
            dialog.dismiss();
            repealSession(loginToken, userPhone, deviceKey, sessionToken);
        });
        btnNo.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Same dialog flow with the dialog_repeal_other_session layout; both layouts must use the same
     * three ids, since findViewById returns null for a missing one and the listener calls would
     * then throw.
     */
    private void showRepealOtherSessionsDialog(){
        final Dialog dialog = new Dialog(getContext());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_repeal_other_session);
        RelativeLayout r_layout_dialog_repeal_session = dialog.findViewById(R.id.r_layout_dialog_repeal_session);
        Button btnYes = dialog.findViewById(R.id.button_dialog_repeal_session_yes);
        Button btnNo = dialog.findViewById(R.id.button_dialog_repeal_session_no);
        dialog.show();
        r_layout_dialog_repeal_session.setOnClickListener(view -> dialog.dismiss());
        btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            // Yes starts the request for all other sessions with the stored fields.
            repealOtherSessions(loginToken, userPhone, deviceKey);
        });
        btnNo.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending request's answer is dropped once the views are gone; a new view asks again.
        if (cancelCallBack != null) {
            // Only the latest request is cancelled, because cancelCallBack holds just that one.
            cancelCallBack.setCancelled(true);
        }
    }
}
