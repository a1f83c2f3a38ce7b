/*
 * Shows trouble tickets for the current user as a list. onViewCreated reads the "source" argument
 * and either queries all tickets ("1") or one ticket by the "key" argument ("2"). Both queries
 * hide the list, show the spinner, and send a REST call whose cancellable callback fills the
 * RecyclerView on return code "0", logs out on "-614" or "-641", and otherwise shows the server
 * message and switches the drawer page. Both queries store their callback in one shared field, so
 * onPause can flag whichever request is pending. The views are bound in onCreateView, which runs
 * before onViewCreated starts any request.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.TTRequestModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SupportTTDetailFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.inject in onCreateView; every method below uses these views and
     * assumes that call has already run.
     */
    SpinKitView progressView;
    RecyclerView recyclerView;

    /**
     * Holds the latest request's callback; each new request overwrites it, and onPause acts only
     * on the one stored here.
     */
    RetrofitCancelCallBack callBack;

    private List<TTRequestModel> ttRequests = new ArrayList<>();
    private List<ListItem> ttItems;
    RecyclerCustomAdapter adapter;

    public SupportTTDetailFragment () {
    }

    /**
     * Queries every ticket for the user. On success it builds a fresh adapter and layout manager
     * rather than updating the old ones, so each response replaces the whole list; for example,
     * three entries in getTicketInfoList give three rows of type "ttrequest".
     */
    private void requestTTList(String userType, String user_id, String tokenId) {

        progressView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response resp) {
                progressView.setVisibility(View.GONE);

                // Return codes are matched as exact strings; "-614" and "-641" share the logout
                // path, and every code other than those two and "0" falls to default.
                switch (result.getReturnCode()) {
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    case "0":
                        ttItems = new ArrayList<>();
                        ttRequests = result.getData().getTicketInfoList();

                        // Each row takes creation time, ticket number and status, in that order,
                        // from one ticket model; an empty ticket list gives an empty adapter and
                        // the list is still made visible.
                        for (int i = 0; i < ttRequests.size(); i++)
                            ttItems.add(new ListItem("ttrequest", ttRequests.get(i).getCreationTime(), ttRequests.get(i).getTicketNumber(), ttRequests.get(i).getTicketStatus()));

                        adapter = new RecyclerCustomAdapter(getActivity(), ttItems, "ttrequest");
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);

                        progressView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Shows the server message, then asks DrawerMainPageFragment to show page
                        // 32.
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        DrawerMainPageFragment.showPage(32, null);
                }

            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // Only the spinner is hidden here; the list stays GONE from the start of the
                // request, and ErrorHandle deals with the error itself.
                progressView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };
        // The callback is stored before the call is sent, so onPause can flag it while the request
        // is still in flight.
        Application.getRestClient().getSupportService().queryAllTroubleTickets(userType, user_id, tokenId, callBack);

    }

    /**
     * Looks up one ticket by ttKey. The response data is read as a single ticket rather than a
     * list, so the result is always a one-row list.
     */
    private void requestTTByKey(String userType, String user_id, String tokenId, String ttKey) {

        progressView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response resp) {
                progressView.setVisibility(View.GONE);
                switch (result.getReturnCode()) {
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    case "0":
                        ttItems = new ArrayList<>();


                        // Runs exactly once, adding the single ticket from the response.
                        for (int i = 0; i < 1; i++)
                            ttItems.add(new ListItem("ttrequest", result.getData().getCreationTime(), result.getData().getTicketNumber(), result.getData().getTicketStatus()));

                        adapter = new RecyclerCustomAdapter(getActivity(), ttItems, "ttrequest");
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);

                        progressView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        DrawerMainPageFragment.showPage(32, null);
                }

            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };

        // The argument order differs from the list query: ttKey comes before tokenId here.
        Application.getRestClient().getSupportService().queryTroubleTicket(userType, user_id, ttKey, tokenId, callBack);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the root of fragment_support_tt_detail to be a CoordinatorLayout.
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_support_tt_detail, container, false);
        ButterKnife.inject(this, layout);
        return layout;
    }



    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Runs on every pause, so a request still pending when the fragment pauses has its callback
     * flagged before any later result arrives.
     */
    @Override
    public void onPause() {
        super.onPause();

        // With no stored callback nothing happens; otherwise the callback is flagged through
        // RetrofitCancelCallBack and the spinner is hidden.
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The spinner gets a fading-circle drawable and is shown at once, before any request
        // starts.
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        getChildFragmentManager();
        progressView.setVisibility(View.VISIBLE);

        // getArguments is dereferenced without a check, so this fragment must be created with a
        // Bundle, as SupportTrackTTFragment does.
        Bundle bundle = getArguments();

        String source = bundle.getString("source");
        if (source != null) {
            String requestType = bundle.getString("source");
            // Only "1" and "2" start a request; any other value, or a missing source, leaves the
            // spinner showing and no request sent.
            switch (requestType) {
                case "1":
                    requestTTList(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    break;
                case "2":
                    requestTTByKey(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), bundle.getString("key"));
                    break;

            }
        }


        // Set after the request starts; onResume, which runs after this, passes
        // Application.rbtSelection to trackScreen.
        Application.setRbtSelection("Support_registerTTDetail");
    }
}
