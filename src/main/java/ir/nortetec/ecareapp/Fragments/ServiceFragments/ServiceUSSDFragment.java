/*
 * Lists the USSD codes for the user's SIM type in a grid and dials the one that is tapped.
 * loadUssdCodes takes the response from the network when Cache says the entry should be refreshed,
 * and from the cache otherwise. Both paths go through saveUssdCodes, which replaces every row of
 * the UssdDb table and then fills the grid from a query chosen by Application's operator name.
 * Tapping a cell stores the encoded code in selectedCode, which both the direct dial and the
 * permission callback read.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.UssdGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Storage.Model.UssdDb;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceUSSDFragment extends BaseFragment {

    /**
     * Set only when a network load starts; onPause marks it cancelled.
     */
    RetrofitCancelCallBack pendingCall;
    /**
     * codes and descriptions are parallel lists: one index holds a row's code and its label, and
     * grid positions index into codes.
     */
    private ArrayList<String> codes;
    /**
     * Encoded code of the last tapped cell, kept so handlePermissionResult can dial it after the
     * permission dialog.
     */
    private String selectedCode;
    private ArrayList<String> descriptions;
    private UssdGridviewAdapter ussdAdapter;

    GridView ussdGrid;

    SpinKitView progressView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_ussd, container, false);
        // Binds ussdGrid and progressView; loadUssdCodes uses both, so it must run after this.
        ButterKnife.inject(this, layout);
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        Application.setRbtSelection("Service_22_USSD");
        // The value goes into both the request and the cache key, as clientOS=android.
        loadUssdCodes("android");
        return layout;
    }

    void onFabClick() {
        showMessage(R.string.services_ussd, "a31");
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pendingCall != null) {
            pendingCall.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Request code 2 matches the one the grid click passes to requestPermissions; the call is
     * placed only when the first permission is CALL_PHONE and it was granted, and in every other
     * case nothing happens.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == 2) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri
                            .parse("tel:" + selectedCode));
                    startActivityForResult(intent, 1);
                }
            }
        }
    }

    /**
     * Clears the table first so rows from an earlier load don't pile up, then writes one row per
     * returned code and redraws the grid.
     */
    private void saveUssdCodes(DecryptionResultModel result) {
        clearUssdCodes();

        ArrayList<String> loginDependentList = new ArrayList<>();
        ArrayList<String> userParameterDependentList = new ArrayList<>();

        // Flags are stored as "yes"/"no" strings: a value whose string form is "false" becomes
        // "no", and anything else, including "true", becomes "yes". Both lists stay index-aligned
        // with getUssdCodes().
        for (int i=0; i< result.getData().getUssdCodes().size(); i++) {
            if (String.valueOf(result.getData().getUssdCodes().get(i).getLoginDependent()).equals("false")) {
                loginDependentList.add("no");
            }
            else {
                loginDependentList.add("yes");
            }

            if (String.valueOf(result.getData().getUssdCodes().get(i).getUserParameterDependent()).equals("false")) {
                userParameterDependentList.add("no");
            }
            else {
                userParameterDependentList.add("yes");
            }
        }

        // Each row joins code i with the i-th entries of the two flag lists built above.
        for (int i=0; i < result.getData().getUssdCodes().size(); i++) {
            UssdDb ussdDb = new UssdDb(
                result.getData().getUssdCodes().get(i).getCode(),
                result.getData().getUssdCodes().get(i).getDescription(),
                result.getData().getUssdCodes().get(i).getCategory(),
                loginDependentList.get(i),
                result.getData().getUssdCodes().get(i).getSimType(),
                userParameterDependentList.get(i)
            );

            ussdDb.save();
        }

        // Any operator name other than exactly "Post-Paid" gets the pre-paid list.
        if (Application.getOperatorName().equals("Post-Paid")) {
            showPostPaidCodes();
        } else {
            showPrePaidCodes();
        }
    }

    /**
     * Shows only rows with simType "Post-Paid" and loginDependent "yes", so codes saved with "no"
     * are stored but not listed here.
     */
    private void showPostPaidCodes() {
        descriptions = new ArrayList<>();
        codes = new ArrayList<>();
        List<UssdDb> ussdCodes = new Select()
            .all()
            .from(UssdDb.class)
            .where("simType = ?", "Post-Paid")
            .where("loginDependent = ?", "yes")
            .execute();

        for (int i=0; ussdCodes.size() > i; i++) {
            descriptions.add(ussdCodes.get(i).description);
            codes.add(ussdCodes.get(i).code);
        }

        // The adapter gets the same lists the click listener reads, so grid positions line up with
        // codes.
        ussdAdapter = new UssdGridviewAdapter(getActivity(), descriptions, codes);
        ussdGrid.setAdapter(ussdAdapter);
        ussdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uri.encode escapes characters such as '#' but keeps '*', so a code like *140#
                // goes into the tel: URI as *140%23.
                selectedCode = Uri.encode(codes.get(position).toString());
                // When hasPermissions returns true, it asks for CALL_PHONE with code 2 and the
                // call is placed from handlePermissionResult; otherwise it starts ACTION_CALL at
                // once.
                if (hasPermissions(new String[]{Manifest.permission.CALL_PHONE})) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + selectedCode));
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Works like showPostPaidCodes, but for rows with simType "Pre-Paid".
     */
    private void showPrePaidCodes() {
        descriptions = new ArrayList<>();
        codes = new ArrayList<>();
        List<UssdDb> ussdCodes = new Select()
            .all()
            .from(UssdDb.class)
            .where("simType = ?", "Pre-Paid")
            .where("loginDependent = ?", "yes")
            .execute();

        for (int i=0; ussdCodes.size() > i; i++) {
            descriptions.add(ussdCodes.get(i).description);
            codes.add(ussdCodes.get(i).code);
        }

        ussdAdapter = new UssdGridviewAdapter(getActivity(), descriptions, codes);
        ussdGrid.setAdapter(ussdAdapter);
        ussdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCode = Uri.encode(codes.get(position).toString());
                if (hasPermissions(new String[]{Manifest.permission.CALL_PHONE})) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + selectedCode));
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Deletes every UssdDb row, with no filter.
     */
    private void clearUssdCodes() {
        new Delete()
            .from(UssdDb.class)
            .execute();
    }

    /**
     * Goes to the network only when Cache reports the key as due for refresh; otherwise it
     * rebuilds the table and grid from the cached response without showing the spinner.
     */
    public void loadUssdCodes(final String os) {
        String parameters = "clientOS=" + os;
        String cacheKey = Cache.buildCacheKey("/getUssdCodeInfo", parameters);

        if (Cache.shouldRefresh(cacheKey)) {
            progressView.setVisibility(View.VISIBLE);
            pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(final DecryptionResultModel result, Response response) {
                    progressView.setVisibility(View.GONE);
                    switch (result.getReturnCode()) {
                        case "0":
                            // The table and grid are updated before the response is cached, and
                            // only "0" responses are stored, so error replies are never served
                            // from the cache.
                            saveUssdCodes(result);
                            Cache.storeDecryptionResponse(cacheKey, result);
                            break;
                        case "-641":
                        case "-614":
                            Application.logoutAndRedirect(result.getMessage());
                            break;
                        default:
                            // Reference comparison against Constants.NO_MESSAGE; equal but
                            // distinct strings still show the toast.
                            if (result.getMessage() == Constants.NO_MESSAGE)
                                break;
                            Toast.makeText(Application.getInstance(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    // Unlike the result path, a failure leaves the table, grid and cache as they
                    // were.
                    new ErrorHandle().handleError(error);
                    progressView.setVisibility(View.GONE);
                }
            };
            Application.getRestClient().getGeneralService().getUssdCodeInfo(os, pendingCall);
        } else {
            // The cached response goes to saveUssdCodes unchanged, so the table is rewritten from
            // it on every cached load.
            DecryptionResultModel tempResult = Cache.getDecryptionResponse(cacheKey);
            saveUssdCodes(tempResult);
        }

    }
}
