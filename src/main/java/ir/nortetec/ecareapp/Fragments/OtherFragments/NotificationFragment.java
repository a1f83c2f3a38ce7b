/*
 * Shows the user's inbox as a list. onCreateView binds the views, sets up the action bar and
 * optional header, then calls loadMessages, which either sends a REST request or reuses a cached
 * response, depending on Cache.shouldRefresh. Both paths end in showMessages, which turns each
 * InboxMessagesModel into a ListItem and builds an adapter whose read listener calls markAsRead
 * for the tapped message. An inbox load interrupted by onPause is restarted in onResume through
 * the inboxLoading and reloadOnResume flags, and callBack holds whichever request was started
 * last.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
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
import ir.nortetec.ecareapp.Models_Array.InboxMessagesModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationFragment extends BaseFragment {
    RecyclerView recyclerView;
    SpinKitView progressView;
    TextView headerText;
    RelativeLayout headerLayout;
    /**
     * Replaced wholesale by showMessages; the read listener looks messages up in it by adapter
     * position.
     */
    private List<InboxMessagesModel> messages = new ArrayList<>();
    /**
     * Last request started, either the inbox load or a mark-as-read; onPause cancels whichever one
     * it is.
     */
    private RetrofitCancelCallBack callBack;
    /**
     * True from sending the inbox request until its result or failure handler runs.
     */
    private boolean inboxLoading;
    /**
     * Set by onPause when an inbox load was cut off, so that onResume starts the load again.
     */
    private boolean reloadOnResume;
    private RecyclerCustomAdapter adapter;
    /**
     * Created empty in onCreateView; showMessages appends one entry per message.
     */
    private List<ListItem> items;

    public NotificationFragment() {
    }

    /**
     * onCreateView reads showHeader back; a null argument throws when putBoolean unboxes it.
     */
    public static NotificationFragment newInstance(Boolean showHeader) {
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wired to the floating action button; it shows a message under the notifications menu title.
     */
    void fab() {
        showMessage(R.string.menu_left_frag3, "a57");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_notification, container, false);
        // Must run before progressView or headerText are used below, because it assigns them.
        ButterKnife.inject(this, rootView);
        // The cast requires the host to be an AppCompatActivity with a support action bar set.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.r_layout_notification_subMenu_header);
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        items = new ArrayList<>();
        DrawerMainPageFragment.hideTabIndicator();
        // Arguments come from newInstance. With showHeader true, tapping the header goes to page
        // 0; otherwise the header is hidden.
        if (getArguments().getBoolean("showHeader")) {
            headerText.setText(R.string.menu_left_frag3);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(0, null);
                }
            });
        } else {
            headerLayout.setVisibility(View.GONE);
        }
        // onResume passes this selection name to trackScreen.
        Application.setRbtSelection("Notification_Fragment");
        loadMessages(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending callback is flagged as cancelled. reloadOnResume copies inboxLoading, so a
        // pause during the request gives true and a reload, while a pause after results arrived
        // gives false.
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
            reloadOnResume = inboxLoading;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        if (reloadOnResume) {
            loadMessages(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        }
    }

    private void loadMessages(final String userType, final String msisdn, final String operator) {
        // Cleared first, so a later resume reloads only if another pause interrupts this load.
        reloadOnResume = false;
        // The key depends only on the endpoint path, not on the user, number or operator passed
        // in.
        final String cacheKey = Cache.buildCacheKey("/getInboxMessages2", "");
        if (Cache.shouldRefresh(cacheKey)) {
            progressView.setVisibility(View.VISIBLE);
            inboxLoading = true;
            callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel result, Response notUsed) {
                    inboxLoading = false;
                    progressView.setVisibility(View.GONE);
                    // Code "0" shows the messages and caches the response under cacheKey for later
                    // loads. The two listed codes log the user out with the server message, and
                    // any other code shows that message in a dialog.
                    switch (result.getReturnCode()) {
                        case "0":
                            showMessages(result);
                            Cache.storeDecryptionResponse(cacheKey, result);
                            break;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(result.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), result.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    inboxLoading = false;
                    progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getGeneralService().getInboxMessages(userType, msisdn, operator, callBack);
        } else {
            // The cached path shows the stored response at once, without the spinner or the
            // loading flag.
            DecryptionResultModel result = Cache.getDecryptionResponse(cacheKey);
            showMessages(result);
        }
    }

    private void showMessages(DecryptionResultModel result) {
        messages = result.getData().getInboxMessageList();
        for (int i = 0; i < messages.size(); i++) {
            items.add(new ListItem("Inbox", messages.get(i).getSubject(), messages.get(i).getText(), messages.get(i).getPublishTime(), messages.get(i).getId(), messages.get(i).getRead()));
        }
        // Each call builds a fresh layout manager and adapter over the whole items list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecyclerCustomAdapter(getActivity(), items, "Inbox");
        recyclerView.setAdapter(adapter);
        // The tapped position selects the message whose public flag and id are sent to markAsRead.
        adapter.setOnMessageReadListener(position -> {
            markAsRead(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), messages.get(position).getIsPublic(), messages.get(position).getId());
        });
    }

    /**
     * Success only invalidates the cached /markAsRead entry, failures are ignored, and the list is
     * left as is. Because this replaces callBack, a later pause cancels this request rather than
     * the inbox load.
     */
    private void markAsRead(final String userType, final String msisdn, final String operator, String isPublic, String inboxId) {
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response notUsed) {
                Cache.invalidateCache("/markAsRead");
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                return;
            }
        };
        Application.getRestClient().getGeneralService().markAsRead(userType, msisdn, operator, isPublic, inboxId, callBack);
    }

}
