/*
 * Queries a subscriber's installment plan, lists it, and lets the user register it. onCreateView
 * binds the views, reads three strings from Application, and starts a calculateInstallment
 * request. A return code of "0" fills a RecyclerView with one row per installment summary, and the
 * register button appears after a short delay. Clicking that button sends registerInstallment with
 * the same three values and shows the server's message. pendingCall holds the latest request so
 * onPause can cancel it, and queryPending and queryCancelled let onResume repeat a query that a
 * pause interrupted.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Models_Array.InstallmentModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingRegisterInstallmentFragment extends BaseFragment implements IPostPaidPage {

    // Views below are bound by BillingRegisterInstallmentFragment$$ViewInjector
    SpinKitView progressView;

    EditText phoneEdit;

    RecyclerView recyclerView;

    Button registerButton;

    TextView ruleToggleText;

    ImageView showRuleImage;

    ImageView closeRuleImage;

    LinearLayout ruleLayout;

    /**
     * These three values are read once in onCreateView and passed unchanged to both service calls
     * and to the query repeated in onResume.
     */
    private String phoneNumber, sessionId, accountId;
    /**
     * Each query or register call replaces this callback, so onPause can cancel only the most
     * recent request.
     */
    private RetrofitCancelCallBack pendingCall;
    /**
     * queryPending is true from the start of a query until its result or failure arrives. onPause
     * copies it into queryCancelled, which tells onResume whether to query again.
     */
    private boolean queryPending, queryCancelled;
    private List<InstallmentModel> installmentModels;
    /**
     * Rows behind the adapter. The list is created once in onCreateView, and each successful query
     * appends to it.
     */
    private List<ListItem> listItems;

    /**
     * Starts a 350 ms slide-up animation on the list, then makes the list visible.
     */
    private void showInstallmentList() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(recyclerView);

        recyclerView.setVisibility(View.VISIBLE);
    }

    public void queryInstallments(String phoneNumber, String sessionId, String accountId) {
        // The spinner and flags are set before the request goes out. Resetting queryCancelled
        // means a pause that comes later decides afresh whether to retry.
        progressView.setVisibility(View.VISIBLE);
        queryPending = true;
        queryCancelled = false;
        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                queryPending = false;
                // Return codes are compared as strings. "0" is success, "-614" and "-641" log the
                // user out with the server's message, and any other code shows the message in a
                // dialog.
                switch (model.getReturnCode()) {
                    case "0":
                        showInstallmentList();
                        installmentModels = model.getData().getInstallmentSummaryList();
                        // Each InstallmentModel becomes one "Installment" row built from its three
                        // column strings. For example, three summaries append three rows.
                        for (int i = 0; i < installmentModels.size(); i++)
                            listItems.add(new ListItem("Installment", installmentModels.get(i).getFirstColumn(), installmentModels.get(i).getSecondColumn(), installmentModels.get(i).getThirdColumn()));

                        // The layout manager, animator and adapter are all set anew on every
                        // successful result.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "Installment"));

                        // A 380 ms delay is just longer than the 350 ms slide, so the register
                        // button shows only after the list animation has run.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                registerButton.setVisibility(View.VISIBLE);
                            }
                        }, 380);
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // On failure the spinner is hidden and the pending flag cleared before ErrorHandle
                // deals with the error, so onPause will not schedule a retry.
                progressView.setVisibility(View.GONE);
                queryPending = false;
                new ErrorHandle().handleError(error);
            }

        };
        Application.getRestClient().getPaymentService().calculateInstallment(phoneNumber, sessionId, accountId, pendingCall);
    }

    /**
     * Unlike queryInstallments, this method sets no pending flag, so a register call cancelled by
     * onPause is not resent on resume.
     */
    public void registerInstallment(String phoneNumber, String sessionId, String accountId) {
        progressView.setVisibility(View.VISIBLE);
        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                // Success and the default case both show the server's message. Only the two logout
                // codes behave differently.
                switch (model.getReturnCode()) {
                    case "0":
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }

        };
        Application.getRestClient().getPaymentService().registerInstallment(phoneNumber, sessionId, accountId, pendingCall);
    }

    /**
     * The current state is read from the label text. While the label reads general_show, a tap
     * switches it to dismiss, swaps the show icon for the close icon and opens the rules panel.
     * Any other label text reverses all four changes.
     */
    void toggleRule() {
        if (ruleToggleText.getText().equals(getString(R.string.general_show))) {
            ruleToggleText.setText(getString(R.string.general_dismiss));
            showRuleImage.setVisibility(View.GONE);
            closeRuleImage.setVisibility(View.VISIBLE);
            ruleLayout.setVisibility(View.VISIBLE);
        } else {
            ruleToggleText.setText(getString(R.string.general_show));
            showRuleImage.setVisibility(View.VISIBLE);
            closeRuleImage.setVisibility(View.GONE);
            ruleLayout.setVisibility(View.GONE);
        }
    }

    void startRegisterInstallment() {
        // Hands the title resource, the key "b15" and SimType.POST_PAID to the inherited
        // showMessage.
        showMessage(R.string.billing_register_installment, "b15", SimType.POST_PAID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject must run on the inflated root before any bound field is used below.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_register_installment, container, false);
        ButterKnife.inject(this, view);

        phoneNumber = Application.getUserType();
        sessionId = Application.getPhoneNumber();
        accountId = Application.getOperatorName();

        phoneEdit.setText(phoneNumber);

        FadingCircle doubleBounce = new FadingCircle();
        progressView.setIndeterminateDrawable(doubleBounce);

        // The list must exist before queryInstallments runs, because its result handler appends to
        // it.
        listItems = new ArrayList<>();

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged before the register request is sent.
                Application.logEvent("BillingCharge_DebtSplit_QueryForSplit_Confirm", null);
                registerInstallment(phoneNumber, sessionId, accountId);
            }
        });

        // onResume passes this selection to trackScreen. The query is then started at once, with
        // the spinner shown.
        Application.setRbtSelection("Billing_15_registerInstallment");
        queryInstallments(phoneNumber, sessionId, accountId);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers whether a query was still in flight. Any pending callback is then marked
        // cancelled and the spinner hidden.
        queryCancelled = queryPending;
        if (pendingCall != null) {
            pendingCall.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // The query is repeated only when onPause interrupted one, so a normal return to the
        // screen does not reload the list.
        if (queryCancelled)
            queryInstallments(phoneNumber, sessionId, accountId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String allText = getString(R.string.billing_installment_rule);
        SpannableString ss = new SpannableString(allText);
        ss.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 41, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), 41, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }
}
