/*
 * Fetches the user's nitro packages from the service API when the view is created, shows a spinner
 * while waiting, and then slides the packages in as a list. The pending request is held in
 * cancelCallBack, which both response handlers clear. onPause cancels a pending request and sets
 * reloadOnResume so that onResume repeats the fetch. Return code "0" fills the list, "-614" and
 * "-641" log the user out, and any other code shows the server message in a dialog.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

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
import ir.nortetec.ecareapp.Models_Array.NitroModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Nitro packages
 */

public class ServiceNitroFragment extends BaseFragment
{

    /**
     * Replaced by the server's package list on each successful load.
     */
    private List<NitroModel> nitroModels = new ArrayList<>();

    SpinKitView progressView;

    RecyclerView recyclerView;

    /**
     * Created fresh in onCreateView and only appended to by successful loads; it is the list the
     * adapter displays.
     */
    private List<ListItem> items;

    /**
     * Non-null only while a request is pending; both handlers and onPause set it to null.
     */
    private RetrofitCancelCallBack cancelCallBack;

    /**
     * Set when onPause cancels a request that had not finished, so onResume asks again.
     */
    private boolean reloadOnResume;

    private Dialog infoDialog;

    /**
     * The slide-up animation is started on the list before the list is made visible; this is
     * called only after the adapter is set.
     */
    private void showList()
    {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void loadNitroService(final String userType, final String phoneNumber, final String operatorName)
    {
        progressView.setVisibility(View.VISIBLE);
        // Cleared first, so a fetch started here is not marked for another reload unless onPause
        // later cancels it.
        reloadOnResume = false;
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult(DecryptionResultModel nitroResultModel, Response responseBody)
            {
                // Clearing the callback first means a later onPause sees no pending request and
                // does not schedule a reload.
                cancelCallBack = null;
                progressView.setVisibility(View.GONE);
                switch (nitroResultModel.getReturnCode())
                {
                    case "0":
                        nitroModels = nitroResultModel.getData().getNitroPackages();
                        // Each package becomes one row tagged "Nitro" with its id, traffic, price
                        // and duration; for example, three packages add three rows after whatever
                        // items already holds.
                        for (int i = 0; i < nitroModels.size(); i++)
                        {
                            items.add(new ListItem("Nitro", nitroModels.get(i).getPackageId(),
                                    nitroModels.get(i).getPackageTraffic(),
                                    nitroModels.get(i).getPackagePrice(),
                                    nitroModels.get(i).getPackageDuration()));
                        }
                        // The layout manager, the animator and a new adapter are set on every
                        // successful response, replacing any earlier adapter.
                        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(llm);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), items, "Nitro"));
                        showList();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(nitroResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), nitroResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error)
            {
                cancelCallBack = null;
                progressView.setVisibility(View.GONE);
                // A failure also leaves reloadOnResume false, so an error is not retried on
                // resume.
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getNitroPackageInfo(userType, phoneNumber, operatorName, cancelCallBack);
    }

    void onFabClick()
    {
        // Reached through the injector's debounced click listener on the floating button.
        showMessage(R.string.services_notrino_nitro, "a32");
    }

    void showInfoDialog()
    {
        // A new dialog is built on each call and replaces the stored one.
        infoDialog = new Dialog(getActivity());
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setCancelable(true);

        infoDialog.setContentView(R.layout.dialog_nitro_info);

        RelativeLayout r_layout_dialog_nitro_info_close = (RelativeLayout) infoDialog.findViewById(R.id.r_layout_dialog_nitro_info_close);

        r_layout_dialog_nitro_info_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                infoDialog.dismiss();
            }
        });

        infoDialog.show();

        // The close area spins in once the dialog is on screen.
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(r_layout_dialog_nitro_info_close);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout root must be a CoordinatorLayout, or this cast throws.
        CoordinatorLayout v = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_nitro, container, false);
        // Injection must come before progressView is used below, because the injector is what sets
        // it.
        ButterKnife.inject(this, v);

        FadingCircle chasingDots = new FadingCircle();
        progressView.setIndeterminateDrawable(chasingDots);
        // items must exist before loadNitroService runs, because its success handler appends to
        // it.
        items = new ArrayList<>();
        loadNitroService(Application.getUserType(), Application.getPhoneNumber(),
                Application.getOperatorName());

        // onResume reports Application.rbtSelection through trackScreen.
        Application.setRbtSelection("Service_23_nitroService");
        return v;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public void onPause()
    {
        super.onPause();
        // Only a pending request is cancelled; a finished one has already cleared cancelCallBack,
        // so pausing after a load does not trigger a reload.
        if (cancelCallBack != null)
        {
            cancelCallBack.setCancelled(true);
            cancelCallBack = null;
            reloadOnResume = true;
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // onCreateView runs before the first onResume, and loadNitroService has already cleared
        // the flag, so the initial fetch is not sent twice.
        if (reloadOnResume)
        {
            loadNitroService(Application.getUserType(), Application.getPhoneNumber(),
                    Application.getOperatorName());
        }
        Application.trackScreen(Application.rbtSelection);
    }

}
