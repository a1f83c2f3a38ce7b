/*
 * Shows the profile sub-menu, a grid of profile steps with a spinner, an optional header and a
 * floating button, and hosts the chosen step in a child container. onCreateView binds the views
 * into static and instance fields, installs an empty menu, and then either fetches the profile or
 * builds the steps at once. fetchProfile copies the server profile into Application and picks
 * initStepList or initAlternateSteps; each rebuilds the menu through setupMenu and adds its
 * titles. The static showStep uses the shared static views, so it works only after onCreateView
 * has run.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.nortetec.ecareapp.Adapter.ProfileSubMenuGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.UserProfileModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyProfileFragment extends BaseFragment {

    /**
     * Callback of the latest profile request, which onPause and the header click cancel; once
     * assigned it is never reset to null.
     */
    private RetrofitCancelCallBack callBack;

    /**
     * Set by onPause when a callback exists, so that onResume can retry the fetch; it is cleared
     * on resume.
     */
    private boolean fetchCancelledOnPause;

    private ProfileSubMenuGridviewAdapter adapter;

    protected GridView gridView;
    SpinKitView progressView;
    private ArrayList<String> titles;
    private ArrayList<Integer> icons;
    protected TextView headerText;

    /**
     * Static fields are shared by every instance and hold whatever the last onCreateView stored;
     * showStep reads them.
     */
    static RelativeLayout headerLayout;

    static FragmentManager fragmentManager;

    static Fragment currentStepFragment;

    UserProfileModel userProfile;
    String profileCode;

    /**
     * Boxed copy of the "showHeader" argument, passed to each step fragment so that it can show or
     * hide its own header.
     */
    static Boolean showHeader;

    static FloatingActionButton fab;

    /**
     * onCreateView reads this argument back through getArguments(), so the fragment has to be
     * created here; one without arguments throws there.
     */
    public static MyProfileFragment newInstance(Boolean withHeader) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showHeader", withHeader);
        MyProfileFragment fragment = new MyProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates fresh title and icon lists and a new adapter on each call, so a later call from
     * initStepList or initAlternateSteps replaces the earlier items instead of duplicating them.
     * headerLayout must already be set, because it gets a click listener here.
     */
    private void setupMenu(FragmentActivity activity) {
        headerText.setText(getResources().getString(R.string.menu_left_frag0));
        titles = new ArrayList<>();
        icons = new ArrayList<>();
        adapter = new ProfileSubMenuGridviewAdapter(activity, titles, icons);
        gridView.setAdapter(adapter);

        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header tap opens drawer page 0 and cancels any pending profile fetch.
                DrawerMainPageFragment.showPage(0, null);
                if (callBack != null) {
                    callBack.setCancelled(true);
                }
            }
        });
    }

    /**
     * Maps s to a step fragment: 0 gives StepOne, 1 StepSecond, 2 StepThird and 3 StepFourth, each
     * receiving the shared showHeader flag. It then hides the fab and the header and swaps the
     * step into f_layout_sub_menu through the saved child fragment manager.
     */
    public static void showStep(int s) {
        currentStepFragment = null;
        Bundle bundle = new Bundle();
        switch (s) {
            case 0:
                currentStepFragment = new MyProfileStepOneFragment();
                bundle.putBoolean("showHeader", showHeader);
                currentStepFragment.setArguments(bundle);
                break;
            case 1:
                currentStepFragment = new MyProfileStepSecondFragment();
                bundle.putBoolean("showHeader", showHeader);
                currentStepFragment.setArguments(bundle);
                break;
            case 2:
                currentStepFragment = new MyProfileStepThirdFragment();
                bundle.putBoolean("showHeader", showHeader);
                currentStepFragment.setArguments(bundle);
                break;
            case 3:
                currentStepFragment = new MyProfileStepFourthFragment();
                bundle.putBoolean("showHeader", showHeader);
                currentStepFragment.setArguments(bundle);
                break;
            default:
                currentStepFragment = null;
                break;
        }

        // hide floatingActionButton
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                fab.getLayoutParams();
        params.width = 0;
        params.height = 0;
        fab.setLayoutParams(params);
        fab.setVisibility(View.GONE);

        // commit() schedules the replacement to run later on the main thread rather than running
        // it at once.
        fragmentManager
                .beginTransaction()
                .replace(R.id.f_layout_sub_menu, currentStepFragment)
                .commit();

        headerLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the menu, then lists steps with no logging or gating: positions 0 to 3 open the
     * matching step, and any other position does nothing.
     */
    public void initStepList(FragmentActivity activity) {
        setupMenu(activity);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        showStep(0);
                        break;
                    case 1:
                        showStep(1);
                        break;
                    case 2:
                        showStep(2);
                        break;
                    case 3:
                        showStep(3);
                        break;
                }
            }
        });
        // Items are appended to the lists that setupMenu has just created and passed to the
        // adapter; the first three steps are always added.
        titles.add(getResources().getString(R.string.profile_step_one));
        titles.add(getResources().getString(R.string.profile_step_two));
        titles.add(getResources().getString(R.string.profile_step_three));
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
        // The fourth step is added only when the email is unverified and the email step is either
        // not disabled or forced. For example, unverified, disabled and not forced gives three
        // items, so position 3 never appears.
        boolean verifiedNumber = Boolean.valueOf(Application.getEmailVerified());
        if (!verifiedNumber) {
            if (!Application.isEmailStepDisabled() || Application.isEmailStepForced()) {
                icons.add(R.drawable.ic_arrow);
                titles.add(getResources().getString(R.string.profile_step_four));
            }
        }
    }

    /**
     * Shows the spinner and asks the profile service for the user's profile; the callback stores
     * the result in Application and builds the step menu.
     */
    public void fetchProfile(String userId, String mobileNumber, String sessionToken) {
        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel myProfileResponseModel, Response response) {
                progressView.setVisibility(View.GONE);
                // The spinner is hidden first; the rest is skipped if the fragment is detached,
                // since the dialogs and menu builders need the activity.
                if (getActivity() == null)
                    return;
                switch (myProfileResponseModel.getReturnCode()) {
                    case "0":
                        // Marking the profile as fetched stops onCreateView and onResume from
                        // requesting it again.
                        Application.setProfileFetched(true);
                        userProfile = myProfileResponseModel.getData().getUserProfile();
                        profileCode = myProfileResponseModel.getData().getProfileCode();
                        // haveVor stays "false" when profileCode is null or empty; a non-empty
                        // code makes it "true" and is saved. In the verified branch below, it is
                        // overwritten with the profile's own haveVor value.
                        String haveVor = "false";
                        if (profileCode != null && !profileCode.equals("")) {
                            haveVor = "true";
                            Application.setProfileCode(profileCode);
                        }
                        Application.setHaveVor(haveVor);
                        if (userProfile != null) {
                            // A returned profile marks all three info sections complete and copies
                            // the personal fields.
                            Application.setUserInfoCompleted(true);
                            Application.setJobInfoCompleted(true);
                            Application.setContactInfoCompleted(true);
                            Application.setFirstName(userProfile.getFirstName());
                            Application.setLastName(userProfile.getLastName());
                            Application.setFatherName(userProfile.getFatherName());
                            Application.setNationalCode(userProfile.getNationalCode());
                            Application.setBirthDate(userProfile.getBirthDate());
                            Application.setGender(userProfile.getGender());
                            Application.setIdNumber(userProfile.getIdNumber());
                            Application.setBirthPlace(userProfile.getBirthPlace());
                            // A profile with no email-verified value sends the user to drawer page
                            // 0, and the grid keeps its empty adapter; otherwise the remaining
                            // fields are copied and initStepList builds the menu.
                            if (userProfile.getEmailVerified() == null) {
                                DrawerMainPageFragment.showPage(0, null);
                            } else {
                                Application.setEmailVerified(Boolean.valueOf(userProfile.getEmailVerified()));
                                Application.setHaveVor(userProfile.getHaveVor());
                                Application.setEducation(userProfile.getLastDegree());
                                Application.setJob(userProfile.getOccupation());
                                Application.setEmail(userProfile.getEmail());
                                Application.setAddress(userProfile.getAddress());
                                Application.setPostalCode(userProfile.getPostalCode());
                                Application.setPhone(userProfile.getPhone());
                                Application.setCity(userProfile.getCity());
                                Application.setProvince(userProfile.getProvince());
                                Application.setMaritalStatus(userProfile.getMaritalStatus());
                                initStepList(getActivity());
                            }
                        } else {
                            initAlternateSteps(getActivity());
                        }
                        break;
                    // Either of these codes logs the user out with the server message; any other
                    // code only shows the message in a dialog.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(myProfileResponseModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), myProfileResponseModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // A failure hides the spinner and passes the error to ErrorHandle; no menu is
                // built, so the grid stays empty.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getProfileService().getUserProfileInfo(
                Application.getUserType(),
                Application.getPhoneNumber(),
                Application.getOperatorName(),
                callBack);
    }

    /**
     * Unlike initStepList, each tap here logs an analytics event. Step 2 opens only when
     * Application.areOtherStepsCompleted() is true; otherwise a toast asks the user to finish the
     * other steps.
     */
    public void initAlternateSteps(FragmentActivity activity) {
        setupMenu(activity);
        titles.add(getResources().getString(R.string.profile_step_one));
        icons.add(R.drawable.ic_arrow);
        titles.add(getResources().getString(R.string.profile_step_two));
        icons.add(R.drawable.ic_arrow);
        titles.add(getResources().getString(R.string.profile_step_three));
        icons.add(R.drawable.ic_arrow);

        // In this list the fourth step needs the email step enabled and not disabled, and the
        // email unverified; the forced flag is not checked.
        if (Application.isEmailStepEnabled() && !Application.isEmailStepDisabled()) {
            boolean verifiedNumber = Boolean.valueOf(Application.getEmailVerified());
            if (!verifiedNumber) {
                titles.add(getResources().getString(R.string.profile_step_four));
                icons.add(R.drawable.ic_arrow);
            }
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        Application.logEvent("Profile_UserInfo", null);
                        showStep(0);
                        break;
                    case 1:
                        Application.logEvent("Profile_JobInfo", null);
                        showStep(1);
                        break;
                    case 2:
                        Application.logEvent("Profile_ContactInfo", null);
                        if (Application.areOtherStepsCompleted()) {
                            showStep(2);
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.myprofile_complete_other_step), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        Application.logEvent("Profile_RegisterInfo", null);
                        showStep(3);
                        break;
                }
            }
        });
    }

    /**
     * An incomplete profile gets initStepList; a complete one gets initAlternateSteps.
     */
    public void initSteps() {
        boolean isNotComplete = Application.isProfileIncomplete();
        if (isNotComplete) {
            initStepList(getActivity());
        } else {
            initAlternateSteps(getActivity());
        }
    }

    void onFabClick() {
        // Passes the sub-menu title string and a fixed key to the inherited showMessage.
        showMessage(R.string.menu_left_frag0, "a47");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_sub_menu, container,false);
        root.setBackgroundColor(getResources().getColor(R.color.white));
        // Injects gridView, progressView, headerText and the fab click handler, all of which the
        // code below uses.
        ButterKnife.inject(this, root);

        // The host must be an AppCompatActivity with a support action bar, or the cast or the
        // calls on it throw.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        // The child manager is saved statically for showStep, so step fragments live inside this
        // fragment.
        fragmentManager = getChildFragmentManager();

        fab = root.findViewById(R.id.fab_sub_menu);

        fab.setVisibility(View.VISIBLE);

        headerLayout = root.findViewById(R.id.r_layout_sub_menu_header);

        showHeader = getArguments().getBoolean("showHeader");
        if (showHeader) {
            headerText.setText(getResources().getString(R.string.menu_left_frag0));
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        FadingCircle loadingIcon = new FadingCircle();
        progressView.setIndeterminateDrawable(loadingIcon);

        // Installs an empty menu so that the grid has an adapter while the profile loads; this has
        // to follow the headerLayout lookup above.
        setupMenu(getActivity());

        Application.trackScreen("MyProfile");

        // A profile fetched earlier in the app's run is reused, and the steps are built without a
        // request.
        boolean viewProfile = Application.isProfileFetched();
        if (!viewProfile) {
            fetchProfile(
                    Application.getUserType(),
                    Application.getPhoneNumber(),
                    Application.getOperatorName());
        } else {
            initSteps();
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // callBack stays non-null after any fetch, even a finished one, so the flag is set on
        // every pause after the first fetch; onResume then refetches only if the profile is still
        // not stored.
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
            fetchCancelledOnPause = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.setLanguageCode(Application.getLanguageCode());
        if (fetchCancelledOnPause) {
            fetchCancelledOnPause = false;
            if (!Application.isProfileFetched()) {
                fetchProfile(
                        Application.getUserType(),
                        Application.getPhoneNumber(),
                        Application.getOperatorName());
            }
        }
    }
}
