/*
 * Searches RBT entries by a typed key and lists the matches in pages of ten. performSearch runs
 * from the search button or the keyboard's search action. It passes the key through
 * Convertor.convertDigits, clears the old results, resets paging and cancels any pending request
 * before asking for the first page. The scroll listener then requests later pages with the same
 * stored searchKey. searchRbt disables the search button and shows the spinner until its callback
 * runs, appends rows on success and builds or refreshes the adapter. onPause and onResume cancel
 * the current request, stop preview playback and toggle the incoming-call listener.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import ir.nortetec.ecareapp.Models_Array.RBTModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Convertor;
import ir.nortetec.ecareapp.Utils.EndlessRecyclerOnScrollListener;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceSearchRbtFragment extends BaseFragment {
    EditText searchEdit;
    SpinKitView progressView;
    RecyclerView recyclerView;
    TelephonyManager telephonyManager;
    PhoneStateListener phoneStateListener;
    /**
     * Kept as a field so performSearch can reset its paging state for each new key.
     */
    EndlessRecyclerOnScrollListener scrollListener;
    private RecyclerCustomAdapter adapter;
    private List<RBTModel> rbtModels = new ArrayList<>();
    /**
     * Replaced by a new list on each search; the pages of one search are appended to it.
     */
    private List<ListItem> items;
    /**
     * Set from the first row's count on each successful page; example: a count of "25" stores 25.
     */
    int parsedId;
    /**
     * The last submitted key; the scroll listener reuses it so later pages belong to the same
     * search.
     */
    String searchKey;
    //callBack
    private RetrofitCancelCallBack callBack;
    private String authToken;
    private String userToken;
    private String deviceToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_search_rbt, container, false);
        ButterKnife.inject(this, rootView);

        // Read once here and reused for every search request, including the pages the scroll
        // listener asks for.
        authToken = Application.getUserType();
        userToken = Application.getPhoneNumber();
        deviceToken = Application.getOperatorName();

        //Cast Progress
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        //add array to List
        items = new ArrayList<>();

        //init recycler
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //scroll listener
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                final int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with ten rows the last visible position is 9; if current_page is 1,
                // then 9 > 1 and the next page starts at "10" with the same searchKey.
                if (lastItem > current_page)
                    searchRbt(authToken, userToken, searchKey, String.valueOf(lastItem + 1), "10", deviceToken);
            }
        };
        // Added only once here; performSearch resets this same listener instead of adding a new
        // one for each search.
        recyclerView.addOnScrollListener(scrollListener);

        //listen for incoming calls
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // PhoneStateListener
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Only the ringing state stops playback; other call states leave it alone.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    //Incoming call: stop playback
                    RecyclerCustomAdapter.stopPreview();
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };

        // Sets the screen name that onResume passes to trackScreen.
        Application.setRbtSelection("Service_5_0_SearchRBT");
        Application.setMaxCount(Integer.MAX_VALUE);
        // No request is made here, so the list stays empty until the first search.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEdit.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The keyboard's search action takes the same path as the button;
                        // returning false leaves the event unconsumed.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH)
                            performSearch();
                        return false;
                    }
                });
    }

    void performSearch() {
        // Hides the keyboard from the focused view before searching; this is skipped if no view
        // has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
        // The key passes through Convertor.convertDigits before the empty check, and this stored
        // value is what later pages reuse.
        searchKey = Convertor.convertDigits(searchEdit.getText().toString());
        if (!searchKey.equals("")) {
            // A fresh list and a detached adapter mean the first page of the new search leaves
            // items at 10 or fewer, so searchRbt creates a new adapter instead of notifying the
            // old one.
            items = new ArrayList<>();
            recyclerView.setAdapter(null);
            scrollListener.reset();
            // Flags the previous search's callback as cancelled before a new callback replaces it
            // in the field.
            if (callBack != null)
                callBack.setCancelled(true);
            searchRbt(authToken, userToken, searchKey, "0", "10", deviceToken);
        } else {
            // An empty key sends no request and shows a short validation toast instead.
            Toast.makeText(getActivity(),
                    getActivity().getResources().getString(R.string.validation_search_key), Toast.LENGTH_SHORT).show();
        }
    }

    public void searchRbt(String authToken, String userToken, final String searchKey, final String start, final String count, String deviceToken) {
        // Found by ID on each call. It stays disabled until this request's handleResult or
        // handleFailure runs, so the button cannot start overlapping searches.
        final View searchButton = getView().findViewById(R.id.button_search_rbt);
        //search Button disable
        searchButton.setEnabled(false);
        //progress visible
        progressView.setVisibility(View.VISIBLE);
        //callback
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                //search Button enable
                searchButton.setEnabled(true);
                //progress Invisible
                progressView.setVisibility(View.GONE);
                switch (model.getReturnCode()) {
                    case "0":
                        //visible recycler
                        recyclerView.setVisibility(View.VISIBLE);
                        //bind data
                        rbtModels = model.getData().getRbtList();
                        for (int i = 0; i < rbtModels.size(); i++) {
                            items.add(new ListItem("rbt", rbtModels.get(i).getToneName(), rbtModels.get(i).getRbtCode(),
                                    rbtModels.get(i).getSinger(), rbtModels.get(i).getPrice(), rbtModels.get(i).getDownloadUrl(), rbtModels.get(i).getCount()));
                        }
                        // The first page of a search, up to ten rows, creates and attaches a new
                        // adapter; once a later page lifts items past 11, the same adapter is only
                        // notified.
                        if (items.size() <= 11) {
                            adapter = new RecyclerCustomAdapter(getActivity(), items, "rbt");
                            recyclerView.setAdapter(adapter);
                        } else
                            adapter.notifyDataSetChanged();
                        if (rbtModels.get(0).getCount() != null) {
                            String id = rbtModels.get(0).getCount();
                            parsedId = Integer.parseInt(id);
                        }
                        break;
                    // Both -614 and -641 end the session through logoutAndRedirect with the
                    // server's message.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    // On a later page -630 ends quietly; on the first page it falls through to
                    // default and shows the message in a dialog.
                    case "-630":
                        // only reported for the first page
                        if (!start.equals("0"))
                            break;
                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                //search Button enable
                searchButton.setEnabled(true);
                //progress Invisible
                progressView.setVisibility(View.GONE);
                //error message
                new ErrorHandle().handleError(error);
            }
        };
        // Start and count are sent as strings: the first page uses "0", and later pages use the
        // last visible position plus one.
        Application.getRestClient().getServiceApi().searchRbt(authToken, userToken, searchKey, start, count, deviceToken, callBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs only after a search has been made. Nothing is reloaded on resume, so an interrupted
        // search needs a new tap.
        if (callBack != null) {
            callBack.setCancelled(true);
            //cancel progress
            progressView.setVisibility(View.GONE);
        }
        // Playback is stopped on every pause, whether or not a search was made.
        RecyclerCustomAdapter.stopPreview();
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Click target of the floating button; passes the services_rbt_search string and the key "a5"
     * to showMessage.
     */
    void openSearchPage() {
        showMessage(R.string.services_rbt_search,"a5");
    }
}
