/*
 * Lists value-added service groups. onCreateView sets up the header and the recycler, then
 * loadGroups calls getVasGroups, and on return code "0" showGroups builds the adapter from the
 * returned list. A click indexes that same list and stacks the group's category screen over this
 * one in the activity's flContainer. The request starts each time the view is created, and onPause
 * marks the pending callback cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import java.util.List;

import ir.nortetec.ecareapp.Adapter.VasGroupRecyclerAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.VasGroupsModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The groups of value-added services (getVasGroups). Picking a group opens its services in
 * NewServiceVasCategoryFragment, on top of this screen.
 */
public class NewServiceVasFragment extends BaseFragment {

    private SpinKitView progress;
    private RecyclerView recycler;
    /**
     * Callback of the latest getVasGroups call; loadGroups overwrites it each time.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> callBack;

    public static NewServiceVasFragment newInstance(Boolean showHeader) {
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        NewServiceVasFragment fragment = new NewServiceVasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showGroups(final List<VasGroupsModel> groups) {
        VasGroupRecyclerAdapter adapter = new VasGroupRecyclerAdapter(getActivity(), groups);
        // The lambda captures groups, the list the adapter was built with, so an adapter position
        // picks the matching group.
        adapter.setItemClickListener((view, position) -> {
            VasGroupsModel group = groups.get(position);
            // The group id is turned into text with String.valueOf and passed with the name and
            // true as the first argument.
            NewServiceVasCategoryFragment fragment = NewServiceVasCategoryFragment.newInstance(true,
                    String.valueOf(group.getId()), group.getName());
            // add, not replace, keeps this screen under the new one, and addToBackStack lets back
            // pop the category screen and show this list again.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, fragment).addToBackStack(null).commit();
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Takes the line's identity as parameters; onCreateView passes the values from Application.
     */
    public void loadGroups(String userType, String phoneNumber, String operatorName) {
        progress.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progress.setVisibility(View.GONE);
                switch (result.getReturnCode()) {
                    case "0":
                        // Only this code reads result.getData(); the other codes act on the
                        // message alone.
                        showGroups(result.getData().getVasGroupList());
                        break;
                    // Both codes sign the user out with the server's message.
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
                progress.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getVasGroups(userType, phoneNumber, operatorName, callBack);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_new_service_vas, container, false);
        RelativeLayout header = view.findViewById(R.id.r_layout_new_service_vas_header);
        TextView headerText = view.findViewById(R.id.text_new_service_vas_header);
        progress = view.findViewById(R.id.progress_new_service_vas);
        recycler = view.findViewById(R.id.recycler_new_service_vas);

        // A missing Bundle is treated like showHeader false, so the header is hidden.
        if (getArguments() != null && getArguments().getBoolean("showHeader")) {
            headerText.setText(R.string.services_new_service);
            // Clicking the header goes to the drawer's service page.
            header.setOnClickListener(v -> DrawerMainPageFragment.showPage(DrawerMainPageFragment.PAGE_SERVICE, null));
        } else {
            header.setVisibility(View.GONE);
        }
        progress.setIndeterminateDrawable(new FadingCircle());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Loads on each view creation, after the recycler already has its layout manager.
        loadGroups(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        Application.setRbtSelection("NewServiceVasFragment");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pending load cancelled; onResume doesn't reload, so a list cut off here stays
        // empty until the view is created again.
        if (callBack != null) {
            callBack.setCancelled(true);
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
