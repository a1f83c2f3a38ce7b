/*
 * Shows whether the talk-restriction service is active for the current line and lets the user turn
 * it on or off. onCreateView binds the views, reads the line's identifiers from Application and
 * calls requestRestrictions, whose callback ticks the switch when the active list holds 3. Each
 * tap on the switch then calls changeRestriction with that same id 3 and the value "1" or "0".
 * Both requests share pendingCall and progressView, so onPause can mark whichever call is
 * outstanding as cancelled. A rejected or failed change flips the switch back to its earlier
 * state.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.CustomWebViewFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceTalkRestrictionsFragment extends BaseFragment {

    FragmentManager fragmentManager;
    /**
     * Holds the callback of the latest request; each request replaces it, and onPause and a new
     * changeRestriction mark it cancelled.
     */
    private RetrofitCancelCallBack pendingCall;
    /**
     * Filled once in onCreateView from Application and reused by every request this fragment
     * makes.
     */
    private String msisdn, accountId, simType;

    /**
     * This and the view fields below are set by the view injector during ButterKnife.inject and
     * stay null until then.
     */
    ImageView backImage;

    TextView tv_header;

    RelativeLayout r_layout_header;

    SpinKitView progressView;

    SwitchCompat restrictionSwitch;

    TextView restrictionText;

    /**
     * Stores the header flag under "showHeader"; onCreateView reads it back through
     * getArguments(), so arguments must be set before the view is created.
     */
    public static ServiceTalkRestrictionsFragment newInstance(Boolean flag) {
        Bundle args = new Bundle();
        args.putBoolean("showHeader", flag);
        ServiceTalkRestrictionsFragment fragment = new ServiceTalkRestrictionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_talk_restrictions, container, false);
        // Binding must come before any view field is touched below, since those fields are null
        // until it runs.
        ButterKnife.inject(this, layout);
        // When the flag is false the whole header row is hidden, so it gets no click handler.
        if (getArguments().getBoolean("showHeader", false)) {
            tv_header.setText(R.string.services_talk_restrication);
            r_layout_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(2, null);
                }
            });
        } else {
            r_layout_header.setVisibility(View.GONE);
        }
        msisdn = Application.getUserType();
        accountId = Application.getPhoneNumber();
        simType = Application.getOperatorName();
        // A child manager, so the web page opened from restrictionText replaces a container inside
        // this fragment's own layout.
        fragmentManager = getChildFragmentManager();
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        // A click listener rather than a checked-change listener, so the setChecked calls made by
        // the request callbacks do not send a new change request.
        restrictionSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked already shows the new state here because the switch toggles before its
                // click listener runs: turning it on sends "1" and turning it off sends "0", both
                // for service id "3".
                if (restrictionSwitch.isChecked()) {
                    changeRestriction(msisdn, accountId, String.valueOf(3), "1", simType);
                } else {
                    changeRestriction(msisdn, accountId, String.valueOf(3), "0", simType);
                }
            }
        });
        // Sets the screen name that onResume passes to trackScreen, so it has to be set before the
        // fragment resumes.
        Application.setRbtSelection("Service_11_getActiveSps_talk_restrictions");
        requestRestrictions(msisdn, accountId, simType);
        return layout;
    }

    /**
     * Called from the injector's debounced listener on the floating button.
     */
    void onFabClick() {
        showMessage(R.string.services_talk_restrication, "a25");
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Marks the outstanding request cancelled and hides the spinner right away instead of waiting
     * for that request's callback.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (pendingCall != null) {
            pendingCall.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpannableString ss = new SpannableString(getString(R.string.service_talk_restriction));
        // The underline and link color cover characters 235 up to 239 of the string resource, so
        // they depend on that text's length and wording; a text shorter than 239 characters makes
        // setSpan throw.
        ss.setSpan(new UnderlineSpan(), 235, 239, 0);
        ss.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 235, 239, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        restrictionText.setText(ss);
        // The whole text view is clickable, not just the underlined span; a tap replaces
        // f_layout_restrict with a web page fragment and adds it to the back stack so Back returns
        // here.
        restrictionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new CustomWebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("showHeader", false);
                bundle.putString("source", "https://www.carrier.example/web/guest/post-paid-tariff");
                fragment.setArguments(bundle);
                fragmentManager.beginTransaction()
                        .replace(R.id.f_layout_restrict, fragment)
                        .addToBackStack(null)
                        .commit();

            }
        });
    }

    /**
     * Fetches the list of active service ids for the line and ticks the switch when the list
     * contains 3. Unlike changeRestriction, it does not cancel an earlier pendingCall before
     * replacing it.
     */
    public void requestRestrictions(String msisdn, final String accountId, final String simType) {
        progressView.setVisibility(View.VISIBLE);
        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(final DecryptionResultModel result, Response response) {
                progressView.setVisibility(View.GONE);
                // Return codes arrive as strings; "-614" and "-641" both end the session, and any
                // other code except "0" only shows the server message.
                switch (result.getReturnCode()) {
                    case "0":
                        // Each entry is parsed as an integer, so "3" or "03" both match, and break
                        // leaves only the for loop after the first match. The switch is never
                        // unticked here, so it keeps its current state when no 3 is present.
                        for (String item : result.getData().getActiveSpsList()) {
                            if (item != null) {
                                if (Integer.valueOf(item).equals(3)) {
                                    restrictionSwitch.setChecked(true);
                                    break;
                                }
                            } else {
                                // A null entry calls showPage(0, null) and shows a retry toast,
                                // yet the loop still goes on through the remaining entries.
                                DrawerMainPageFragment.showPage(0, null);
                                Toast.makeText(Application.getInstance(), "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        // Reference comparison: only the exact Constants.NO_MESSAGE instance
                        // suppresses the toast, not an equal string.
                        if (result.getMessage() == Constants.NO_MESSAGE)
                            break;
                        else
                            Toast.makeText(Application.getInstance(), result.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getActiveSps(msisdn, accountId, simType, pendingCall);
    }

    /**
     * Asks the server to set service sbnId to value, "1" for on and "0" for off. Any earlier
     * request is cancelled first, so only this call's callback is held in pendingCall. The switch
     * has already moved, so the callbacks only need to undo it when the change does not go
     * through.
     */
    public void changeRestriction(String msisdn, String accountId, String sbnId, String value, final String simType) {
        if (pendingCall != null) pendingCall.setCancelled(true);
        progressView.setVisibility(View.VISIBLE);
        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(final DecryptionResultModel result, Response response) {
                progressView.setVisibility(View.GONE);
                switch (result.getReturnCode()) {
                    // Success needs no work, because the switch already shows the new state.
                    case "0":
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        // Uses != on references, so only the exact NO_MESSAGE instance skips the
                        // toast.
                        if (result.getMessage() != Constants.NO_MESSAGE)
                            Toast.makeText(Application.getInstance(), result.getMessage(), Toast.LENGTH_SHORT).show();
                        // The change was rejected, so undo the toggle
                        if (restrictionSwitch.isChecked())
                            restrictionSwitch.setChecked(false);
                        else
                            restrictionSwitch.setChecked(true);
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
                // A transport failure is handled like a rejection: inverting isChecked restores
                // the state from before the tap, so a tap that turned the switch on leaves it off
                // again.
                if (restrictionSwitch.isChecked())
                    restrictionSwitch.setChecked(false);
                else
                    restrictionSwitch.setChecked(true);
            }
        };
        Application.getRestClient().getServiceApi().changeSpsStatus(msisdn, accountId, sbnId, value, simType, pendingCall);
    }

}
