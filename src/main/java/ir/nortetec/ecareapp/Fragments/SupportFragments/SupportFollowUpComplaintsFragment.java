/*
 * Fetches the user's complaint tickets, shows them six at a time in a RecyclerView, filters them
 * by serial-number prefix and opens a dialog with a ticket's answer. onViewCreated reads the
 * account values, wires the pagination scroll listener and calls fetchComplaints. A return code of
 * "0" reaches displayComplaints, which resets paging and calls loadPage. Each later
 * scroll-triggered load advances currentPage and calls loadPage again. The paging fields and
 * allComplaints are shared by these calls, the scroll listener and the filter. Each request
 * replaces requestCallback, which onPause marks cancelled.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.FollowUpComplaintsAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.ComplainResponse;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.pagination.PaginationListener;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SupportFollowUpComplaintsFragment extends BaseFragment implements FollowUpComplaintsAdapter.ShowResponseI {

    /**
     * These four views are assigned by ButterKnife.inject in onCreateView and are null before that
     * runs.
     */
    SpinKitView progressView;
    CardView noDataCard;
    TextView noDataText;
    RecyclerView complaintsRecycler;
    FollowUpComplaintsAdapter adapter;
    private String msisdn, sessionToken, customerCode;
    /**
     * Pages are numbered from 1, and page n covers list indexes (n-1)*6 up to but not including
     * n*6.
     */
    private int currentPage = 1;
    /**
     * Set true when the last page is added or a filter is applied. The scroll listener reports it
     * as isLastPage.
     */
    private boolean allPagesLoaded = false;
    private int pageCount = 0;
    /**
     * Set true in loadMoreItems before currentPage advances, and cleared only when the delayed
     * loadPage body finishes.
     */
    private boolean loadingMore = false;
    /**
     * Holds the full list from the last successful non-empty fetch. pageComplaints is a subList
     * view into it, not a copy.
     */
    List<ComplainResponse> allComplaints = new ArrayList<>();
    List<ComplainResponse> pageComplaints = new ArrayList<>();

    /**
     * Only the most recent request's callback is kept here.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> requestCallback;

    private void displayComplaints(DecryptionResultModel result) {
        // On an empty list nothing changes: the old adapter, paging state and no-data card
        // visibility stay as they were.
        if (result.getData().getComplaintList().size() > 0) {
            noDataCard.setVisibility(View.GONE);
            // A fresh empty adapter replaces any earlier one, so a refetch starts again at page 1
            // without keeping old rows.
            adapter = new FollowUpComplaintsAdapter(new ArrayList<ComplainResponse>(), this);
            currentPage = 1;
            allPagesLoaded = false;
            complaintsRecycler.setAdapter(adapter);
            allComplaints = result.getData().getComplaintList();
            // Example: 14 complaints give 14 / 6.0 = 2.33, which rounds up to 3 pages. Integer
            // division would give 2 and leave out the last two items.
            pageCount = (int) Math.ceil(allComplaints.size() / 6.0f);
            loadPage();
        }
    }

    private void showResponseDetail(String ticketNumber, DecryptionResultModel result) {
        // A successful reply with no ticket text shows a short toast instead of the dialog.
        if (result.getData().getTicket() != null) {
            showResponseDialog(ticketNumber, result.getData().getTicket());
        } else {
            Toast.makeText(getActivity(), "متاسفانه پاسخ این تیکت یافت نشد.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showResponseDialog(String ticketNumber, String answer) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_title);
        RelativeLayout confirmBtn = (RelativeLayout) dialog.findViewById(R.id.r_layout_dialog_result_close);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView resultMessageTV = (TextView) dialog.findViewById(R.id.text_dialog_result);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.text_dialog_title);
        resultMessageTV.setMovementMethod(LinkMovementMethod.getInstance());
        resultMessageTV.setText(answer);
        // The title puts the ticket number into a fixed format string.
        dialogTitle.setText(String.format("پاسخ تیکت %s", ticketNumber));

        dialog.show();
        // Plays a 450 ms rotate-in animation on the close button once the dialog has been shown.
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(confirmBtn);
    }

    // Shows the current page of six complaints after a short delay
    private void loadPage() {
        // The Handler uses the looper of the thread that calls loadPage. Each page appears 1500 ms
        // later, and loadingMore stays true until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Example with 14 items and pageCount 3: page 1 takes 0 to 6 and page 2 takes 6 to
                // 12. Page 3 is not below pageCount, so it takes 12 to 14 and holds the remainder.
                pageComplaints = currentPage < pageCount ?
                        allComplaints.subList(
                                (currentPage - 1) * 6,
                                currentPage * 6) :
                        allComplaints.subList(
                                (currentPage - 1) * 6,
                                allComplaints.size());

                // From page 2 on, the adapter ends with the loading row added by the previous
                // page, so that row is removed before the new items are added.
                if (currentPage != 1)
                    adapter.removeLoading();

                adapter.addItems(pageComplaints);

                // While more pages remain, a loading row is added after the items. Otherwise
                // allPagesLoaded stops further loads.
                if (currentPage < pageCount) adapter.addLoading();
                else allPagesLoaded = true;

                loadingMore = false;

            }
        }, 1500);
    }

    private void filterComplaints(String searchedText) {
        // The adapter is null until the first non-empty fetch, so text typed before then is
        // ignored.
        if (adapter == null) {
            return;
        }
        adapter.clearItems();
        // Filtering shows every match at once and stops paging. Paging stays off until
        // displayComplaints runs again, even after the search text is cleared.
        allPagesLoaded = true;
        // An empty search matches every complaint, because startsWith("") is always true, so
        // clearing the text shows the whole list unpaged.
        List<ComplainResponse> filteredList = StreamSupport.stream(allComplaints)
                .filter(ticket -> ticket.getSerialNumber().startsWith(searchedText))
                .collect(Collectors.toCollection(ArrayList::new));
        adapter.addItems(filteredList);
    }

    void onFilterTextChanged(CharSequence searchedText) {
        // The view injector's text watcher calls this after each edit of the search field.
        filterComplaints(searchedText.toString());
    }

    public void fetchComplaints(String msisdn, String sessionToken, String customerCode) {
        // The spinner stays visible until one of the two callbacks below hides it.
        progressView.setVisibility(View.VISIBLE);

        requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);

                String returnCode = model.getReturnCode();

                // A switch on a String throws NullPointerException if getReturnCode returns null.
                // Codes other than the three listed cases fall to the info dialog with the server
                // message.
                switch (returnCode) {
                    case "0":
                        displayComplaints(model);
                        break;
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    case "-651":
                        noDataCard.setVisibility(View.VISIBLE);
                        noDataText.setText(model.getMessage());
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

        Application.getRestClient().getSupportService().queryAllTroubleTickets(msisdn, sessionToken, customerCode, requestCallback);
    }

    /**
     * The argument order here (msisdn, customerCode, sessionToken) differs from fetchComplaints.
     * The ticket is sent with the request and reused for the dialog title.
     */
    public void fetchTicketResponse(final String msisdn, final String customerCode, final String sessionToken, final String ticket) {
        progressView.setVisibility(View.VISIBLE);

        requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);

                String returnCode = model.getReturnCode();

                // Only "0" leads to the answer dialog. Every other code shows the server message.
                switch (returnCode) {
                    case "0":
                        showResponseDetail(ticket, model);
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

        Application.getRestClient().getSupportService().queryTTDetail(msisdn, customerCode, sessionToken, ticket, requestCallback);
    }

    void openFollowUpPage() {
        showMessage(R.string.support_follow_up_complaints, "a96");
    }

    /**
     * Uses the account values stored in onViewCreated, so it must not be called before that has
     * run.
     */
    public void fetchFollowUp(String ticketNumber) {
        fetchTicketResponse(msisdn, customerCode, sessionToken, ticketNumber);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_support_follow_up_complaints, container, false);

        // Injection must happen here, before onViewCreated uses the bound views.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume starts no new fetch, so the screen keeps whatever it showed before the pause.
        if (requestCallback != null) {
            requestCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen name that onViewCreated stored through setRbtSelection.
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The account values are read once per view creation and reused by fetchFollowUp.
        msisdn = Application.getUserType();
        sessionToken = Application.getPhoneNumber();
        customerCode = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        Application.setRbtSelection("Support_Resend_intro_gift");

        complaintsRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        complaintsRecycler.setLayoutManager(linearLayoutManager);

        // isLastPage and isLoading give the listener the two paging flags. loadMoreItems sets
        // loadingMore before advancing the page, and loadPage clears it after its delay.
        complaintsRecycler.addOnScrollListener(new PaginationListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return allPagesLoaded;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void loadMoreItems() {
                loadingMore = true;
                currentPage++;
                loadPage();
            }
        });

        // The fetch starts only after the recycler, its layout manager and the scroll listener are
        // set up.
        fetchComplaints(msisdn, sessionToken, customerCode);
    }

}
