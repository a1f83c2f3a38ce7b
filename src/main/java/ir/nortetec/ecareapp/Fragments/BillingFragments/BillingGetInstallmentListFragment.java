/*
 * Shows the subscriber's installment plan as a list. onCreateView binds the views, reads three
 * account values from Application, prefills the input and starts loadInstallmentList. The callback
 * then either fills the recycler view from the returned installment details, logs out on two
 * return codes, or shows the server message in a dialog. onPause marks the pending callback as
 * cancelled, and onFabClick shows a page message for post-paid lines.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import ir.nortetec.ecareapp.Models_Array.InstallmentDetailModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingGetInstallmentListFragment extends BaseFragment implements IPostPaidPage {

    SpinKitView progressView;

    EditText phoneNumberInput;

    RecyclerView recyclerView;

    /**
     * Callback of the latest request, kept so onPause can mark it cancelled. It stays null until
     * loadInstallmentList runs.
     */
    private RetrofitCancelCallBack cancelCallBack;

    /**
     * These three values are read once from Application in onCreateView and passed unchanged as
     * the request's three parameters.
     */
    private String phoneNumber;
    private String subscriberCode;
    private String accountCode;

    private List<InstallmentDetailModel> installmentList;
    /**
     * Created empty in onCreateView and appended to by a successful response. The adapter is given
     * this same list.
     */
    private List<ListItem> listItems;

    /**
     * Plays a 350 ms slide-up on the recycler view and makes it visible. It is called only on
     * return code "0".
     */
    private void showInstallmentList() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_get_installment_list, container, false);
        // Must run before the field accesses below, because progressView and phoneNumberInput stay
        // null until inject sets them.
        ButterKnife.inject(this, rootView);

        phoneNumber = Application.getUserType();
        subscriberCode = Application.getPhoneNumber();
        accountCode = Application.getOperatorName();

        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);

        phoneNumberInput.setText(phoneNumber);

        listItems = new ArrayList<>();

        Application.setRbtSelection("Billing_23_getInstallmentList");
        loadInstallmentList(phoneNumber, subscriberCode, accountCode);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The guard matters only before any request exists. Otherwise the callback is flagged
        // cancelled and the spinner hidden, even if the response already arrived.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked under whatever Application.rbtSelection currently holds, not under
        // a constant of this fragment.
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Shows the spinner, builds a fresh callback and stores it in cancelCallBack for onPause, then
     * sends the request. Every branch of the callback hides the spinner first.
     */
    public void loadInstallmentList(String phoneNumber, String subscriberCode, String accountCode) {
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel data, Response response) {
                progressView.setVisibility(View.GONE);

                // The return code is compared as a string. "0" fills the list, "-614" and "-641"
                // log out with the server message, and any other code shows that message in a
                // dialog.
                switch (data.getReturnCode()) {
                    case "0":
                        showInstallmentList();
                        installmentList = data.getData().getInstallmentDetailList();

                        // Adds one row per installment detail, tagged with the same
                        // "InstallmentDetail" type that is given to the adapter. For example,
                        // three details from the server add three rows, and an empty detail list
                        // adds none but still shows the empty list.
                        for (int i = 0; i < installmentList.size(); i++) {
                            listItems.add(new ListItem(
                                    "InstallmentDetail",
                                    installmentList.get(i).getNumber(),
                                    installmentList.get(i).getAmount(),
                                    installmentList.get(i).getDueDate(),
                                    installmentList.get(i).getPaymentId(),
                                    installmentList.get(i).getBillId()));
                        }

                        // The layout manager, animator and adapter are set here, when a response
                        // succeeds, rather than in onCreateView.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());

                        RecyclerCustomAdapter adapter = new RecyclerCustomAdapter(getActivity(), listItems, "InstallmentDetail");
                        recyclerView.setAdapter(adapter);
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(data.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), data.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getPaymentService().getInstallmentList(phoneNumber, subscriberCode, accountCode, cancelCallBack);
    }

    /**
     * Bound to the floating button. It passes the installment list string, the key "b16" and
     * POST_PAID to showMessage.
     */
    void onFabClick() {
        showMessage(R.string.billing_installment_list, "b16", SimType.POST_PAID);
    }
}
