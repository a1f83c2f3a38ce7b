/*
 * Shows a club package's botanic-garden details. When the view is created, it fills the header and
 * description texts from string resources and the "name" argument, then requests activation info
 * for the "key" argument from the club service. A successful reply marks the screen loaded,
 * reveals the scroll content, and stores the garden id and title, which openBotanicResult passes
 * on to the result screen. The request callback is kept so onPause can cancel it, and if nothing
 * has loaded by then, onResume sends the request again. Header taps and the result screen both go
 * through the static child fragment manager held by ClubFragment.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubBotanicGardenFragment extends BaseFragment {

    /**
     * Filled by the view injector during onCreateView and set back to null by its reset.
     */
    SpinKitView progressView;
    RelativeLayout headerLayout;
    TextView headerText;
    NestedScrollView scrollView;
    TextView myGiftText;
    TextView descriptionText;

    /**
     * Callback of the latest request; it is non-null once any request has been sent, and that is
     * what lets onPause decide about a resend.
     */
    private RetrofitCancelCallBack callback;
    /**
     * Set from the first barcode and the title of a successful reply; null until then.
     */
    String gardenId;
    String gardenName;
    /**
     * Becomes true only on a "0" reply; it gates openBotanicResult and keeps onPause from
     * scheduling a resend.
     */
    boolean loaded = false;
    private boolean resendOnResume = false;

    public ClubBotanicGardenFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_botanic_garden, container, false);
        ButterKnife.inject(this, rootView);
        // Forces left-to-right layout for this screen whatever the locale's direction.
        ViewCompat.setLayoutDirection(rootView, ViewCompat.LAYOUT_DIRECTION_LTR);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only when a request exists: it marks the pending callback cancelled, hides the spinner,
        // and schedules a resend only if no successful reply has arrived yet.
        if (callback != null) {
            callback.setCancelled(true);
            progressView.setVisibility(View.GONE);
            resendOnResume = !loaded;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the static selection name, which onViewCreated sets to this screen's name before
        // the first onResume runs.
        Application.trackScreen(Application.rbtSelection);
        // The flag is cleared first, so one pause leads to at most one resend. The "key" argument
        // is non-null here, because a callback, and with it the flag, only exists once
        // onViewCreated has found a key.
        if (resendOnResume) {
            resendOnResume = false;
            requestGardenData(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), getArguments().getString("key"));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set up a toolbar
        ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        bar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle("");

        String number = Application.getUserType();
        String numberPhone = Application.getPhoneNumber();
        String OPERATOR = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        // set up a child fragment manager
        ClubFragment.childFragmentManager = getChildFragmentManager();

        // set sub menu header
        headerText.setText(Application.getInstance().getString(R.string.botanical_national_garden));

        // set listener on header
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a child screen such as the result view sits in this screen's container, the
                // tap removes it and returns here. Otherwise the tap resets the screen this one
                // was opened from.
                Fragment topFragment = ClubFragment.childFragmentManager.findFragmentById(R.id.f_layout_fragment_club_botanic_garden);
                if (topFragment != null) {
                    ClubFragment.childFragmentManager.beginTransaction().remove(topFragment).commit();
                } else {
                    // The arguments must carry a non-null "source", since switching on a null
                    // String throws NullPointerException; values other than "myGift" and "gift" do
                    // nothing.
                    String status = getArguments().getString("source");
                    switch (status) {
                        case "myGift":
                            ClubMyGiftsFragment.showGiftList();
                            break;
                        case "gift":
                            ClubGiftDetailsFragment.resetSubMenu();
                            break;
                    }
                }
            }
        });

        // set text
        SpannableStringBuilder str = new SpannableStringBuilder(getString(R.string.botanical_garden_description) + "\"" + getArguments().getString("name") + "\"" + getString(R.string.botanical_garden_description_2));
        // The whole description, including the quoted garden name, is set in bold.
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionText.setText(str);
        SpannableStringBuilder ss = new SpannableStringBuilder(getString(R.string.botanical_garden_description_3));
        // Link colour and underline cover the fixed character range 47 to 59 of this string, so
        // editing the resource text moves which characters look like a link; the whole text is
        // then bolded.
        ss.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 47, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), 47, 59, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        myGiftText.setText(ss);

        Application.setRbtSelection("subClub_botanicalGarden_Fragment");
        // Without a "key" argument no request is sent, so loaded stays false and the PDF row does
        // nothing.
        if (getArguments().getString("key") != null) {
            requestGardenData(number, numberPhone, OPERATOR, getArguments().getString("key"));
        }

    }

    public void requestGardenData(String number, String numberPhone, String OPERATOR, String key) {
        progressView.setVisibility(View.VISIBLE);
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                // Replies are handled only while the fragment is added to its activity; otherwise
                // no view is touched, the spinner included.
                if (ClubBotanicGardenFragment.this.isAdded()) {
                    switch (result.getReturnCode()) {
                        case "0":
                            loaded = true;
                            scrollView.setVisibility(View.VISIBLE);
                            // Only the first barcode entry becomes the garden id, so the reply
                            // must carry at least one.
                            gardenId = result.getData().getBarcode().get(0);
                            gardenName = result.getData().getTitle();
                            StyleSpan str = new StyleSpan(Typeface.BOLD);
                            SpannableStringBuilder ssb = new SpannableStringBuilder(result.getData().getTitle());
                            ssb.setSpan(str, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Appends the returned title after the description text already shown.
                            descriptionText.setText(descriptionText.getText().toString() + ssb);
                            break;

                        // Either of these two codes logs the user out and passes on the server
                        // message.
                        case "-641":
                        case "-614":
                            Application.logoutAndRedirect(result.getMessage());
                            break;

                        // Any other code shows the server message and then navigates away to
                        // drawer page 33.
                        default:
                            ResultDialog.showInfo(getActivity(), result.getMessage());
                            DrawerMainPageFragment.showPage(33, (Bundle) null);
                            break;
                    }
                    progressView.setVisibility(View.GONE);
                }

            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // Errors go to the shared error handler. loaded stays false, so a later pause
                // schedules a resend.
                new ErrorHandle().handleError(error);
                progressView.setVisibility(View.GONE);
            }
        };
        // The callback is stored in the field before this call, so onPause can reach it while the
        // request is in flight.
        Application.getRestClient().getClubService().getClubPackageActivationInfo(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), "5", key, callback);
    }


    void openBotanicResult() {
        // gardenId and gardenName are null before a successful reply, so taps are ignored until
        // then. The result fragment replaces whatever sits in this screen's child container, and
        // the header tap later removes it.
        if (loaded) {
            ClubFragment.childFragmentManager.beginTransaction().replace(R.id.f_layout_fragment_club_botanic_garden, ClubBotanicGardenResultFragment.newInstance(gardenId, getArguments().getString("name"), gardenName)).commit();
        }
    }

    void gotoMyGift() {
        // Navigates through the drawer to page 38.
        DrawerMainPageFragment.showPage(38, null);
    }
}
