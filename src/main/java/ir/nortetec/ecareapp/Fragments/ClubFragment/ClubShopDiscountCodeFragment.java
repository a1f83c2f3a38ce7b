/*
 * Shows a club shop gift's discount code. onViewCreated styles the static texts, makes the header
 * act as a close control and starts one request. That request's result fills in the description
 * and, for eshop offers, the code itself. The 'key' argument selects what is requested, 'code'
 * decides where closing returns to, and 'value' fills the value sentence. onPause marks the
 * callback cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.CodeModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubShopDiscountCodeFragment extends BaseFragment {


    protected TextView onlineShopText;

    protected TextView descriptionText;

    protected TextView discountCodeText;

    protected TextView discountCodeValueText;

    protected TextView onlineShopDescriptionText;

    /**
     * Created in onViewCreated; applied both to the online-shop label and to the discount code
     * once the result arrives.
     */
    private StyleSpan boldSpan;

    protected TextView headerText;

    protected SpinKitView progress;

    protected RelativeLayout headerLayout;

    protected ScrollView scrollView;


    private RetrofitCancelCallBack cancelCallBack;


    /**
     * The request takes user type, phone number and operator name from Application, and key from
     * this call's last argument.
     */
    public void loadDiscountCode(String accountNumber, String lineId, final String token,
                                 String key) {

        progress.setVisibility(View.VISIBLE);

        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResult, Response response) {
                // A result that reaches a detached fragment is dropped entirely, including the
                // step that hides the spinner.
                if (isAdded()) {

                    switch (decryptionResult.getReturnCode()) {
                        case "0":
                            // A success without data leaves every text unchanged but still hides
                            // the spinner below.
                            if (decryptionResult.getData() == null) {
                                break;
                            }

                            // The description is appended on a new line after the existing text
                            // rather than replacing it, so each delivered result adds another
                            // line.
                            descriptionText.setText(descriptionText.getText() +
                                    System.getProperty("line.separator") +
                                    decryptionResult.getData().getDescription());
                            // Only type eshop reveals the scroll view and the code; any other type
                            // shows just the appended description. When there are several codes,
                            // only the first is shown, orange and bold over its whole length.
                            switch (decryptionResult.getData().getType()) {

                                case "eshop":
                                    scrollView.setVisibility(View.VISIBLE);

                                    if (decryptionResult.getData() != null) {
                                        if (decryptionResult.getData().getCodes() != null &&
                                                decryptionResult.getData().getCodes().size() > 0) {
                                            SpannableStringBuilder discountCode =
                                                    new SpannableStringBuilder(((CodeModel) decryptionResult.getData().getCodes().get(0)).getValue());
                                            discountCode.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_rate)),
                                                    0 /* start */,
                                                    discountCode.length(),
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            discountCode.setSpan(boldSpan, 0,
                                                    discountCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            discountCodeText.setText(discountCode);
                                        }
                                    }
                                    break;
                            }
                            break;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(decryptionResult.getMessage());
                            break;
                        // Any other non-zero return code shows the message and then switches the
                        // main drawer to page 33 with no arguments.
                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResult.getMessage());
                            DrawerMainPageFragment.showPage(33, (Bundle) null);
                            break;
                    }
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                new ErrorHandle().handleError(error);
                progress.setVisibility(View.GONE);
            }
        };
        Application.getRestClient().getClubService().getClubPackageActivationInfo(Application.getUserType(),
                Application.getPhoneNumber(),
                Application.getOperatorName(),
                "5",
                key,
                cancelCallBack);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_club_shop_discount_code,
                                                                container,
                                                                false);
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);

        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The spinner is hidden only if a request was ever started; the callback reference is
        // kept, not cleared.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        Application.setRbtSelection("subClub_shop_discount_Fragment");


        // If a fragment occupies the shop-discount container in ClubFragment's child manager, the
        // click removes it. Otherwise the 'code' argument picks the target: myShopGift returns to
        // the gift list, shopGift resets the gift details submenu, and any other code does
        // nothing. A null 'code' throws in the switch.
        headerLayout.setOnClickListener(closeClickedView -> {

            Fragment f = ClubFragment.childFragmentManager.findFragmentById(R.id.f_layout_fragment_club_shop_discount);
            if (f != null) {
                ClubFragment.childFragmentManager.beginTransaction().remove(f).commit();

            } else {

                switch (getArguments().getString("code")) {
                    case "myShopGift":
                        ClubMyGiftsFragment.showGiftList();
                        break;
                    case "shopGift":
                        ClubGiftDetailsFragment.resetSubMenu();
                        break;
                }

            }
        });

        loadDiscountCode(Application.getUserType(),
                Application.getPhoneNumber(),
                Application.getOperatorName(),
                getArguments().getString("key"));

        headerText.setText(getString(R.string.club_shop_discount_header));

        // Spans use end-exclusive offsets: characters 0 to 6 turn blue, 8 to 13 turn orange,
        // character 7 keeps its colour, and the whole label is bold. setSpan throws if the label
        // is shorter than 14 characters.
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(onlineShopText.getText());

        ssBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_club_discount)),
                0 /* start */, 7,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_rate)),
                8 /* start */,
                14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        boldSpan = new StyleSpan(Typeface.BOLD);
        ssBuilder.setSpan(boldSpan, 0, ssBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        onlineShopText.setText(ssBuilder);

        // The two description strings are joined by a space and a newline, both of which count
        // toward the offsets. Characters 52 to 70 of the joined text get the link colour.
        StringBuilder onlineShopDescription = new StringBuilder()
                .append(getResources().getString(R.string.direct_to_online_shop_description1))
                .append(" \n")
                .append(getString(R.string.direct_to_online_shop_description2));

        SpannableStringBuilder onlineShopDesSpan = new SpannableStringBuilder(onlineShopDescription);

        onlineShopDesSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_club_shop_link)),
                52,
                71,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        onlineShopDescriptionText.setText(onlineShopDesSpan);

        // Builds the sentence as: first string, space, the 'value' argument, space, second string.
        // get returns an Object, which is appended in its string form.
        StringBuilder discountCodeValue = new StringBuilder(getString(R.string.club_gift_activation_online_shop_1)).
                append(" ").
                append(getArguments().get("value")).
                append(" ").
                append(getString(R.string.club_gift_activation_online_shop_2));
        discountCodeValueText.setText(discountCodeValue);


    }


}
