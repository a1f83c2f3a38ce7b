package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Adapter.ClubGiftDetailAdapter;
import ir.nortetec.ecareapp.Adapter.ClubGiftSpinnerAdapter;
import ir.nortetec.ecareapp.Adapter.EntertainmentGiftAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ClubGiftDetailDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.CategoryDetailModel;
import ir.nortetec.ecareapp.Models_Array.ClubGiftPackageId;
import ir.nortetec.ecareapp.Models_Array.GiftCardModel;
import ir.nortetec.ecareapp.Models_Array.SubCategoryClubItem;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_UI.BuyChargeCardFromClubUiModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.EditTextUtils;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.FontFitTextView;
import ir.nortetec.ecareapp.Utils.NumFormatUtil;
import ir.nortetec.ecareapp.Utils.OpenUrl;
import ir.nortetec.ecareapp.Utils.UI.SwagPoints;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import org.jetbrains.annotations.Nullable;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The two listener interfaces deliver row clicks from the adapters back into this fragment; the
 * position-based callbacks index displayedGifts with the adapter position, so that list must match
 * whatever the current adapter shows.
 */
public class ClubGiftDetailsFragment extends BaseFragment implements ClubGiftDetailAdapter.OnClubItemClickListener,
        EntertainmentGiftAdapter.onEntertainmentCategoryClickListener {

    protected RelativeLayout headerLayout;
    public CoordinatorLayout coordinatorLayout;
    protected RecyclerView recyclerView;
    protected SpinKitView loadingView;
    protected LinearLayout contentLayout;
    protected ImageView headerImage;
    protected TextView headerText;
    protected CardView headerCard;

    /**
     * Callback for membership-status and premium-order requests; it is reassigned for each
     * request, so onPause reaches only the latest one.
     */
    private RetrofitCancelCallBack membershipCall;
    AppCompatSpinner categorySpinner;
    FrameLayout resultContainer;
    /**
     * Static so resetSubMenu can reach them without an instance; they point at the views of the
     * most recent onViewCreated.
     */
    static RelativeLayout subMenuHeader;
    static TextView subMenuTitle;
    FloatingActionButton floatingButton;
    FontFitTextView titleText;

    private String accountType;
    private String sessionId;
    private String userNumber;
    /**
     * Shared by the charity-info, purchase, join-charity and package-info requests; each new
     * request replaces the reference, so only the newest of them is flagged in onPause.
     */
    private RetrofitCancelCallBack activateCall;
    /**
     * Static so a value set by newInstance or showScore outlives the instance and appears at once
     * in the next onCreateView; null or an empty string shows nothing.
     */
    private static String score = "";
    /**
     * The value "1" makes the first spinner selection jump once to the last category, after which
     * the field goes back to "0".
     */
    private static String fromCharity = "0";
    private ClubGiftDetailAdapter adapter;
    /**
     * Packages from the last package-info response, already narrowed to the current operator type
     * in populateScreen; every category filter starts from this list.
     */
    private List<GiftCardModel> allGifts;
    /**
     * Child fragment manager of the latest view, used to show and remove the gift result fragment
     * in the sub-menu container; static so resetSubMenu can use it.
     */
    private static FragmentManager fragmentManager;
    /**
     * Passed to every adapter built here; set from the package-info response before populateScreen
     * builds the first adapter.
     */
    private DataModel.CharityDetails charityDetails;
    private List<CategoryDetailModel> categories;

    /**
     * Lowest count the charity minus button allows: 0 when the limit is 1, otherwise 1; set again
     * for each charity dialog.
     */
    int minQuantity = 0;
    /**
     * Charity count limit from the charity info; the charity plus button stops once the count
     * reaches it.
     */
    int giftLimit = 0;
    String limitMessage = "";
    private String linkUrl;

    /**
     * The list the current adapter shows, so adapter positions index it directly, including the
     * blank first row of the charity view with margin.
     */
    private List<GiftCardModel> displayedGifts = new ArrayList<>();
    /**
     * Two uses: at start it holds the scroll position from the arguments, which populateScreen
     * consumes and resets to 0; afterwards it is the index of the chosen package option in the
     * confirm dialog, reset to 0 whenever that dialog closes.
     */
    private int selectedIndex = 0;
    /**
     * Number of package options of the gift in the open confirm dialog; the plus handler keeps
     * selectedIndex below it.
     */
    private int packageCount = 0;
    private Boolean requestInProgress;

    /**
     * Package options of the gift in the open confirm dialog; the plus and minus handlers read
     * each option's count from it by selectedIndex.
     */
    List<ClubGiftPackageId> packages = null;


    // newInstance constructor for creating fragment with arguments
    public static ClubGiftDetailsFragment newInstance(int page, boolean hasMargin, Bundle bundle) {
        // The static score and charity flag are written before the instance exists, so all
        // instances share them; with a null bundle both keep their previous values, and a bundle
        // without the flag key resets it to "0".
        if (bundle != null) {
            score = bundle.getString("score");
            fromCharity = bundle.getString("fromCharity", "0");
        }

        // Position and margin flag travel in the fragment arguments and are read back in
        // onViewCreated.
        Bundle args = new Bundle();
        args.putInt("position", page);
        args.putBoolean("has_margin", hasMargin);
        ClubGiftDetailsFragment fragment = new ClubGiftDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read-only charity statistics dialog: title, description, HTML detail text with tappable
     * links, a points bar showing use count against maximum, the server image and an expand toggle
     * for the detail text.
     */
    private void showGiftDetailDialog(Context context, GiftCardModel giftCardModel) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_participation_statistics_club_constraint);


        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title_charity);
        TextView txt_desc = (TextView) dialog.findViewById(R.id.txt_desc_charity);
        TextView txt_title_des = dialog.findViewById(R.id.title_footer_charity);
        TextView txt_des = dialog.findViewById(R.id.des_charity);
        LinearLayout header = dialog.findViewById(R.id.header);
        SwagPoints seekbar_point = dialog.findViewById(R.id.seekbar_point);
        ImageView arrow = dialog.findViewById(R.id.arrow);
        TextView txt_arrow = dialog.findViewById(R.id.txt_arrow);

        FrameLayout frame_close = (FrameLayout) dialog.findViewById(R.id.image_view_close_container);
        ImageView imageView = dialog.findViewById(R.id.image_from_server);
        txt_title.setText(giftCardModel.getPackageTitle());
        txt_desc.setText(giftCardModel.getPackageDescription());
        txt_title_des.setText("توضیحات بیشتر طرح");

        // Html.fromHtml turns anchors into URL spans, and the LinkMovementMethod set below is what
        // makes those spans respond to taps.
        txt_des.setText(Html.fromHtml(giftCardModel.getPackageDetailDescription()));

        Log.d("InnerLink", giftCardModel.getPackageDetailDescription());
        txt_des.setMovementMethod(LinkMovementMethod.getInstance());

        frame_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Touch and focus are turned off so the points bar only displays progress and cannot be
        // dragged by the user.
        seekbar_point.setFocusableInTouchMode(false);
        seekbar_point.setClickable(false);
        seekbar_point.setFocusable(false);

        // Use and max counts arrive as strings and must be numeric, since Integer.parseInt and
        // Long.parseLong throw NumberFormatException on null or other text. Example: use "1200"
        // and max "5000" give a bar at 1200 of 5000, with both labels formatted by NumFormatUtil.
        seekbar_point.setTotal(Integer.parseInt(giftCardModel.getCharityUseCount()));

        seekbar_point.setIndicatorLabel(NumFormatUtil.format(Long.parseLong(giftCardModel.getCharityUseCount())) + "مشارکت تا کنون");

        seekbar_point.setMax(Integer.parseInt(giftCardModel.getCharityMaxCount()));
        seekbar_point.setIndicatorCenter(NumFormatUtil.format(Long.parseLong(giftCardModel.getCharityMaxCount())));


        Picasso.get().load(giftCardModel.getImage()).into(imageView);


        setupExpandToggle(header, txt_des, arrow, txt_arrow);


        dialog.show();
        dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Confirm dialog for one gift in three modes: charity gifts get a count picker bounded by the
     * charity info; gifts with package options step through those options; gifts with none show
     * only a question with a confirm button. charityInfo is read only in the charity branch, which
     * is why onBuyClicked can pass null for other categories.
     */
    private void showConfirmDialog(Context context, GiftCardModel giftCardModel, DataModel.CharityInfo charityInfo) {
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Cancelling by back press or outside tap resets the option index, as the close, cancel
        // and confirm buttons do, so the next dialog starts at the first option.
        dialog.setOnCancelListener(d -> selectedIndex = 0);
        dialog.setContentView(R.layout.dialog_confirm_club_constraint);

        LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.ll_number_picker);
        ImageButton imageView = (ImageButton) dialog.findViewById(R.id.image_from_server);
        ImageButton imgbtn1 = (ImageButton) dialog.findViewById(R.id.btn_minus);
        ImageButton imgbtn2 = (ImageButton) dialog.findViewById(R.id.btn_plus);
        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_desc = (TextView) dialog.findViewById(R.id.txt_desc);


        TextView txt_number = (TextView) dialog.findViewById(R.id.txt_number);

        TextView txt_number_title = (TextView) dialog.findViewById(R.id.text_view_numbers);
        TextView txt_desc_title = (TextView) dialog.findViewById(R.id.text_view_desc);
        TextView txt_desc_info = (TextView) dialog.findViewById(R.id.text_view_number_limit);
        FrameLayout frame_close = (FrameLayout) dialog.findViewById(R.id.image_view_close_container);
        Button confirmButton = (Button) dialog.findViewById(R.id.btn_dialog_confirm_yes);
        Button cancelButton = (Button) dialog.findViewById(R.id.btn_dialog_confirm_no);
        TextView do_you_have = (TextView) dialog.findViewById(R.id.text_view_confirm);

        // With no package options the picker, count title, score line and prompt are hidden and
        // the description below becomes a question; otherwise the current option's count, needed
        // score and selectable flag fill the dialog and the cancel button is hidden.
        if (giftCardModel.getPackageIds().size() == 0) {
            ll.setVisibility(View.GONE);
            txt_number_title.setVisibility(View.GONE);
            txt_desc_info.setVisibility(View.GONE);
            do_you_have.setVisibility(View.GONE);

        } else {
            txt_number.setText(String.valueOf(giftCardModel.getPackageIds().get(selectedIndex).getPackageCount()));
            confirmButton.setEnabled(giftCardModel.getPackageIds().get(selectedIndex).getSelectable());
            txt_desc_info.setTextColor(ContextCompat.getColor(getActivity(), R.color.pale_dark));
            txt_desc_info.setText("امتیاز مورد نیاز: " + giftCardModel.getPackageIds().get(selectedIndex).getNeededScore());
            txt_number_title.setText(giftCardModel.getUnitHint());
            this.packages = giftCardModel.getPackageIds();
            do_you_have.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        }

        // This branch runs after the one above and overrides its visibility choices, so charity
        // gifts show the picker even when they have no package options.
        if (giftCardModel.getPackageCategory().equals("charity")) {


            ll.setVisibility(View.VISIBLE);
            txt_number_title.setVisibility(View.VISIBLE);
            txt_desc_info.setVisibility(View.VISIBLE);
            do_you_have.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);

            txt_desc_info.setText("امتیاز مورد نیاز : " + giftCardModel.getScore());

            // The charity limit sets the starting state. Example: a limit of 1 gives a count of 0
            // with plus and confirm disabled and the limit message in red; a limit of 3 starts at
            // 1 with the per-unit score shown.
            this.giftLimit = charityInfo.getCounterErrorNumber();
            this.limitMessage = charityInfo.getCounterErrorMessage();

            Log.d("Log", giftLimit + "_" + limitMessage);

            if (this.giftLimit == 1) {
                minQuantity = 0;

                txt_number.setText("0");
                imgbtn2.setEnabled(false);
                confirmButton.setEnabled(false);
                confirmButton.setBackgroundResource(R.drawable.layout_button_box_dark_gray);

                txt_desc_info.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                txt_desc_info.setText(limitMessage);

            } else {
                minQuantity = 1;

                txt_number.setText("1");
                txt_desc_info.setText("امتیاز مورد نیاز : " + giftCardModel.getScore());
            }

        }

        if (giftCardModel.getPackageCategory().equals("discount")) {
            Application.logEvent("FiroozeiClub_Gifts_ActiveDiscountCodes", null);
        }

        // Only digital gifts show the activation description line.
        if (giftCardModel.getPackageCategory().equals("digital")) {
            txt_desc_title.setVisibility(View.VISIBLE);
            txt_desc_title.setText(giftCardModel.getActivationDescription());
        }
        Picasso.get().load(giftCardModel.getImage()).into(imageView);
        txt_title.setText(giftCardModel.getPackageTitle());
        String description = giftCardModel.getPackageDescription();

        // The picker's visibility decides the text: with a picker the plain description, without
        // one the description wrapped in a fixed question sentence.
        txt_desc.setText(ll.getVisibility() == View.VISIBLE ? description : "آیا مایل به فعالسازی جایزه (" + description + ") هستید؟");

        // The plus handler for non-charity gifts compares selectedIndex + 1 against this count.
        packageCount = giftCardModel.getPackageIds().size();

        // Final copies let the anonymous listeners capture the values as they stand now, because
        // giftLimit and limitMessage are fields that a later dialog overwrites.
        final Dialog finalDialog = dialog;
        final int maxQuantity = giftLimit;
        final String finalLimitMessage = limitMessage;

        imgbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For charity gifts the count lives only in the text of txt_number, which every
                // step parses and rewrites; the score line shows the unit score times that count.
                if (giftCardModel.getPackageCategory().equals("charity")) {

                    // Example with a limit of 3: from 1, 1 is below 2, so the count becomes 2 and
                    // the line shows score times 2; from 2, 2 reaches 2, so the count becomes 3,
                    // the limit message turns red and confirm and plus are disabled.
                    if (Integer.parseInt(txt_number.getText().toString()) >= (maxQuantity - 1)) {
                        txt_number.setText(String.valueOf(Integer.valueOf(txt_number.getText().toString()) + 1));
                        txt_desc_info.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                        txt_desc_info.setText(finalLimitMessage);

                        confirmButton.setEnabled(false);
                        confirmButton.setBackgroundResource(R.drawable.layout_button_box_gray);
                        imgbtn2.setEnabled(false);
                        return;
                    } else {
                        txt_number.setText(String.valueOf(Integer.valueOf(txt_number.getText().toString()) + 1));

                        txt_desc_info.setTextColor(ContextCompat.getColor(getActivity(), R.color.pale_dark));
                        txt_desc_info.setText(
                                "امتیاز مورد نیاز : " + (Integer.parseInt(giftCardModel.getScore()) * (Integer.parseInt(txt_number.getText().toString())))
                        );
                    }

                } else {
                    // Other gifts step forward through the package options and stop at the last
                    // one; each step re-checks the option's selectable flag to enable or grey out
                    // confirm, then shows that option's count and needed score.
                    if ((selectedIndex + 1) < packageCount) {
                        selectedIndex = selectedIndex + 1;

                        boolean selected = giftCardModel.getPackageIds().get(selectedIndex).getSelectable();
                        confirmButton.setEnabled(selected);
                        if (!selected) {
                            txt_desc_info.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                            txt_desc_info.setText("امتیاز شما کافی نیست");
                            confirmButton.setBackgroundResource(R.drawable.layout_button_box_dark_gray);
                            confirmButton.setEnabled(false);
                        } else {
                            confirmButton.setEnabled(true);
                            confirmButton.setBackgroundResource(R.drawable.layout_button_box_green);
                            txt_desc_info.setTextColor(ContextCompat.getColor(getActivity(), R.color.pale_dark));
                            txt_desc_info.setText("امتیاز مورد نیاز: " + giftCardModel.getPackageIds().get(selectedIndex).getNeededScore());
                        }

                        txt_number.setText(String.valueOf(packages.get(selectedIndex).getPackageCount()));
                    }
                }

            }
        });

        final int finalMinQuantity = minQuantity;

        imgbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (giftCardModel.getPackageCategory().equals("charity")) {

                    // The count stops at the captured minimum, and any step down re-enables
                    // confirm and plus, undoing the limit state. Example with a limit of 3: from 3
                    // it drops to 2 and the line shows score times 2 again.
                    if (Integer.parseInt(txt_number.getText().toString()) > finalMinQuantity) {
                        txt_number.setText(String.valueOf(Integer.valueOf(txt_number.getText().toString()) - 1));

                        txt_desc_info.setTextColor(ContextCompat.getColor(getActivity(), R.color.pale_dark));
                        txt_desc_info.setText(
                                "امتیاز مورد نیاز : " + (Integer.parseInt(giftCardModel.getScore()) * (Integer.parseInt(txt_number.getText().toString()))));
                        confirmButton.setEnabled(true);
                        confirmButton.setBackgroundResource(R.drawable.layout_button_box_green);
                        imgbtn2.setEnabled(true);
                    }

                } else {
                    // Steps back through the package options and stops at index 0, with the same
                    // selectable check as the plus handler.
                    if (selectedIndex > 0) {
                        selectedIndex = selectedIndex - 1;

                        boolean selected = giftCardModel.getPackageIds().get(selectedIndex).getSelectable();
                        confirmButton.setEnabled(selected);
                        if (!selected) {
                            txt_desc_info.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                            txt_desc_info.setText("امتیاز شما کافی نیست");
                            confirmButton.setBackgroundResource(R.drawable.layout_button_box_dark_gray);
                            confirmButton.setEnabled(false);
                        } else {
                            confirmButton.setEnabled(true);
                            confirmButton.setBackgroundResource(R.drawable.layout_button_box_green);
                            txt_desc_info.setTextColor(ContextCompat.getColor(getActivity(), R.color.pale_dark));
                            txt_desc_info.setText("امتیاز مورد نیاز: " + giftCardModel.getPackageIds().get(selectedIndex).getNeededScore());
                        }

                        txt_number.setText(String.valueOf(packages.get(selectedIndex).getPackageCount()));
                    }
                }
            }
        });

        frame_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                selectedIndex = 0;
            }
        });

        // The dialog closes before the request starts. Charity gifts send the count from
        // txt_number; other gifts send the selected option's id, or the gift's own id when it has
        // no options. selectedIndex is read before the reset at the end, so that order matters.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                if (giftCardModel.getPackageCategory().equals("charity")) {
                    Log.d("COUNT_CHARITY", txt_number.getText().toString());
                    joinCharity(userNumber, sessionId, accountType, giftCardModel.getPackageId(), txt_number.getText().toString(), "5");

                } else {
                    if (giftCardModel.getPackageIds().size() > 0)
                        purchaseGift(userNumber, sessionId, accountType, String.valueOf(giftCardModel.getPackageIds().get(selectedIndex).getPackageId()), giftCardModel);
                    else
                        purchaseGift(userNumber, sessionId, accountType, String.valueOf(giftCardModel.getPackageId()), giftCardModel);
                }
                selectedIndex = 0;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                selectedIndex = 0;
            }
        });

        dialog.show();
    }


    /**
     * Shown when activation returns -315: the gift name, quoted and colored, between two resource
     * strings. The dialog is not cancelable, so only the two layout clicks close it.
     */
    private void showUnavailableDialog(Context context, String string) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_unavailable_digital_gift);

        RelativeLayout relativeLayout = dialog.findViewById(R.id.r_layout_dialog_unavailable_digital_gift_close);
        RelativeLayout relativeLayoutSocial = dialog.findViewById(R.id.r_layout_dialog_unavailable_digital_gift);
        TextView txtView = dialog.findViewById(R.id.txt_dialog_unavailable_digital_gift_description);

        String string1 = "\"" + string + "\"";

        SpannableStringBuilder coloredString1 = new SpannableStringBuilder(string1);
        coloredString1.setSpan(new ForegroundColorSpan(Constants.COLOR_GIFT_NAME), 0, string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder coloredString2 = new SpannableStringBuilder(getString(R.string.club_unavailable_club_gift_2));
        // Colors characters 3 through 13 of the resource string; the string needs at least 14
        // characters or setSpan throws IndexOutOfBoundsException.
        coloredString2.setSpan(new ForegroundColorSpan(Constants.COLOR_HIGHLIGHT), 3, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        relativeLayoutSocial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        txtView.setText(TextUtils.concat(getString(R.string.club_unavailable_club_gift_1), " ", coloredString1, " ", coloredString2));

        dialog.show();
        // The RotateIn animation plays on the close control for 450 ms, after the dialog is shown.
        YoYo.with(Techniques.RotateIn).duration(450).playOn(relativeLayout);
    }

    @Override
    public void onBuyClicked(int position) {

        // Ignores clicks while no list is shown and acts only when the gift's selectable string is
        // exactly "true". Charity gifts first go through loadGiftDetails to fetch the count limit;
        // others open the confirm dialog with null charity info.
        if (displayedGifts == null || displayedGifts.size() == 0)
            return;
        GiftCardModel giftCardModel = displayedGifts.get(position);

        if (giftCardModel.getSelectable().equals("true")) {
            if (giftCardModel.getPackageCategory().equals("charity")) {
                loadGiftDetails(giftCardModel);
            } else {
                showConfirmDialog(getActivity(), giftCardModel, null);
            }
        }
    }

    /**
     * Fetches charity info for one package and opens the confirm dialog with it on return code 0;
     * the loading view covers the wait and is hidden on both result and failure.
     */
    public void loadGiftDetails(GiftCardModel giftCardModel) {

        loadingView.setVisibility(View.VISIBLE);
        activateCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);

                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        showConfirmDialog(getActivity(), giftCardModel, decryptionResultModel.getData().getCharityInfo());
                        break;

                    // Both session codes log out and redirect with the server message; any other
                    // code only shows that message.
                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };

        Application.getRestClient().getClubService().getCharityInfo(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), giftCardModel.getPackageId(), activateCall);
    }

    @Override
    public void onCategoryClick(SubCategoryClubItem model) {
        // Replaces the list with an empty adapter whose margin flag is true only when the spinner
        // sits at position 5; displayedGifts keeps its previous contents.
        ArrayList<GiftCardModel> data_storage = new ArrayList<>();
        adapter = new ClubGiftDetailAdapter(getActivity(), data_storage, this, charityDetails, categorySpinner.getSelectedItemPosition() == (5));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Activates a gift package. The request itself reads user, phone and operator from
     * Application; the parameters only feed the follow-up calls. On return code 0 two cache
     * entries are invalidated, the response type picks the next screen, and the score reloads.
     */
    public void purchaseGift(String userType, String number, String accountType, String token, GiftCardModel giftCardModel) {

        loadingView.setVisibility(View.VISIBLE);
        activateCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                requestInProgress = false;

                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        // Invalidating the membership entry makes the loadMembershipStatus call
                        // below go to the network rather than return the cached score.
                        Cache.invalidateCache("/activateClubBonusPackage");
                        Cache.invalidateCache("/getClubMembershipStatus");

                        // With a null type no screen opens, but the score still reloads below.
                        if (decryptionResultModel.getData().getType() != null) {
                            switch (decryptionResultModel.getData().getType()) {
                                // A discount result shows ClubGiftResultFragment with the unique
                                // identifier in the child container and hides the floating button;
                                // the sub-menu header click or resetSubMenu removes it again.
                                case "discount":
                                    resultContainer.setVisibility(View.VISIBLE);
                                    subMenuTitle.setText(Application.getInstance().getString(R.string.club_gift_details));
                                    fragmentManager.beginTransaction().replace(R.id.f_layout_fragment_club_gift, ClubGiftResultFragment.newInstance(decryptionResultModel.getData().getUniqueIdentifier())).commit();
                                    floatingButton.setVisibility(View.GONE);
                                    break;
                                // A digital result opens page 37 with arguments built from the
                                // order id by ClubCompleteOrder.
                                case "digital":
                                    Bundle bundle = ClubCompleteOrder.buildReservedArguments(decryptionResultModel.getData().getOrderId());
                                    DrawerMainPageFragment.showPage(37, bundle);
                                    break;
                                // An evoucher result wraps the response data in a parcelable UI
                                // model whose return page is 33 with runChild set to 1, and opens
                                // page 52 with it under the key "data".
                                case "evoucher":
                                    BuyChargeCardFromClubUiModel buyChargeCardModel = new BuyChargeCardFromClubUiModel(decryptionResultModel.getData());
                                    Bundle arguments = new Bundle();
                                    arguments.putInt("runChild", 1);
                                    buyChargeCardModel.setReturnPage(33, arguments);
                                    Bundle data = new Bundle();
                                    data.putParcelable("data", buyChargeCardModel);
                                    DrawerMainPageFragment.showPage(52, data);
                                    break;
                                // Internet gifts in the Premium category place a premium order; by
                                // position, orderClubItem receives "android" as token, "5" as
                                // deliveryAddress and the order id as amount. Other categories
                                // only show the message.
                                case "internet":
                                    if (decryptionResultModel.getData() != null && decryptionResultModel.getData().getCategory() != null) {
                                        if (decryptionResultModel.getData().getCategory().equals("Premium")) {
                                            orderClubItem(userNumber, accountType, number, "android", "5", decryptionResultModel.getData().getOrderId());
                                        } else {
                                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                                        }
                                    } else if (decryptionResultModel.getData() != null) {
                                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                                    }
                                    break;
                                default:
                                    ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            }
                        }

                        loadMembershipStatus(userNumber, number, accountType);

                        break;

                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    // Shows the unavailable dialog, using the gift's description as its name.
                    case "-315":
                        showUnavailableDialog(getActivity(), giftCardModel.getPackageDescription());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                loadingView.setVisibility(View.GONE);
                requestInProgress = false;

                new ErrorHandle().handleError(retrofitError);
            }
        };

        Application.getRestClient().getClubService().activateClubBonusPackage(Application.getUserType(), Application.getPhoneNumber(), "android", Application.getOperatorName(), token, "5", activateCall);
    }

    /**
     * Joins a charity with the chosen count. On return code 0 three cache entries are invalidated,
     * so the follow-up loadBonusPackageInfo and loadMembershipStatus both fetch fresh data and
     * rebuild the list and score after the message.
     */
    public void joinCharity(String userType, String number, String accountType, String token, String amount, String ID) {

        loadingView.setVisibility(View.VISIBLE);
        activateCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);

                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        Cache.invalidateCache("/joinCharity");
                        Cache.invalidateCache("/getClubBonusPackageInfo");
                        Cache.invalidateCache("/getClubMembershipStatus");

                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());

                        loadBonusPackageInfo(userType, number, accountType);

                        loadMembershipStatus(userType, number, accountType);
                        break;

                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                loadingView.setVisibility(View.GONE);

                new ErrorHandle().handleError(retrofitError);
            }
        };

        Application.getRestClient().getClubService().joinCharity(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), token, amount, ID, activateCall);
    }

    /**
     * SRC_IN keeps each drawable's shape and replaces its colors with the resolved color resource;
     * empty slots among the compound drawables are skipped.
     */
    private void tintDrawables(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null)
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Also writes the static score, so a later instance shows it in onCreateView before any
     * request returns.
     */
    private void showScore(DecryptionResultModel decryptionResultModel) {
        score = decryptionResultModel.getData().getScore();
        titleText.setText(EditTextUtils.formatWithCommas(score));
    }

    /**
     * Uses the cached membership response when the cache needs no refresh; otherwise requests it,
     * shows the score and caches the response on code 0. Code 193 does nothing, and -675 clears
     * the survey flag, shows the message and opens page 0.
     */
    private void loadMembershipStatus(String userType, String number, String accountType) {

        String cacheKey = Cache.buildCacheKey("/getClubMembershipStatus", "");

        if (Cache.shouldRefresh(cacheKey)) {

            membershipCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            showScore(decryptionResultModel);
                            Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                            break;
                        case "193":
                            break;
                        case "-614":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        case "-641":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        case "-675":
                            Application.setSurveyShown(false);
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            DrawerMainPageFragment.showPage(0, null);
                            break;

                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {
                    new ErrorHandle().handleError(retrofitError);
                }
            };

            Application.getRestClient().getClubService().getClubMembershipStatus(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), membershipCall);

        } else {
            showScore(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Builds the adapter for one category code and records the shown list in displayedGifts. Three
     * cases: charity, optionally with a blank first row; the code "all"; any other code, filtered
     * as below.
     */
    private void showGiftsByCategory(String categoryId, boolean hasMargin) {

        // Only gifts for the user's operator type whose type equals the category code are kept.
        List<GiftCardModel> filteredGifts = StreamSupport.stream(allGifts)
                .filter(g -> Application.getOperatorName().equals("Pre-Paid") ? g.getPrepaid() : g.getPostpaid())
                .filter(g -> g.getPackageCategory().equals(categoryId))
                .collect(Collectors.toList());

        if (categoryId.equals("charity")) {
            if (hasMargin) {
                // A blank GiftCardModel at index 0 gives the adapter a header slot, so every
                // charity row moves down one position; displayedGifts holds the same list, so
                // click positions still match.
                List<GiftCardModel> dataFake = new ArrayList<>();
                dataFake.add(0, new GiftCardModel());
                dataFake.addAll(1, filteredGifts);

                adapter = new ClubGiftDetailAdapter(getActivity(), dataFake, this, charityDetails, hasMargin);
                recyclerView.setAdapter(adapter);
                adapter.setItems(dataFake);
                displayedGifts = dataFake;
            } else {
                adapter = new ClubGiftDetailAdapter(getActivity(), filteredGifts, this, charityDetails, hasMargin);
                recyclerView.setAdapter(adapter);
                adapter.setItems(filteredGifts);
                displayedGifts = filteredGifts;
            }
        } else if (categoryId.equals("all")) {
            // The "all" case applies no operator filter, since allGifts is already narrowed by
            // operator; it keeps every non-charity gift and those charity gifts whose payable
            // price description is not "0".
            List<GiftCardModel> g_all = new ArrayList<>();
            StreamSupport.stream(allGifts)
                    .forEach(g -> {
                                if ((g.getPackageCategory().equals("charity") && !"0".equals(g.getPayablePriceDescription())) || !g.getPackageCategory().equals("charity")) {
                                    g_all.add(g);
                                }
                            }
                    );

            adapter = new ClubGiftDetailAdapter(getActivity(), g_all, this, charityDetails, false);
            recyclerView.setAdapter(adapter);
            adapter.setItems(g_all);
            displayedGifts = g_all;
        } else {
            // The constructor receives allGifts and setItems then supplies the filtered list;
            // displayedGifts follows the filtered list.
            adapter = new ClubGiftDetailAdapter(getActivity(), allGifts, this, charityDetails, false);
            recyclerView.setAdapter(adapter);
            adapter.setItems(filteredGifts);
            displayedGifts = filteredGifts;

        }
    }

    /**
     * Builds the screen from a package-info response. Any exception in the block is printed and
     * stops the remaining steps.
     */
    private void populateScreen(DecryptionResultModel decryptionResultModel) {
        loadingView.setVisibility(View.GONE);

        try {

            // result unused; a missing value ends in the catch below
            decryptionResultModel.getData().getSweepStakesCount().getCount();

            allGifts = new ArrayList<>();


            // An operator name other than Post-Paid or Pre-Paid leaves allGifts empty.
            if (Application.getOperatorName().equals("Post-Paid")) {
                allGifts = StreamSupport.stream(decryptionResultModel.getData().getPackages())
                        .filter(g -> g.getPostpaid())
                        .collect(Collectors.toList());

            } else if (Application.getOperatorName().equals("Pre-Paid")) {
                allGifts = StreamSupport.stream(decryptionResultModel.getData().getPackages())
                        .filter(g -> g.getPrepaid())
                        .collect(Collectors.toList());
            }


            contentLayout.setVisibility(View.VISIBLE);


            recyclerView.setVisibility(View.VISIBLE);

            // The first adapter shows every operator-filtered gift and scrolls to the start
            // position from the arguments; after that selectedIndex serves as the dialog option
            // index.
            adapter = new ClubGiftDetailAdapter(getActivity(), allGifts, this, charityDetails, false);
            recyclerView.setAdapter(adapter);
            recyclerView.smoothScrollToPosition(selectedIndex);

            selectedIndex = 0;

            recyclerView.setVisibility(View.VISIBLE);

            categories = decryptionResultModel.getData().getCategoryDetails();

            ClubGiftSpinnerAdapter spinnerAdapter = new ClubGiftSpinnerAdapter(getActivity(), R.layout.spinner_gift_detail_list_style, categories);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_gift_detail_dropdown_item);
            categorySpinner.setAdapter(spinnerAdapter);

            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // When arriving from a charity entry, the first selection is redirected to the
                    // last category and the flag cleared; if that moves the position, the spinner
                    // calls this listener again and the second pass fills the list. Example: with
                    // 6 categories, position 0 moves to 5.
                    if (fromCharity.equals("1")) {
                        categorySpinner.setSelection(spinnerAdapter.getCount() - 1);

                        fromCharity = "0";

                    } else {
                        // Only the charity category gets the blank header row.
                        if (categories.get(position).getCode().equals("charity")) {
                            showGiftsByCategory(categories.get(position).getCode(), true);
                        } else {
                            showGiftsByCategory(categories.get(position).getCode(), false);
                        }
                        tintDrawables((TextView) view, R.color.white);
                    }


                    // Discount selections are tracked whichever branch ran above, including the
                    // redirected first pass.
                    if (categories.get(position).getCode().equals("discount")) {
                        AdTrace.trackEvent(EnumAdtraceEventItem.click_club_discount.getEvent());
                        Application.logEvent("FiroozeiClub_Gifts_SelectDiscountCodesGroup", null);
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            categorySpinner.setSelection(0);

            // The first selected view is tinted white here; later selections tint their view
            // inside the listener.
            tintDrawables((TextView) categorySpinner.getSelectedView(), R.color.white);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts data loading, both from onViewCreated and after a charity join; a cached response
     * skips the network. charityDetails is set before populateScreen because every adapter is
     * built with it.
     */
    private void loadBonusPackageInfo(String userType, String number, String accountType) {
        String cacheKey = Cache.buildCacheKey("/getClubBonusPackageInfo", "");

        if (Cache.shouldRefresh(cacheKey)) {
            loadingView.setVisibility(View.VISIBLE);
            activateCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    loadingView.setVisibility(View.GONE);

                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            charityDetails = decryptionResultModel.getData().getCharityDetails();
                            loadMembershipStatus(userNumber, number, accountType);
                            populateScreen(decryptionResultModel);
                            // The response is stored only after populateScreen runs and only for
                            // return code 0.
                            Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                            break;

                        case "-614":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        case "-641":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {
                    loadingView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(retrofitError);
                }
            };

            Application.getRestClient().getClubService().getClubBonusPackageInfo(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), "5", "android", activateCall);
        } else {
            DecryptionResultModel decryptionResultModel = Cache.getDecryptionResponse(cacheKey);
            charityDetails = decryptionResultModel.getData().getCharityDetails();
            loadMembershipStatus(userNumber, number, accountType);
            populateScreen(decryptionResultModel);
        }
    }

    /**
     * Places a premium order and opens the returned payment URL on code 0; its callback is kept in
     * membershipCall, so onPause flags it too.
     */
    private void orderClubItem(String userType, String number, String accountType, String token, String deliveryAddress, String amount) {
        loadingView.setVisibility(View.VISIBLE);
        membershipCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);

                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        OpenUrl.open(getActivity(), decryptionResultModel.getData().getPaymentUrl());
                        break;
                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                loadingView.setVisibility(View.GONE);

                new ErrorHandle().handleError(retrofitError);
            }
        };

        Application.getRestClient().getClubService().submitClubPremiumPackageOrder(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), token, deliveryAddress, "mymci://club-order", amount, membershipCall);
    }

    /**
     * Lets other code close the result fragment without a reference to this one; it needs
     * fragmentManager and the header views from an onViewCreated that has already run, and does
     * nothing when the container is empty.
     */
    public static void resetSubMenu() {
        Fragment fragmentClub = fragmentManager.findFragmentById(R.id.f_layout_fragment_club_gift);

        if (fragmentClub != null) {

            subMenuHeader.setVisibility(View.VISIBLE);
            subMenuTitle.setText(Application.getInstance().getString(R.string.club_gift_details));
            fragmentManager.beginTransaction().remove(fragmentClub).commit();
        }
    }

    @Override
    public void onDetailsClicked(int position) {
        // Opens ClubGiftDetailDialog for the row, ignoring clicks while the list is empty.
        if (displayedGifts == null || displayedGifts.size() == 0)
            return;

        GiftCardModel giftCardModel = displayedGifts.get(position);
        ClubGiftDetailDialog clubGiftDetailDialog = new ClubGiftDetailDialog(getActivity(), giftCardModel, 2);
        clubGiftDetailDialog.show();
    }


    void openLink() {
        Log.d("LINKHEADER", linkUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
    }

    void hideHeaderCard() {

        headerCard.setVisibility(View.GONE);
    }

    void showTitle() {
        showMessage(R.string.club_gift_details, "a85");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated view fields to this root, and the whole tree is forced
        // to left-to-right layout.
        final CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_club_gift_details, container, false);
        ButterKnife.inject(this, rootView);

        ViewCompat.setLayoutDirection(rootView, ViewCompat.LAYOUT_DIRECTION_LTR);

        // A score carried in the static field appears before any request returns.
        if (score != null && !score.equals("")) {
            titleText.setText(EditTextUtils.formatWithCommas(score));
        }

        return rootView;
    }

    /**
     * Collapse hides the content, resets its alpha and turns the arrow back to 0 degrees; expand
     * shows it, fades alpha to 1 and turns the arrow to 180 degrees, each over 200 ms, while the
     * label swaps between two fixed texts.
     */
    private void setupExpandToggle(LinearLayout header, TextView content, ImageView arrow, TextView txt_arrow) {
        header.setOnClickListener(v -> {
            if (content.getVisibility() == View.VISIBLE) {
                txt_arrow.setText("مشاهده");
                content.setVisibility(View.GONE);
                content.setAlpha(1f); // reset for next expand
                arrow.animate().rotation(0f).setDuration(200).setInterpolator(new LinearInterpolator()).start();
            } else {
                content.setVisibility(View.VISIBLE);
                txt_arrow.setText("بستن");
                content.animate()
                        .alpha(1f)
                        .setDuration(200)
                        .setListener(new AnimatorListenerAdapter() { })
                        .start();

                arrow.animate().rotation(180f).setDuration(200).setInterpolator(new LinearInterpolator()).start();
            }
        });
    }


    @Override
    public void onCharityClicked(String link) {
        Log.d("LINKHEADER", link);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));

    }

    @Override
    public void onStatisticsClicked(int position) {
        // A gift whose selectable string is "false" and that has a detail link opens it in a
        // browser; all other gifts get the statistics dialog.
        if (displayedGifts.get(position).getSelectable().equals("false")) {
            if (displayedGifts.get(position).getPackageDetailLink() == null || displayedGifts.get(position).getPackageDetailLink().equals("") || displayedGifts.get(position).getPackageDetailLink().isEmpty())
                showGiftDetailDialog(getActivity(), displayedGifts.get(position));
            else
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(displayedGifts.get(position).getPackageDetailLink())));
        } else
            showGiftDetailDialog(getActivity(), displayedGifts.get(position));

    }

    @Override
    public void onCloseClicked(int position) {
        // Closing a charity card returns to the charity list without the blank header row.
        showGiftsByCategory("charity", false);

    }



    // Stop any pending requests on pause
    @Override
    public void onPause() {
        // Only the latest callback in each field is flagged, and the loading view is hidden along
        // with it.
        super.onPause();
        if (activateCall != null) {
            activateCall.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }


        if (membershipCall != null) {
            membershipCall.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name set through setRbtSelection in onViewCreated.
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onDestroyView() {
        // Recycles the rows, which cancels their charity timers.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    @TargetApi(16)
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the host to be an AppCompatActivity with a support action bar, or the cast or
        // the calls below fail.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");


        // Caches the three Application values that are passed to the load and purchase methods.
        userNumber = Application.getUserType();
        sessionId = Application.getPhoneNumber();
        accountType = Application.getOperatorName();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        subMenuHeader = (RelativeLayout) view.findViewById(R.id.r_layout_fragment_club_gift_sub_menu_header);
        subMenuTitle = (TextView) view.findViewById(R.id.text_fragment_club_gift_sub_menu_header);
        // The static header views and manager now point at this instance's view, which
        // resetSubMenu relies on.
        fragmentManager = getChildFragmentManager();
        // Start position from the arguments; populateScreen scrolls to it once and then resets the
        // field.
        selectedIndex = getArguments().getInt("position");

        if (getArguments().getBoolean("has_margin")) {
            // The cast needs the coordinator's parent to be a FrameLayout; dimen_60 becomes its
            // bottom margin.
            if (coordinatorLayout != null && coordinatorLayout.getLayoutParams() != null) {
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coordinatorLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, (int) getActivity().getResources().getDimension(R.dimen.dimen_60));
            }
        }

        Typeface.createFromAsset(getResources().getAssets(), "fonts/BMitraBd.ttf");
        Typeface.createFromAsset(getResources().getAssets(), "fonts/BMitra.ttf");

        subMenuTitle.setText(Application.getInstance().getString(R.string.club_gift_details));
        // A header click first closes a shown result fragment and restores the title and floating
        // button; with none shown it opens page 33.
        subMenuHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragmentClub = fragmentManager.findFragmentById(R.id.f_layout_fragment_club_gift);
                if (fragmentClub != null) {

                    subMenuTitle.setText(Application.getInstance().getString(R.string.club_gift_details));
                    fragmentManager.beginTransaction().remove(fragmentClub).commit();
                    floatingButton.setVisibility(View.VISIBLE);
                } else
                    DrawerMainPageFragment.showPage(33, null);
            }
        });

        Application.setRbtSelection("subClub_GiftDetails_Fragment");


        // The header card stays hidden, and loading starts last, once every view and field it uses
        // is set.
        headerCard.setVisibility(View.GONE);

        loadBonusPackageInfo(userNumber, sessionId, accountType);


    }
}
