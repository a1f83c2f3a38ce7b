/*
 * Shows USSD codes in a grid with post-paid and pre-paid tabs, and dials the code the user taps.
 * On view creation it reads six bundled string arrays, then fetchUssdCodes either replays a cached
 * server response or calls the server. A successful response replaces the whole UssdDb table. A
 * failed request or an error code instead fills an empty table from the bundled arrays. Every path
 * ends by loading post-paid codes that don't need a login into the grid. A tap stores the encoded
 * code in selectedCode, then either requests CALL_PHONE, with handlePermissionResult dialling
 * later, or dials at once, depending on hasPermissions.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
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

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class USSDFragment extends BaseFragment
{
    /**
     * Kept in a field because the permission request is asynchronous: handlePermissionResult dials
     * whatever code was tapped last.
     */
    private String selectedCode;
    private UssdGridviewAdapter adapter;
    /**
     * Parallel lists, where entry i of codeList belongs to entry i of descriptionList; both are
     * rebuilt on every load, and the click listeners read the field at click time, so they always
     * see the current tab's list.
     */
    private ArrayList<String> codeList, descriptionList;

    protected LinearLayout postTab;
    protected LinearLayout preTab;
    protected GridView gridUssd;
    SpinKitView progressBar;

    /**
     * Holds the pending server request so onPause can mark it cancelled; it stays null until a
     * refresh is actually needed.
     */
    RetrofitCancelCallBack callBack;

    /**
     * These six arrays are parallel: index i of each forms one default row, and
     * populateDefaultCodes reads indexes 0 to 46, so every array needs at least 47 entries.
     */
    String[] loginDependents;
    String[] codes;
    String[] descriptions;
    String[] categories;
    String[] simTypes;
    String[] userParameterDependents;

    /**
     * Replaces the table with the server's codes: it deletes every row, converts the two boolean
     * flags to text, inserts one row per code and then shows the post-paid grid.
     */
    private void storeUssdCodes(DecryptionResultModel result)
    {
        deleteUssdCodes();
        // the database keeps the boolean flags as "yes" / "no"
        ArrayList<String> loginDependentBoolean = new ArrayList<>();
        ArrayList<String> userParameterDependentBoolean = new ArrayList<>();
        for (int i = 0; i < result.getData().getUssdCodes().size(); i++)
        {
            // Any flag whose text form isn't exactly "false" is stored as "yes". For example,
            // false gives "no" and true gives "yes"; if the getter returns an object, a null
            // becomes "null" and is stored as "yes".
            if (String.valueOf(result.getData().getUssdCodes().get(i).getLoginDependent()).equals("false"))
                loginDependentBoolean.add("no");
            else
                loginDependentBoolean.add("yes");

            if (String.valueOf(result.getData().getUssdCodes().get(i).getUserParameterDependent()).equals("false"))
                userParameterDependentBoolean.add("no");
            else
                userParameterDependentBoolean.add("yes");
        }

        // The flag lists were filled in the same index order over the same list, so flag i belongs
        // to code i.
        for (int i = 0; i < result.getData().getUssdCodes().size(); i++)
        {
            UssdDb ussdDb = new UssdDb(result.getData().getUssdCodes().get(i).getCode(),
                    result.getData().getUssdCodes().get(i).getDescription(),
                    result.getData().getUssdCodes().get(i).getCategory(),
                    loginDependentBoolean.get(i),
                    result.getData().getUssdCodes().get(i).getSimType(),
                    userParameterDependentBoolean.get(i));
            ussdDb.save();
        }

        // Loads the post-paid list whichever tab is visible, because this runs from both the
        // network and the cache path.
        loadPostPaidCodes();
    }

    /**
     * Lists only rows where simType is "Post-Paid" and loginDependent is "no". The chained where
     * calls are joined with AND by ActiveAndroid, so both must hold.
     */
    private void loadPostPaidCodes()
    {
        descriptionList = new ArrayList<>();
        codeList = new ArrayList<>();

        List<UssdDb> ussdDb =
                new Select()
                        .all()
                        .from(UssdDb.class)
                        .where("simType = ?", "Post-Paid")
                        .where("loginDependent = ?", "no")
                        .execute();

        for (int i = 0; i < ussdDb.size(); i++)
        {
            descriptionList.add(ussdDb.get(i).description);
            codeList.add(ussdDb.get(i).code);
        }

        // A new adapter is built on each load; gridUssd must already be injected, so this cannot
        // run before onCreateView has called ButterKnife.inject.
        adapter = new UssdGridviewAdapter(getActivity(), descriptionList, codeList);
        gridUssd.setAdapter(adapter);
        gridUssd.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
            {
                // Uri.encode escapes characters such as "#" so it is not read as a URI fragment.
                // For example, "*140#" becomes "*140%23", while "*" stays as it is.
                selectedCode = Uri.encode(codeList.get(position).toString());
                // When hasPermissions returns true, this asks for CALL_PHONE with request code 2,
                // and the answer arrives in handlePermissionResult; otherwise it dials at once
                // with request code 1.
                if (hasPermissions(new String[]{Manifest.permission.CALL_PHONE}))
                {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                }
                else
                    startActivityForResult(new Intent("android.intent.action.CALL", Uri.parse("tel:" + selectedCode)), 1);
            }
        });
    }

    /**
     * Same as loadPostPaidCodes except for the "Pre-Paid" filter, so any change to the tap
     * handling must be made in both places.
     */
    private void loadPrePaidCodes()
    {
        descriptionList = new ArrayList<>();
        codeList = new ArrayList<>();

        List<UssdDb> ussdDb =
                new Select()
                        .all()
                        .from(UssdDb.class)
                        .where("simType = ?", "Pre-Paid")
                        .where("loginDependent = ?", "no")
                        .execute();


        for (int i = 0; i < ussdDb.size(); i++)
        {
            descriptionList.add(ussdDb.get(i).description);
            codeList.add(ussdDb.get(i).code);
        }

        adapter = new UssdGridviewAdapter(getActivity(), descriptionList, codeList);
        gridUssd.setAdapter(adapter);
        gridUssd.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
            {
                selectedCode = Uri.encode(codeList.get(position).toString());

                if (hasPermissions(new String[]{Manifest.permission.CALL_PHONE}))
                {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                }
                else
                    startActivityForResult(new Intent("android.intent.action.CALL", Uri.parse("tel:" + selectedCode)), 1);
            }
        });
    }

    private void deleteUssdCodes()
    {
        new Delete().from(UssdDb.class).execute();
    }

    /**
     * Fallback path: it inserts the 47 bundled rows only when the table is empty, so rows stored
     * from an earlier server response are kept.
     */
    private void populateDefaultCodes()
    {
        List<UssdDb> ussdDb2 =
                new Select()
                        .all()
                        .from(UssdDb.class)
                        .execute();

        // fill an empty table with the codes bundled in the resources
        if (ussdDb2.isEmpty())
        {
            for (int i = 0; i < 47; i++)
            {
                UssdDb ussdDb = new UssdDb(codes[i],
                        descriptions[i],
                        categories[i],
                        loginDependents[i],
                        simTypes[i],
                        userParameterDependents[i]);
                ussdDb.save();
            }
        }
        loadPostPaidCodes();
    }

    /**
     * Dials only when all three hold: request code 2, CALL_PHONE as the first permission and that
     * permission granted. Any other result does nothing, and the stored selectedCode is reused.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if (requestCode == 2)
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE))
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startActivityForResult(new Intent("android.intent.action.CALL", Uri.parse("tel:" + selectedCode)), 1);
    }

    /**
     * Acts only while the pre-paid tab is showing, so tapping the already active tab neither
     * replays the animation nor reloads the grid.
     */
    void showPostTab()
    {
        if (preTab.isShown())
        {
            YoYo.with(Techniques.BounceInLeft).duration(350).playOn(postTab);
            postTab.setVisibility(View.VISIBLE);
            preTab.setVisibility(View.GONE);
            loadPostPaidCodes();
        }
    }

    public void fetchUssdCodes(String clientOS)
    {
        // The cache key combines the endpoint path with clientOS, so each OS value is cached
        // separately.
        String cacheKey = Cache.buildCacheKey("/getUssdCodeInfo", "clientOS=".concat(clientOS));
        boolean needRefresh = Cache.shouldRefresh(cacheKey);

        if (needRefresh)
        {
            progressBar.setVisibility(View.VISIBLE);
            // The request is asynchronous; both handlers hide the spinner before filling the grid.
            callBack = new RetrofitCancelCallBack<DecryptionResultModel>()
            {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response)
                {
                    progressBar.setVisibility(View.GONE);
                    switch (decryptionResultModel.getReturnCode())
                    {
                        case "0":
                            // Rows are saved and the grid filled before the response is cached, so
                            // the next cache-hit path can replay it through storeUssdCodes.
                            storeUssdCodes(decryptionResultModel);
                            Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                            break;
                        // Besides these session codes, any return code other than "0" reaches the
                        // default branch and uses the bundled codes.
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            // falls through to the bundled codes
                        default:
                            populateDefaultCodes();
                            break;
                    }
                }

                // Network or transport failures use the same bundled-code fallback.
                @Override
                protected void handleFailure(RetrofitError retrofitError)
                {
                    progressBar.setVisibility(View.GONE);
                    populateDefaultCodes();
                }
            };
            Application.getRestClient().getGeneralService().getUssdCodeInfo(clientOS, callBack);
        }
        else
            storeUssdCodes(Cache.getDecryptionResponse(cacheKey));
    }

    void showPreTab()
    {
        if (postTab.isShown())
        {
            YoYo.with(Techniques.BounceInRight).duration(350).playOn(preTab);
            preTab.setVisibility(View.VISIBLE);
            postTab.setVisibility(View.GONE);
            loadPrePaidCodes();
        }
    }

    /**
     * Order matters here: views must be injected before preTab and progressBar are used, and the
     * bundled arrays must be read before fetchUssdCodes, because the fallback may run
     * synchronously through the cache path.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_ussd, container, false);

        ButterKnife.inject(this, rootView);
        // Hiding the pre-paid tab makes post-paid the starting tab, which matches the list every
        // load path shows first.
        preTab.setVisibility(View.GONE);

        FadingCircle circle = new FadingCircle();
        progressBar.setIndeterminateDrawable(circle);

        loginDependents = getResources().getStringArray(R.array.ussd_loginDependent);
        codes = getResources().getStringArray(R.array.ussd_code);
        descriptions = getResources().getStringArray(R.array.ussd_description);
        categories = getResources().getStringArray(R.array.ussd_category);
        simTypes = getResources().getStringArray(R.array.ussd_simType);
        userParameterDependents = getResources().getStringArray(R.array.ussd_userParameterDependent);

        Application.trackScreen("USSD_Fragment");
        fetchUssdCodes("android");
        Application.trackScreen(Application.rbtSelection);
        return rootView;
    }

    /**
     * Sets the cancelled flag on the pending callback and hides the spinner; nothing happens if no
     * request was ever started.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        if (callBack != null)
        {
            callBack.setCancelled(true);
            progressBar.setVisibility(View.GONE);
        }
    }
}
