/*
 * Hosts the loyalty club screen. It loads the member's score and the list of bonus gifts, shows
 * the gifts in a horizontal carousel with a countdown for charity entries, and opens child pages
 * in a container inside the same layout. Each server request goes through a RetrofitCancelCallBack
 * kept in a field, and onPause marks the stored callbacks cancelled when the screen is left. Gift
 * activation runs from openSelectedGift through a confirm dialog to activateGift or joinCharity,
 * whose results either reload the score and packages or move to another page. The static view and
 * fragment-manager fields are filled in onCreateView and then used by the static showPage, so
 * showPage can only run after a view has been created.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Adapter.ClubGiftAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ClubGiftDetailDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.ClubGiftPackageId;
import ir.nortetec.ecareapp.Models_Array.ClubOrderModel;
import ir.nortetec.ecareapp.Models_Array.GiftCardModel;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_UI.BuyChargeCardFromClubUiModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.EditTextUtils;
import ir.nortetec.ecareapp.Utils.Enc;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.MyPreferencesManager;
import ir.nortetec.ecareapp.Utils.NumFormatUtil;
import ir.nortetec.ecareapp.Utils.OpenUrl;
import ir.nortetec.ecareapp.Utils.SnappyRecyclerView;
import ir.nortetec.ecareapp.Utils.UI.SwagPoints;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;
import ir.nortetec.ecareapp.calendar.ArabicShaping;
import ir.nortetec.ecareapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import org.jetbrains.annotations.Nullable;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubFragment extends BaseFragment implements ClubGiftAdapter.OnClubItemClickListener {

    /**
     * Static fields shared by every instance. showPage and the back-control handler read and
     * replace them, so the most recent onCreateView decides which views and which child manager
     * they point to. currentFragment is the child page that was last placed in, or found in, the
     * child container.
     */
    static Fragment currentFragment;
    static FragmentManager childFragmentManager;
    static String defaultTitle;
    static TextView titleView;
    static Group backGroup;
    static Group mainContentGroup;
    /**
     * Drives the day, hour and minute labels of the charity countdown. It is replaced on each
     * carousel scroll and cancelled in onDestroyView.
     */
    private CountDownTimer countDownTimer;
    protected TextView scoreText;
    protected CardView giftsCard;
    protected SpinKitView bonusLoader;
    protected SpinKitView membershipLoader;
    protected SpinKitView inviteLoader;
    protected ImageView prevIcon;
    protected ImageView shareIcon;
    protected ImageView nextIcon;
    SnappyRecyclerView giftsRecycler;
    View contentView;
    Button giftButton;
    TextView giftNameText;
    ConstraintLayout timerLayout;
    TextView minutesText;
    TextView hoursText;
    TextView daysText;
    ImageView timerIcon;
    ImageView backIcon;
    /**
     * One callback per kind of request, so onPause can cancel whichever is in flight. giftCallBack
     * is reassigned by loadPendingOrders, cancelOrder, joinClub, openCharityGift, activateGift and
     * joinCharity, so only the latest of those requests stays reachable for cancelling.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> purchaseCallBack;
    private RetrofitCancelCallBack<DecryptionResultModel> membershipCallBack;
    private RetrofitCancelCallBack<DecryptionResultModel> inviteCallBack;
    private RetrofitCancelCallBack<DecryptionResultModel> bonusCallBack;
    private RetrofitCancelCallBack<DecryptionResultModel> orderCallBack;
    private RetrofitCancelCallBack<DecryptionResultModel> giftCallBack;
    /**
     * Identity values read from Application in onCreateView and passed to the load methods.
     */
    private String userNumber;
    private String invitationId;
    private String userToken;
    private String userType;
    Enc encryptor;
    MyPreferencesManager preferences;
    /**
     * The two halves of the decrypted invitation record, split on '-' in restoreSession.
     * savedToken is the invitation code that loadSubscriberInfo sends.
     */
    String savedUserNumber;
    String savedToken;
    ProgressDialog progressDialog;
    private ClubGiftAdapter giftAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Gifts currently in the carousel, after loadGifts has filtered them. Adapter positions and
     * the scroll listener's currentPosition index into this list.
     */
    private List<GiftCardModel> giftCards = new ArrayList<>();
    /**
     * minCount and charityLimit bound the charity counter in the confirm dialog. charityLimit and
     * limitMessage come from the server's charity info.
     */
    int minCount = 0;
    int charityLimit = 0;
    String limitMessage = "";
    /**
     * Keeps inviteFriends from starting a second invitation request while one is pending. Both
     * callback paths reset it.
     */
    Boolean isInviteInProgress = false;
    /**
     * Index of the first completely visible carousel item. The scroll listener updates it and
     * openSelectedGift reads it.
     */
    int currentPosition = 0;
    /**
     * Raw score string from the last membership response, forwarded to child pages under the
     * "score" key.
     */
    String score = "";
    /**
     * Tier list of the gift in the open confirm dialog. The plus and minus handlers read the
     * package count at packageIndex from it.
     */
    List<ClubGiftPackageId> packageIds = null;
    /**
     * packageIndex selects the current tier in the confirm dialog, and every way of closing the
     * dialog resets it to 0. packageCount is the number of tiers and bounds the plus button.
     */
    private int packageIndex = 0;
    private int packageCount = 0;
    /**
     * True from the start of activateGift until its callback returns, so the confirm button cannot
     * send a second activation meanwhile.
     */
    private Boolean isOrdering = false;
    /**
     * Last value read for the "c0" query parameter in onResume.
     */
    String queryValue = "null";

    /**
     * Keeps every non-charity gift and drops charity gifts whose remaining time is exactly 0,
     * preserving order. Example: a charity gift with remaining time 3600 stays and one with 0 is
     * removed. getPackageCategory is called on every gift, so each gift needs a category.
     */
    private List<GiftCardModel> filterGifts(List<GiftCardModel> giftsList) {
        List<GiftCardModel> filteredGiftCards = new ArrayList<>();
        for (GiftCardModel filteredGiftCard : giftsList) {
            if (!filteredGiftCard.getPackageCategory().equals("charity") ||
                    (filteredGiftCard.getPackageCategory().equals("charity") && filteredGiftCard.getRemainingTime() != 0))
                filteredGiftCards.add(filteredGiftCard);
        }
        return filteredGiftCards;
    }

    /**
     * Opens a page with a scoring position but no extra arguments.
     */
    public static void showPage(int number, int scoringPage) {
        showPage(number, scoringPage, null);
    }

    /**
     * Picks the child fragment for a page number, sets the title where that page has one, hides
     * the main content and swaps the fragment into the club child container. A number outside 0–17
     * leaves currentFragment null, so nothing is shown and the main content stays visible. Only
     * pages 1 and 8 use scoringPage.
     */
    public static void showPage(int number, int scoringPage, Bundle arguments) {
        Bundle argsContainer = new Bundle();
        // Cleared first, so a number that matches no case produces no transaction below.
        currentFragment = null;

        switch (number) {
            case 0:
                currentFragment = new ClubScoreDetailsFragment();
                titleView.setText(Application.getAppContext().getString(R.string.score_report));
                break;
            case 1:
                backGroup.setVisibility(View.GONE);
                // Page 1 hides the back controls, and scoringPage becomes the gift position handed
                // to the details page.
                currentFragment = ClubGiftDetailsFragment.newInstance(scoringPage, false, arguments);
                break;
            case 2:
                currentFragment = new ClubHelpFragment();
                break;
            case 3:
                titleView.setText(Application.getAppContext().getString(R.string.club_help_about));
                currentFragment = new ClubHelpViewFragment();
                argsContainer.putString("source", "http://help.example/ECareWs/clubHelp?pageId=1");
                break;
            case 4:
                titleView.setText(Application.getAppContext().getString(R.string.club_help_register));
                currentFragment = new ClubHelpViewFragment();
                argsContainer.putString("source", "http://help.example/ECareWs/clubHelp?pageId=2");
                break;
            case 5:
                titleView.setText(Application.getAppContext().getString(R.string.club_help_get_score));
                currentFragment = new ClubHelpViewFragment();
                argsContainer.putString("source", "http://help.example/ECareWs/clubHelp?pageId=3");
                break;
            case 6:
                titleView.setText(Application.getAppContext().getString(R.string.club_help_rule));
                currentFragment = new ClubHelpViewFragment();
                argsContainer.putString("source", "http://help.example/ECareWs/clubHelp?pageId=4");
                break;
            case 7:
                backGroup.setVisibility(View.GONE);
                currentFragment = ClubMyGiftsFragment.newInstance(false);
                break;
            case 8:
                // Page 8 treats the order as coming from the browser when a pending order id was
                // stored. The pending id and status are cleared once read, so the flag holds only
                // for the first opening after it was set.
                boolean isFromBrowser = !Application.getPendingOrderId().equals("");
                titleView.setText(Application.getAppContext().getString(R.string.club_incomplete_order_title));
                currentFragment = ClubCompleteOrder.newInstance(String.valueOf(scoringPage), isFromBrowser);
                Application.setPendingOrderId("");
                Application.setPendingOrderStatus("");
                break;
            case 9:
                currentFragment = new ClubGiveScoreFragment();
                break;
            case 10:
                Log.d("ClubLotteryFragment","ClubLotteryFragment");
                titleView.setText(Application.getAppContext().getString(R.string.club_entertainment));
                currentFragment = new ClubLotteryFragment();
                break;
            case 11:
                titleView.setText(Application.getAppContext().getString(R.string.club_entertainment));
                currentFragment = new ClubLotteryWinnerFragment();
                break;
            case 12:
                titleView.setText(Application.getAppContext().getString(R.string.more_info));
                currentFragment = new ClubHelpViewFragment();
                break;
            case 13:
                backGroup.setVisibility(View.VISIBLE);
                titleView.setText(R.string.reports);
                currentFragment = new ClubReportsFragment();
                break;
            case 14:
                titleView.setText(Application.getAppContext().getString(R.string.participation_statistics));
                currentFragment = new ClubHelpViewFragment();
                // Pages 14 and 15 copy "source" from the caller's bundle, so both need a non-null
                // arguments bundle.
                String source = arguments.getString("source");
                argsContainer.putString("source", source);
                break;
            case 15:
                titleView.setText(Application.getAppContext().getString(R.string.club_notify));
                currentFragment = new ClubHelpViewFragment();
                String tcUrl = arguments.getString("source");
                argsContainer.putString("source", tcUrl);
                break;
            case 16:
                titleView.setText(R.string.club_notify);
                currentFragment = new ClubNotifyFragment();
                break;
            case 17:
                titleView.setText(R.string.give_my_score);
                currentFragment = new ClubGiveScoreFragment();
                break;
        }

        // argsContainer becomes the fragment's arguments and the caller's bundle is merged into it
        // afterwards, so a caller key named "source" overrides the one set in the switch.
        if (currentFragment != null) {
            currentFragment.setArguments(argsContainer);

            if (arguments != null && currentFragment.getArguments() != null) {
                currentFragment.getArguments().putAll(arguments);
            }

            // The main content is hidden before the child replaces whatever the container held, so
            // only one of them is visible.
            mainContentGroup.setVisibility(View.GONE);
            childFragmentManager
                    .beginTransaction()
                    .replace(R.id.frm_fragment_club_child, currentFragment)
                    .commit();
        }
    }

    public static void showPage(int number, Bundle arguments) {
        showPage(number, 0, arguments);
    }

    /**
     * Shows a read-only charity summary: title, description, HTML detail text with clickable
     * links, and a SwagPoints bar of participation so far against the maximum. charityUseCount and
     * charityMaxCount are parsed as numbers, so both must hold digit strings. The header toggles
     * the detail text through setExpandToggle.
     */
    private void showCharityDialog(Context context, GiftCardModel gift) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_participation_statistics_club_constraint);

        ((TextView) dialog.findViewById(R.id.txt_title_charity)).setText(gift.getPackageTitle());
        ((TextView) dialog.findViewById(R.id.txt_desc_charity)).setText(gift.getPackageDescription());
        ((TextView) dialog.findViewById(R.id.title_footer_charity)).setText("توضیحات بیشتر طرح");
        ((TextView) dialog.findViewById(R.id.des_charity)).setText(Html.fromHtml(gift.getPackageDetailDescription()));
        ((TextView) dialog.findViewById(R.id.des_charity)).setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.image_view_close_container).setOnClickListener(view -> dialog.dismiss());
        // The bar is made non-interactive, so it only displays the counts.
        SwagPoints points = ((SwagPoints) dialog.findViewById(R.id.seekbar_point));
        points.setFocusableInTouchMode(false);
        points.setClickable(false);
        points.setFocusable(false);
        points.setTotal(Integer.parseInt(gift.getCharityUseCount()));
        points.setIndicatorLabel(NumFormatUtil.format(Long.parseLong(gift.getCharityUseCount())) + "مشارکت تا کنون");
        points.setMax(Integer.parseInt(gift.getCharityMaxCount()));
        points.setIndicatorCenter(NumFormatUtil.format(Long.parseLong(gift.getCharityMaxCount())));

        Picasso.get().load(gift.getImage()).into(((ImageView) dialog.findViewById(R.id.image_from_server)));
        setExpandToggle(dialog.findViewById(R.id.header),
                dialog.findViewById(R.id.des_charity),
                dialog.findViewById(R.id.arrow),
                dialog.findViewById(R.id.txt_arrow));

        dialog.show();
        // The window layout is set after show(), which widens the dialog to full width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds the activation dialog for a gift. Non-charity gifts with tiers get a stepper across
     * packageIds, and each tier's selectable flag enables or disables confirm. Charity gifts get a
     * counter from minCount up to the server limit. Nothing is shown when gift or its packageIds
     * is null. clubCharity is read only for charity gifts: openSelectedGift passes null only for
     * other categories, while openCharityGift passes the server's charity info.
     */
    private void showConfirmDialog(Context context, GiftCardModel gift, DataModel.CharityInfo clubCharity) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Cancelling with back or an outside touch resets the tier index as the buttons do, so the
        // next dialog starts at the first tier.
        dialog.setOnCancelListener(d -> packageIndex = 0);
        dialog.setContentView(R.layout.dialog_confirm_club_constraint);

        LinearLayout numberPickerLayout = dialog.findViewById(R.id.ll_number_picker);
        ImageButton giftImage = dialog.findViewById(R.id.image_from_server);
        ImageButton minusButton = dialog.findViewById(R.id.btn_minus);
        ImageButton plusButton = dialog.findViewById(R.id.btn_plus);
        TextView titleText = dialog.findViewById(R.id.txt_title);
        TextView descText = dialog.findViewById(R.id.txt_desc);
        TextView numberText = dialog.findViewById(R.id.txt_number);
        TextView numbersLabel = dialog.findViewById(R.id.text_view_numbers);
        TextView descLabel = dialog.findViewById(R.id.text_view_desc);
        TextView limitText = dialog.findViewById(R.id.text_view_number_limit);
        TextView confirmText = dialog.findViewById(R.id.text_view_confirm);
        FrameLayout closeContainer = dialog.findViewById(R.id.image_view_close_container);
        Button yesButton = dialog.findViewById(R.id.btn_dialog_confirm_yes);
        Button noButton = dialog.findViewById(R.id.btn_dialog_confirm_no);

        if (gift != null && gift.getPackageIds() != null) {
            int packageSize = gift.getPackageIds().size();
            // With no tiers, the stepper, its labels and the confirm text are hidden. That hidden
            // stepper also makes the description below use the question form.
            if (packageSize == 0) {
                numberPickerLayout.setVisibility(View.GONE);
                numbersLabel.setVisibility(View.GONE);
                limitText.setVisibility(View.GONE);
                confirmText.setVisibility(View.GONE);
            } else {
                // Shows the current tier's count, needed score and selectable state. packageIndex
                // is normally 0 here because every exit from a previous dialog resets it.
                if (gift.getPackageIds().size() > packageIndex) {
                    numberText.setText(gift.getPackageIds().get(packageIndex).getPackageCount() + "");
                    yesButton.setEnabled(gift.getPackageIds().get(packageIndex).getSelectable());
                    limitText.setTextColor(ContextCompat.getColor(getActivity(), R.color.pale_dark));
                    limitText.setText("امتیاز مورد نیاز: " + gift.getPackageIds().get(packageIndex).getNeededScore());
                }
                numbersLabel.setText(gift.getUnitHint());
                // Stored in the field so the plus and minus handlers can read tier counts.
                packageIds = gift.getPackageIds();
                confirmText.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);

            }
            // Charity gifts always show the counter. A server limit of 1 means no units can be
            // added: the counter starts at 0, plus and confirm are disabled and the server message
            // appears in red. Otherwise the counter starts at 1 and the needed score equals the
            // gift's unit score.
            if (gift.getPackageCategory().equals("charity")) {
                numberPickerLayout.setVisibility(View.VISIBLE);
                numbersLabel.setVisibility(View.VISIBLE);
                limitText.setVisibility(View.VISIBLE);
                confirmText.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.GONE);
                charityLimit = clubCharity.getCounterErrorNumber();
                limitMessage = clubCharity.getCounterErrorMessage();
                Log.d("Log", charityLimit + "_" + limitMessage);
                if (charityLimit == 1) {
                    minCount = 0;
                    numberText.setText("0");
                    plusButton.setEnabled(false);
                    yesButton.setEnabled(false);
                    yesButton.setBackgroundResource(R.drawable.layout_button_box_dark_gray);
                    limitText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                    limitText.setText(limitMessage);
                } else {
                    minCount = 1;
                    numberText.setText("1");
                    limitText.setText("امتیاز مورد نیاز : " +
                            gift.getScore());
                }
            }
            if (gift != null && gift.getPackageCategory() != null && gift.getPackageCategory().equals("digital")) {
                descLabel.setVisibility(View.VISIBLE);
                descLabel.setText(gift.getActivationDescription());
            }
            Picasso.get().load(gift.getImage()).into(giftImage);
            titleText.setText(gift.getPackageTitle());
            String desc = gift.getPackageDescription();
            // The visibility chosen above decides the text. A visible counter gets the plain
            // description; a hidden counter gets the description wrapped in a fixed confirmation
            // question.
            if (numberPickerLayout.getVisibility() == View.VISIBLE) {
                descText.setText(desc);
            } else {
                descText.setText("آیا مایل به فعالسازی جایزه (" + desc + ") هستید؟");
            }
            // Tier count for the plus bound. limit and limitMessageCopy are effectively final
            // copies that the listeners can capture.
            packageCount = gift.getPackageIds().size();
            int limit = charityLimit;
            String limitMessageCopy = limitMessage;
            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gift.getPackageCategory().equals("charity")) {
                        // The press that reaches the limit still increments, then locks plus and
                        // confirm and shows the limit message. Example with limit 5: from 3 the
                        // else branch gives 4 and a needed score of 4 × unit score; from 4 the
                        // check 4 >= 4 holds, the counter becomes 5 and further presses are
                        // blocked.
                        if (Integer.parseInt(numberText.getText().toString()) >= limit - 1) {
                            numberText.setText(String.valueOf(Integer.valueOf(numberText.getText().toString()) + 1));
                            limitText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                            limitText.setText(limitMessageCopy);
                            yesButton.setEnabled(false);
                            yesButton.setBackgroundResource(R.drawable.layout_button_box_gray);
                            plusButton.setEnabled(false);
                        } else {
                            numberText.setText(String.valueOf(Integer.valueOf(numberText.getText().toString()) + 1));
                            limitText.setTextColor(ContextCompat.getColor(getActivity(), R.color.pale_dark));
                            // Needed score is the unit score times the count. Example: unit score
                            // 20 and count 3 give 60. Both values are parsed as integers.
                            limitText.setText("امتیاز مورد نیاز : " + (Integer.parseInt(gift.getScore()) * Integer.parseInt(numberText.getText().toString())));
                        }
                    } else {
                        // Tier stepping stops at the last index, packageCount − 1. At the end a
                        // press returns without changing anything.
                        if (packageIndex + 1 < packageCount) {
                            packageIndex++;
                            if (gift.getPackageIds() != null && gift.getPackageIds().size() > packageIndex && gift.getPackageIds().get(packageIndex) != null
                                    && gift.getPackageIds().get(packageIndex).getSelectable() != null) {
                                // The tier's selectable flag drives confirm. false shows the fixed
                                // not-enough-score text in red with a dark gray button. true
                                // restores the green button and shows the tier's needed score when
                                // there is one.
                                boolean allowActivation = gift.getPackageIds().get(packageIndex).getSelectable();
                                yesButton.setEnabled(allowActivation);

                                if (!allowActivation) {
                                    limitText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                                    limitText.setText("امتیاز شما کافی نیست");
                                    yesButton.setBackgroundResource(R.drawable.layout_button_box_dark_gray);
                                    yesButton.setEnabled(false);
                                } else {
                                    yesButton.setEnabled(true);
                                    yesButton.setBackgroundResource(R.drawable.layout_button_box_green);
                                    limitText.setTextColor(ContextCompat.getColor(getActivity(), R.color.pale_dark));
                                    if (gift.getPackageIds().get(packageIndex).getNeededScore() != null) {
                                        limitText.setText("امتیاز مورد نیاز: " + gift.getPackageIds().get(packageIndex).getNeededScore());
                                    }
                                }
                            }
                        } else {
                            return;
                        }
                        // The count label follows the tier through the packageIds field, guarded
                        // against a short list or missing values.
                        if(packageIds != null && packageIds.size()>packageIndex && packageIds.get(packageIndex)!=null && packageIds.get(packageIndex).getPackageCount() !=null)
                        numberText.setText(String.valueOf(packageIds.get(packageIndex).getPackageCount()));
                    }
                }
            });
            // Captured lower bound. The minus button never takes the charity counter below its
            // starting value of 0 or 1.
            int minCountCopy = minCount;
            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gift.getPackageCategory().equals("charity")) {
                        // Each step down re-enables plus and confirm, undoing the lock that the
                        // plus handler applies at the limit. Example with minCount 1: from 5 the
                        // counter goes to 4 and the needed score to 4 × unit score.
                        if (Integer.parseInt(numberText.getText().toString()) > minCountCopy) {
                            numberText.setText(String.valueOf(Integer.valueOf(numberText.getText().toString()) - 1));
                            limitText.setTextColor(ContextCompat.getColor(getActivity(), R.color.pale_dark));
                            limitText.setText("امتیاز مورد نیاز : " + (Integer.parseInt(gift.getScore()) * Integer.parseInt(numberText.getText().toString())));
                            yesButton.setEnabled(true);
                            yesButton.setBackgroundResource(R.drawable.layout_button_box_green);
                            plusButton.setEnabled(true);
                        }
                    } else {
                        // Tier stepping stops at index 0.
                        if(packageIndex>0)
                        packageIndex--;
                        else
                        {
                            return;
                        }

                        if (gift.getPackageIds() != null && gift.getPackageIds().size() > packageIndex && gift.getPackageIds().get(packageIndex) != null
                                && gift.getPackageIds().get(packageIndex).getSelectable() != null) {
                            boolean allowActivation = gift.getPackageIds().get(packageIndex).getSelectable();
                            yesButton.setEnabled(allowActivation);

                            if (!allowActivation) {
                                limitText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                                limitText.setText("امتیاز شما کافی نیست");
                                yesButton.setBackgroundResource(R.drawable.layout_button_box_dark_gray);
                                yesButton.setEnabled(false);
                            } else {
                                yesButton.setEnabled(true);
                                yesButton.setBackgroundResource(R.drawable.layout_button_box_green);
                                limitText.setTextColor(ContextCompat.getColor(getActivity(), R.color.pale_dark));
                                if (gift.getPackageIds().get(packageIndex).getNeededScore() != null) {
                                    limitText.setText("امتیاز مورد نیاز: " + gift.getPackageIds().get(packageIndex).getNeededScore());
                                }
                            }

                        }
                        if(packageIds != null && packageIds.size()>packageIndex && packageIds.get(packageIndex)!=null && packageIds.get(packageIndex).getPackageCount() !=null)
                            numberText.setText(String.valueOf(packageIds.get(packageIndex).getPackageCount()));
                    }
                }
            });
            closeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    packageIndex = 0;
                }
            });
            // Dismisses first, then sends an order only while isOrdering is false. Charity gifts
            // join with the counter value as the count. Other gifts activate the selected tier's
            // package id, or the gift's own id when the tier entry or its id is missing. The tier
            // index is reset afterwards in every case.
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (!isOrdering)
                        if (gift.getPackageIds() != null) {
                            if (gift.getPackageCategory().equals("charity")) {
                                joinCharity(userNumber, userToken, userType,
                                        gift.getPackageId(), numberText.getText().toString(), "5");
                            } else if (!(gift.getPackageIds().size() > packageIndex && gift.getPackageIds().get(packageIndex) != null
                                    && gift.getPackageIds().get(packageIndex).getPackageId() != null)) {
                                activateGift(userNumber, userToken, userType, String.valueOf(gift.getPackageId()), gift);
                            } else {
                                activateGift(userNumber, userToken, userType,
                                        gift.getPackageIds().get(packageIndex).getPackageId() + "", gift);
                            }
                        }
                    packageIndex = 0;
                }
            });
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    packageIndex = 0;
                }
            });

            dialog.show();
        }
    }

    /**
     * Offers to continue or cancel the first of the user's incomplete orders. Only its buttons and
     * close area close it. With an empty order list, continue does nothing and cancel only
     * dismisses.
     */
    private void showIncompleteOrdersDialog(Context context, DecryptionResultModel decryptModel) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_club_incomplete_orders);
        List<ClubOrderModel> orderList = new ArrayList<>();

        if (decryptModel.getData() != null && decryptModel.getData().getOrders() != null && decryptModel.getData().getOrders().size() != 0) {
            orderList = decryptModel.getData().getOrders();
        }
        RelativeLayout closeLayout = (RelativeLayout) dialog.findViewById(R.id.r_layout_dialog_club_incomplete_orders_close);
        Button cancelButton = (Button) dialog.findViewById(R.id.button_dialog_club_incomplete_orders_cancel);
        Button continueButton = (Button) dialog.findViewById(R.id.button_dialog_club_incomplete_orders_continue);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Effectively final copy so the listeners can capture the list chosen above.
        List<ClubOrderModel> orderListCopy = orderList;
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // premium_package orders go straight to payment. Any other type records the order
                // id as pending and opens drawer page 37 with that order's arguments. The dialog
                // stays open when there is no usable first order.
                if (orderListCopy.size() != 0 && orderListCopy.get(0).getOrderType() != null) {
                    if (orderListCopy.get(0).getOrderType().equals("premium_package")) {
                        payForGift(userNumber, userType, userToken, "android", "5",
                                String.valueOf(orderListCopy.get(0).getId()));
                    } else {
                        Application.setPendingOrderId(orderListCopy.get(0).getId() + "");
                        DrawerMainPageFragment.showPage(37,
                                ClubCompleteOrder.buildArguments(String.valueOf(orderListCopy.get(0).getId()),
                                        orderListCopy.get(0).getOrderStatus()));
                    }
                    dialog.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderListCopy.size() != 0) {
                    // Cancels the first order by id; cancelOrder handles the result.
                    cancelOrder(Application.getPhoneNumber(), userToken, userType,
                            String.valueOf(orderListCopy.get(0).getId()));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        // The close control animates in once the dialog is on screen.
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeLayout);
    }

    /**
     * Tells the user a gift is unavailable. The text is a leading resource string, then the given
     * message in quotes with the highlight color, then a notice resource string whose characters 3
     * to 14 take the notice color. Tapping the close area or the root layout dismisses the dialog.
     */
    private void showUnavailableGiftDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_unavailable_digital_gift);

        RelativeLayout closeLayout = (RelativeLayout) dialog.findViewById(R.id.r_layout_dialog_unavailable_digital_gift_close);
        RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.r_layout_dialog_unavailable_digital_gift);
        TextView descriptionView = (TextView) dialog.findViewById(R.id.txt_dialog_unavailable_digital_gift_description);

        String highlightedMessage = "\"" + message + "\"";

        SpannableStringBuilder highlightedText = new SpannableStringBuilder(highlightedMessage);
        highlightedText.setSpan(new ForegroundColorSpan(Constants.HIGHLIGHT_COLOR), 0,
                highlightedMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder noticeText = new SpannableStringBuilder(getString(R.string.club_unavailable_club_gift_2));
        // The span end is exclusive, so characters at indexes 3 to 13 are colored. The notice
        // string must be at least 14 characters long, or setSpan throws.
        noticeText.setSpan(new ForegroundColorSpan(Constants.NOTICE_COLOR), 3, 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        descriptionView.setText(TextUtils.concat(getString(R.string.club_unavailable_club_gift_1),
                " ", highlightedText, " ", noticeText));
        dialog.show();
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeLayout);
    }

    /**
     * Makes the header toggle the description. Collapsing hides it and turns the arrow back to 0
     * degrees; expanding shows it and rotates the arrow to 180 degrees. Each animation takes 200
     * ms, and the label switches between two fixed strings.
     */
    private void setExpandToggle(LinearLayout headerLr, TextView descTv, ImageView arrowIv, TextView txtArrow) {
        headerLr.setOnClickListener(view -> {
            if (descTv.getVisibility() == View.VISIBLE) {
                txtArrow.setText("مشاهده");
                descTv.setVisibility(View.GONE);
                descTv.setAlpha(1.0f);
                arrowIv.animate()
                        .rotation(0)
                        .setDuration(200)
                        .setInterpolator(new LinearInterpolator())
                        .start();
            } else {
                descTv.setVisibility(View.VISIBLE);
                txtArrow.setText("بستن");
                descTv.animate().alpha(1.0f).setDuration(200)
                        .setListener(new AnimatorListenerAdapter() { })
                        .start();
                arrowIv.animate()
                        .rotation(180)
                        .setDuration(200)
                        .setInterpolator(new LinearInterpolator())
                        .start();
            }
        });

    }

    /**
     * Keeps the raw score for child-page bundles and shows a comma-formatted copy. The response
     * data has to carry a score.
     */
    private void updateScore(DecryptionResultModel decryptModel) {
        score = decryptModel.getData().getScore();
        scoreText.setText(EditTextUtils.formatWithCommas(decryptModel.getData().getScore()));
    }

    /**
     * Asks the server for incomplete club orders and shows the dialog only when the first order
     * has a status. The request reads user type, phone and operator from Application; the
     * parameters are not used in the call. It runs only from refreshData, when Application's
     * refresh flag is set.
     */
    private void loadPendingOrders(String number, String token, String imei) {
        giftCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                // Results that arrive after the fragment is detached are ignored, because the
                // dialog needs a live activity.
                if (ClubFragment.this.isAdded()) {
                    switch (decryptModel.getReturnCode()) {
                        case "0":
                            List<ClubOrderModel> orderList = decryptModel.getData().getOrders();
                            if (orderList != null && orderList.size() > 0 &&
                                    orderList.get(0) != null && orderList.get(0).getOrderStatus() != null) {
                                showIncompleteOrdersDialog(ClubFragment.this.getActivity(), decryptModel);
                            }
                            break;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(decryptModel.getMessage());
                            break;
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getClubService().checkClubIncompleteOrders(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), giftCallBack);
    }

    /**
     * Cancels an order by id and shows the server message whatever the code. On code 0 it
     * invalidates the cancel cache entry and reloads both the score and the gift list.
     */
    private void cancelOrder(String number, String token, String imei, String key) {
        giftCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                if (ClubFragment.this.isAdded()) {
                    ResultDialog.showInfo(ClubFragment.this.getActivity(), decryptModel.getMessage());
                    switch (decryptModel.getReturnCode()) {
                        case "0":
                            Cache.invalidateCache("/cancelClubOrder");
                            loadMembershipStatus(number, token, imei);
                            loadBonusPackages(number, token, imei);
                            break;
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getClubService().cancelClubOrder(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), key, giftCallBack);
    }

    /**
     * Restarts the countdown for giftTime seconds, ticking once a second. Only days, hours and
     * minutes reach the labels. Example: giftTime 90061 gives 90,061,000 ms, and the first tick
     * shows 1 day, 1 hour and 1 minute. Any previous timer is cancelled first, so only one timer
     * writes to the labels.
     */
    private void startCountdown(long giftTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(giftTime * 1000, 1000) {
            @Override
            public void onTick(long millis) {
                // Each unit is the total in that unit minus what the next larger unit already
                // covers. For 90,061,000 ms, hours are 25 in total minus 24, which gives 1.
                long day = TimeUnit.MILLISECONDS.toDays(millis);
                long hour = TimeUnit.MILLISECONDS.toHours(millis)
                        - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis));
                long minute = TimeUnit.MILLISECONDS.toMinutes(millis)
                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
                long second = TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
                long millisecond = TimeUnit.MILLISECONDS.toMillis(millis) -
                        TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millis));
                daysText.setText(String.valueOf(day));
                hoursText.setText(String.valueOf(hour));
                minutesText.setText(String.valueOf(minute));
            }

            @Override
            public void onFinish() {
                // When the timer finishes, all three labels read 00.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    minutesText.setText("00");
                    hoursText.setText("00");
                    daysText.setText("00");
                }
            }
        }.start();
    }

    /**
     * Keeps the gifts offered to the subscriber's plan: the postpaid flag is used when the
     * operator name is Post-Paid, the prepaid flag otherwise. It then drops expired charity gifts
     * and rebuilds the carousel.
     */
    private void loadGifts(DecryptionResultModel decryptModel) {
        boolean isPostPaidSubscriber = Application.getOperatorName().equals("Post-Paid");
        giftCards = StreamSupport.stream(decryptModel.getData().getPackages())
                .filter(isPostPaidSubscriber ? GiftCardModel::getPostpaid : GiftCardModel::getPrepaid)
                .collect(Collectors.toList());

        giftCards = filterGifts(giftCards);
        showGifts();
    }

    /**
     * Loads the gift list from the network when Cache reports that the key needs refreshing, and
     * otherwise directly from the stored response. A successful network response is stored under
     * the same key before the carousel is built. The loader shows only during a network request.
     */
    private void loadBonusPackages(final String number, final String token, final String imei) {

        final String cacheKey = Cache.buildCacheKey("/getClubBonusPackageInfo", "");
        Application.isPostPaid();

        if (Cache.shouldRefresh(cacheKey)) {
            bonusLoader.setVisibility(View.VISIBLE);
            bonusCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                    // Once the fragment is detached, nothing happens here, not even hiding the
                    // loader.
                    if (ClubFragment.this.isAdded()) {
                        bonusLoader.setVisibility(View.GONE);
                        switch (decryptModel.getReturnCode()) {
                            case "0":
                                Cache.storeDecryptionResponse(cacheKey, decryptModel);
                                loadGifts(decryptModel);
                                break;
                            case "-614":
                            case "-641":
                                Application.logoutAndRedirect(decryptModel.getMessage());
                                break;
                        }
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    bonusLoader.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getClubService().getClubBonusPackageInfo(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), "5", "android", bonusCallBack);
        } else {
            loadGifts(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Sends the saved invitation code to the server. Codes -1, -308 and -601, and network
     * failures, go through retryLoad, which caps the attempts at three. Any other code except the
     * two logout codes stores the marker "1", which restoreSession and decrypt treat as no saved
     * invitation.
     */
    private void loadSubscriberInfo(String number, String token, String imei, String toNumber) {
        purchaseCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                switch (decryptModel.getReturnCode()) {
                    case "-1":
                    case "-308":
                    case "-601":
                        retryLoad();
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptModel.getMessage());
                        break;

                    default:
                        preferences.setClubInvitationData("1");
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                retryLoad();
            }
        };
        Application.getRestClient().getClubService().checkClubInvitationCode(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), toNumber, purchaseCallBack);
    }

    /**
     * Submits a premium package order and, on code 0, opens the returned payment URL. A fixed
     * return address is sent with the order, and other codes show the server message. Identity
     * comes from Application, so the number, imei and token parameters are not sent.
     */
    private void payForGift(String number, String imei, String token,
                            String deviceType, String packageId, String quantity) {
        orderCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                switch (decryptModel.getReturnCode()) {
                    case "0":
                        String url = decryptModel.getData().getPaymentUrl();
                        OpenUrl.open(getActivity(), url);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getClubService().submitClubPremiumPackageOrder(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), deviceType, packageId,
                "myapp://club-order.example", quantity, orderCallBack);
    }

    /**
     * Fetches the user's invitation code and opens a share chooser with the share text and a link
     * ending in that code. The share icon gives way to the loader while the request runs and comes
     * back on every outcome.
     */
    private void requestInviteLink(final String number, String token, String imei) {
        inviteLoader.setVisibility(View.VISIBLE);
        shareIcon.setVisibility(View.INVISIBLE);
        inviteCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                // Cleared before the response is handled, so a new invite can start whatever the
                // code.
                isInviteInProgress = false;
                switch (decryptModel.getReturnCode()) {
                    case "0":
                        invitationId = decryptModel.getData().getInvitationCode();

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.club_share));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.club_share_text)
                                + "\n" + "http://invite.example/user/clubInvitation?invId="
                                + invitationId);
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(sendIntent,
                                getString(R.string.club_share)));
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptModel.getMessage());
                        break;
                }
                inviteLoader.setVisibility(View.GONE);
                shareIcon.setVisibility(View.VISIBLE);
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                isInviteInProgress = false;
                inviteLoader.setVisibility(View.GONE);
                shareIcon.setVisibility(View.VISIBLE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getClubService().getClubInvitationCode(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), inviteCallBack);
    }

    /**
     * Loads the score from the network, or from the cached response under the membership key. Code
     * 0 shows and caches the score. Code 193 starts registration through joinClub behind a
     * progress dialog. Code -675 marks the user as not a member and returns to drawer page 0, and
     * the two logout codes log out.
     */
    private void loadMembershipStatus(final String number, final String token, final String imei) {
        final String cacheKey = Cache.buildCacheKey("/getClubMembershipStatus", "");

        if (Cache.shouldRefresh(cacheKey)) {
            membershipLoader.setVisibility(View.VISIBLE);
            membershipCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                    membershipLoader.setVisibility(View.GONE);
                    switch (decryptModel.getReturnCode()) {
                        case "0":
                            updateScore(decryptModel);
                            Cache.storeDecryptionResponse(cacheKey, decryptModel);
                            break;

                        case "193":
                            if (ClubFragment.this.isAdded()) {
                                if (ClubFragment.this.getActivity() != null) {
                                    // The progress dialog is shown only when there is an activity;
                                    // joinClub's callback dismisses it through hideProgress.
                                    showProgress(getResources().getString(R.string.general_progress_wait));
                                }
                                joinClub(userNumber, token, imei);
                            }
                            break;

                        case "-675":
                            Application.setClubMember(false);
                            ResultDialog.showInfo(getActivity(), decryptModel.getMessage());
                            DrawerMainPageFragment.showPage(0, (Bundle) null);
                            break;

                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(decryptModel.getMessage());
                            break;

                        default:
                            ResultDialog.showInfo(getActivity(), decryptModel.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    membershipLoader.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getClubService().getClubMembershipStatus(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), membershipCallBack);
        } else {
            updateScore(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Opens a child page with no scoring position and no extra arguments.
     */
    public static void openPage(int page) {
        showPage(page, 0);
    }

    /**
     * Non-cancelable progress dialog kept in the field so that hideProgress and onPause can
     * dismiss it.
     */
    private void showProgress(String title) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(title);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Registers the user in the club. On success refreshData reloads the data. Any other code
     * except the logout codes returns to drawer page 0 with the server message. The progress
     * dialog from loadMembershipStatus is dismissed first on both paths.
     */
    private void joinClub(String number, String token, String imei) {
        giftCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                hideProgress();
                switch (decryptModel.getReturnCode()) {
                    case "0":
                        refreshData();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptModel.getMessage());
                        break;
                    default:
                        DrawerMainPageFragment.showPage(0, (Bundle) null);
                        ResultDialog.showInfo(getActivity(), decryptModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                hideProgress();
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getClubService().register(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), giftCallBack);
    }

    /**
     * Dismisses the dialog from the most recent showProgress; progressDialog must have been set
     * before this runs.
     */
    private void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * Binds giftCards to a horizontal carousel and reacts to scrolling. Each scroll updates
     * currentPosition and, for that gift, the countdown area, the score label, the button's icon
     * and text, and whether the button is enabled. With an empty list only the arrows become
     * visible.
     */
    private void showGifts() {
        prevIcon.setVisibility(View.VISIBLE);
        nextIcon.setVisibility(View.VISIBLE);

        if (giftCards.size() > 0) {
            YoYo.with(Techniques.FadeIn).duration(450).playOn(giftsCard);
            giftsCard.setVisibility(View.VISIBLE);

            layoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            giftsRecycler.setLayoutManager(layoutManager);
            giftsRecycler.setItemAnimator(new DefaultItemAnimator());
            giftsRecycler.setVisibility(View.VISIBLE);

            giftAdapter = new ClubGiftAdapter(getActivity(), giftCards, this);
            giftsRecycler.setAdapter(giftAdapter);

            giftNameText.setText(giftCards.get(0).getScore());
            giftsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                    // visible mid-scroll, and position 0 is used then.
                    currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition() < 0 ? 0 :
                            layoutManager.findFirstCompletelyVisibleItemPosition();

                    if (giftCards.size() == 0) {
                        return;
                    }

                    // Charity gifts show the timer, orange when selectable and gray otherwise, and
                    // restart the countdown from their remaining time. Other gifts hide the timer
                    // but keep its space.
                    if (giftCards.get(currentPosition).getPackageCategory() != null &&
                            giftCards.get(currentPosition).getPackageCategory().equals("charity")) {
                        timerLayout.setVisibility(View.VISIBLE);
                        if (giftCards.get(currentPosition).getSelectable().equals("true")) {
                            timerIcon.setImageDrawable(VectorDrawableCompat.create(
                                    Application.getAppContext().getResources(),
                                    R.drawable.ic_clock_orange, null));
                        } else {
                            timerIcon.setImageDrawable(VectorDrawableCompat.create(
                                    Application.getAppContext().getResources(),
                                    R.drawable.ic_clock_gray, null));
                        }
                        startCountdown(giftCards.get(currentPosition).getRemainingTime());
                    } else {
                        timerLayout.setVisibility(View.INVISIBLE);
                    }
                    giftNameText.setText(giftCards.get(currentPosition).getScore());

                    // The gift image is scaled to a 10 dp square and placed on the button's right.
                    // The button text is set in the same callback, so it changes only when the
                    // image has loaded.
                    Picasso.get().load(giftCards.get(currentPosition).getImage())
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap,
                                                           Picasso.LoadedFrom from) {
                                    if (ClubFragment.this.isAdded()) {
                                        BitmapDrawable drawable = new BitmapDrawable(
                                                getActivity().getResources(),
                                                Bitmap.createScaledBitmap(bitmap,
                                                        AppUtils.dpToPx(getActivity(), 10),
                                                        AppUtils.dpToPx(getActivity(), 10), true));
                                        giftButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                                drawable, null);
                                        giftButton.setText(giftCards.get(currentPosition).getActivationButtonText());
                                    }
                                }

                                @Override
                                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                }
                            });

                    // Selectable is a string here, and only the exact value "false" disables the
                    // button.
                    if (isAdded()) {
                        if (giftCards.get(currentPosition).getSelectable().equals("false")) {
                            giftButton.setEnabled(false);
                            giftButton.setBackground(getActivity().getResources()
                                    .getDrawable(R.drawable.layout_button_box_dark_gray));
                        } else {
                            giftButton.setEnabled(true);
                            giftButton.setBackground(getActivity().getResources()
                                    .getDrawable(R.drawable.layout_button_box_green));
                        }
                    }
                }
            });
        }
    }

    /**
     * Reloads the gift list. It checks for incomplete orders only while Application's pending flag
     * is set, and clears the flag once that request is sent.
     */
    private void refreshData() {
        loadBonusPackages(userNumber, userToken, userType);

        if (Application.isClubRefreshPending()) {
            loadPendingOrders(userNumber, userToken, userType);
            Application.setClubRefreshPending(false);
        }
    }

    /**
     * Handles an invitation code carried into the app. A fresh code is stored encrypted with the
     * user number as "number-code", read back into savedUserNumber and savedToken, removed from
     * Application, and sent with a reset retry count. Without a fresh code, a stored record other
     * than the "1" marker is resent only when it belongs to the current user. Example: a stored
     * "A-B" sends B for user A and nothing for user C.
     */
    private void restoreSession() {
        if (Application.getInvitationCode() != null && !Application.getInvitationCode().equals("")
        ) {
            preferences.setClubInvitationData(encryptor.encrypt(userNumber + "-" +
                    Application.getInvitationCode(), ArabicShaping.getKey().getBytes()));
            // Read back through decrypt, so both branches parse the same stored form.
            String[] savedDataArray = decrypt(preferences
                    .getClubInvitationData()).split("-");
            savedUserNumber = savedDataArray[0];
            savedToken = savedDataArray[1];
            Application.setInvitationCode("");
            Application.setRetryCount(0);
            loadSubscriberInfo(userNumber, userToken, userType, savedToken);
        } else if (!preferences.getClubInvitationData().equals("1")) {
            String[] savedDataArray = decrypt(preferences
                    .getClubInvitationData()).split("-");
            savedUserNumber = savedDataArray[0];
            savedToken = savedDataArray[1];

            if (savedUserNumber.equals(userNumber)) {
                Application.setRetryCount(0);
                retryLoad();
            }
        }
    }

    // Sends the saved invitation again, at most three times
    private void retryLoad() {
        // The counter lives in Application, so attempts add up across fragment instances until
        // restoreSession resets it. It grows after each send, so counts 0, 1 and 2 send and 3
        // stops.
        if (Application.getRetryCount() < 3) {
            loadSubscriberInfo(userNumber, userToken, userType, savedToken);
            Application.setRetryCount(Application.getRetryCount() + 1);
        }
    }

    /**
     * A tap on a carousel item pauses this screen's requests, then opens the gift details page at
     * that position with the current score.
     */
    @Override
    public void onItemClick(int position) {
        AdTrace.trackEvent(EnumAdtraceEventItem.click_slider_club.getEvent());
        // Calling onPause directly cancels pending callbacks and hides the loaders before the
        // child page replaces the main content.
        onPause();
        Bundle bundle = new Bundle();
        bundle.putString("score", score);
        showPage(1, position, bundle);
    }

    /**
     * Fetches the charity's limit info before the confirm dialog, because the charity branch of
     * showConfirmDialog reads it.
     */
    public void openCharityGift(GiftCardModel gift) {
        bonusLoader.setVisibility(View.VISIBLE);
        giftCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                bonusLoader.setVisibility(View.GONE);
                switch (decryptModel.getReturnCode()) {
                    case "0":
                        showConfirmDialog(getActivity(), gift, decryptModel.getData().getCharityInfo());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                bonusLoader.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getClubService().getCharityInfo(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), gift.getPackageId(), giftCallBack);
    }

    /**
     * Activates a gift package and routes by the returned type. discount swaps the result page
     * into the club container; digital opens drawer page 37 for the reserved order; evoucher opens
     * drawer page 52 with the data to buy a card; a Premium internet package goes to payment;
     * other types show the message and open drawer page 33. Code -315 shows the unavailable-gift
     * dialog with the gift's description. isOrdering is cleared on every outcome.
     */
    public void activateGift(String number, String imei, String token,
                             String packageId, GiftCardModel gift) {
        isOrdering = true;
        inviteLoader.setVisibility(View.VISIBLE);
        giftCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                inviteLoader.setVisibility(View.GONE);
                switch (decryptModel.getReturnCode()) {
                    case "0":
                        // Both cache entries are invalidated before the type switch, so this
                        // happens for every gift type.
                        Cache.invalidateCache("/activateClubBonusPackage");
                        Cache.invalidateCache("/getClubMembershipStatus");
                        Application.logEvent("FiroozeiClub_Gifts_ActivateGift", null);
                        // A null type leaves the user on this screen with no message.
                        if (decryptModel.getData().getType() != null) {
                            switch (decryptModel.getData().getType()) {
                                case "discount":
                                    titleView.setText(Application.getAppContext().getString(R.string.club_gift_details));
                                    mainContentGroup.setVisibility(View.GONE);
                                    childFragmentManager
                                            .beginTransaction()
                                            .replace(R.id.frm_fragment_club_child,
                                                    ClubGiftResultFragment.newInstance(decryptModel.getData().getUniqueIdentifier()))
                                            .commit();
                                    break;

                                case "digital":
                                    DrawerMainPageFragment.showPage(37,
                                            ClubCompleteOrder.buildReservedArguments(decryptModel.getData().getOrderId())
                                    );
                                    break;

                                case "evoucher":
                                    BuyChargeCardFromClubUiModel data =
                                            new BuyChargeCardFromClubUiModel(decryptModel.getData());

                                    Bundle bundle = new Bundle();
                                    // When this fragment is created with runChild in its
                                    // arguments, onCreateView opens that child page. Here the
                                    // value is 1, the gift details page.
                                    bundle.putInt("runChild", 1);
                                    data.setReturnPage(33, bundle);
                                    Bundle nextPageBundle = new Bundle();
                                    nextPageBundle.putParcelable("data", data);
                                    DrawerMainPageFragment.showPage(52,
                                            nextPageBundle);
                                    break;

                                case "internet":
                                    if (decryptModel.getData() != null && decryptModel.getData().getCategory() != null
                                            && decryptModel.getData().getCategory().equals("Premium")) {
                                        // Only Premium internet packages go to payment, using the
                                        // returned order id; other internet packages do nothing
                                        // further.
                                        payForGift(userNumber, token, imei, "android", "5",
                                                decryptModel.getData().getOrderId());
                                    }
                                    break;
                                default:
                                    ResultDialog.showInfo(getActivity(), decryptModel.getMessage());
                                    DrawerMainPageFragment.showPage(33, (Bundle) null);
                                    break;
                            }
                        }
                        break;
                    case "-315":
                        showUnavailableGiftDialog(getActivity(), gift.getPackageDescription());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptModel.getMessage());
                        break;
                }
                isOrdering = false;
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                inviteLoader.setVisibility(View.GONE);
                isOrdering = false;
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getClubService().activateClubBonusPackage(Application.getUserType(), Application.getPhoneNumber(), "android", Application.getOperatorName(), packageId, "5", giftCallBack);
    }

    /**
     * Joins a charity with the chosen count. On success it invalidates the charity, package and
     * membership cache entries, shows the server message and reloads both sections. Other codes
     * show the message.
     */
    public void joinCharity(String number, String imei, String token,
                            String charityId, String charityCount, String clubType) {
        bonusLoader.setVisibility(View.VISIBLE);
        giftCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptModel, Response response) {
                bonusLoader.setVisibility(View.GONE);
                switch (decryptModel.getReturnCode()) {
                    case "0":
                        Cache.invalidateCache("/joinCharity");
                        Cache.invalidateCache("/getClubBonusPackageInfo");
                        Cache.invalidateCache("/getClubMembershipStatus");
                        ResultDialog.showInfo(getActivity(), decryptModel.getMessage());
                        loadBonusPackages(number, imei, token);
                        loadMembershipStatus(number, imei, token);
                        break;
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decryptModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                bonusLoader.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getClubService().joinCharity(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), charityId,
                charityCount, clubType, giftCallBack);
    }

    /**
     * Unselectable gifts that have a non-empty detail link open that link in a viewer app. Every
     * other case shows the charity statistics dialog.
     */
    @Override
    public void onStatisticsClick(int position) {
        if (giftCards.get(position).getSelectable().equals("false") &&
                giftCards.get(position).getPackageDetailLink() != null &&
                !giftCards.get(position).getPackageDetailLink().equals("") &&
                !giftCards.get(position).getPackageDetailLink().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(giftCards.get(position).getPackageDetailLink()));
            startActivity(intent);
        } else {
            showCharityDialog(getActivity(), giftCards.get(position));
        }
    }

    /**
     * Opens the detail dialog only for a position inside the list that holds a non-null gift.
     */
    @Override
    public void onDetailClick(int position) {
        if (giftCards != null && giftCards.size() > position &&
                giftCards.get(position) != null) {
            ClubGiftDetailDialog clubGiftDetailDialog = new ClubGiftDetailDialog(getActivity(),
                    giftCards.get(position), 0);
            clubGiftDetailDialog.show();
        }
    }

    /**
     * Returns an empty string for null, for an empty string and for the "1" marker. Anything else
     * is decrypted with the key bytes from ArabicShaping.
     */
    public String decrypt(String dataToDecrypt) {
        return dataToDecrypt == null || dataToDecrypt.equals("1") || dataToDecrypt.equals("")
                ? "" :
                encryptor.decrypt(dataToDecrypt, ArabicShaping.getKey().getBytes());
    }

    /**
     * Acts on the gift at currentPosition only when its selectable string is exactly "true".
     * Charity gifts load their limits first through openCharityGift; other gifts open the confirm
     * dialog directly with no charity info.
     */
    void openSelectedGift() {
        if (giftCards != null && giftCards.size() > currentPosition &&
                giftCards.get(currentPosition) != null &&
                giftCards.get(currentPosition).getSelectable() != null) {
            GiftCardModel selectedGift =
                    giftCards.get(currentPosition);

            if (selectedGift.getSelectable().equals("true")) {
                if (selectedGift.getPackageCategory().equals("charity")) {
                    openCharityGift(selectedGift);
                } else {
                    showConfirmDialog(getActivity(), selectedGift, null);
                }
            }
        }
    }

    /**
     * The title is set after openPage because page 2 sets none of its own.
     */
    void openHelp() {
        onPause();
        Application.logEvent("FiroozeiClub_Guide", null);
        openPage(2);
        titleView.setText(getString(R.string.club_help_title));
    }

    /**
     * Opens the lottery page after tracking the event and pausing this screen's requests.
     */
    void openLottery() {
        AdTrace.trackEvent(EnumAdtraceEventItem.get_lottery_plan.getEvent());
        onPause();
        Application.logEvent("FiroozeiClub_Lottery", null);
        openPage(10);
        Log.d("onResume","1");
    }

    /**
     * Opens the reports page, which sets its own title and shows the back controls.
     */
    void openReports() {
        onPause();
        Application.logEvent("FiroozeiClub_Reports", null);
        openPage(13);
    }

    /**
     * Opens the gift details page with the score and a "fromCharity" marker. The position is
     * packageIndex, which is 0 whenever no confirm dialog is open.
     */
    void openCharityPoints() {
        onPause();
        Bundle bundle = new Bundle();
        bundle.putString("score", score);
        bundle.putString("fromCharity", "1");
        showPage(1, packageIndex, bundle);
    }

    /**
     * Tracks every tap but requests a link only when no invite request is pending.
     */
    void inviteFriends() {
        AdTrace.trackEvent(EnumAdtraceEventItem.club_invitation.getEvent());
        Application.logEvent("FiroozeiClub_Invitation", null);

        if (!isInviteInProgress) {
            isInviteInProgress = true;
            requestInviteLink(userNumber, userToken, userType);
        }
    }

    /**
     * Moves one item past the first visible one and stops at the last item. Example with 5 items:
     * first visible 2 scrolls to 3, and first visible 4 stays at 4. An empty adapter gives a last
     * index of 0.
     */
    void scrollToNext() {

        if (giftsRecycler.getAdapter() != null) {
            int currentFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastItemIndex = 0;
            if (giftsRecycler.getAdapter().getItemCount() != 0) {
                lastItemIndex = giftsRecycler.getAdapter().getItemCount() - 1;
            }

            giftsRecycler.smoothScrollToPosition(currentFirstVisibleItem < lastItemIndex
                    ? currentFirstVisibleItem + 1 : lastItemIndex);
        }
    }

    /**
     * Opens the gift details page with the current score. The position comes from packageIndex,
     * normally 0.
     */
    void openGifts() {
        AdTrace.trackEvent(EnumAdtraceEventItem.club_bonus_package.getEvent());
        onPause();
        Application.logEvent("FiroozeiClub_Gifts", null);
        Bundle bundle = new Bundle();
        bundle.putString("score", score);
        showPage(1, packageIndex, bundle);
    }

    /**
     * Page 9 sets no title, so the give-score title is set here after the page opens.
     */
    void openScoring() {
        onPause();
        Application.logEvent("FiroozeiClub_Scoring", null);
        openPage(9);
        titleView.setText(getString(R.string.give_new_score));
    }

    /**
     * Moves one item before the first visible one and stays at 0 at the start of the list.
     */
    void scrollToPrevious() {
        if (giftsRecycler.getAdapter() != null) {
            int currentFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            giftsRecycler.smoothScrollToPosition(currentFirstVisibleItem != 0 ? currentFirstVisibleItem - 1
                    : currentFirstVisibleItem);
        }
    }

    /**
     * Inflates the club layout and sets up the action bar. It publishes the static views and child
     * manager for showPage, reads the user from Application, restores any invitation, loads data
     * and wires the back controls. The layout direction is forced left-to-right. When the
     * arguments carry runChild, that child page opens at once.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout view = (ConstraintLayout) inflater
                .inflate(R.layout.fragment_club, container, false);
        ButterKnife.inject(this, view);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        view.findViewById(R.id.frm_fragment_club_child).setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        encryptor = new Enc(getActivity());
        // The static references are set here, before restoreSession, refreshData and any openPage
        // below, because showPage depends on them.
        childFragmentManager = getChildFragmentManager();
        userNumber = Application.getPhoneNumber();
        userToken = Application.getPhoneNumber();
        userType = Application.getOperatorName();
        preferences = Application.getPreferences();
        backGroup = view.findViewById(R.id.gp_fragment_club_back);
        titleView = view.findViewById(R.id.txt_fragment_club_title);
        mainContentGroup = view.findViewById(R.id.gp_fragment_club_main_content);
        defaultTitle = getString(R.string.menu_right_frag9);
        titleView.setText(defaultTitle);
        // The back icon is visible only while the title equals the main club title, which is true
        // until a child page changes it.
        titleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (titleView.getText().toString().trim().
                        equals(getString(R.string.menu_right_frag9))) {
                    backIcon.setVisibility(View.VISIBLE);
                } else {
                    backIcon.setVisibility(View.GONE);
                }
            }
        });
        // restoreSession runs before refreshData, so invitation handling starts before the gift
        // list request.
        restoreSession();
        refreshData();

        // Every view referenced by the back group gets the same handler. It removes the current
        // child, shows the main content and picks the next page. Help-view and notify pages return
        // to the help list unless the title is a fixed label. My-gifts and score-details pages
        // return to reports, and the lottery winner page returns to the lottery. Any other page
        // restores the main screen, reloading the score and, when the list is empty, the gifts.
        // With no child, drawer page 0 opens.
        int[] resIdArray = backGroup.getReferencedIds();
        for (int resId: resIdArray) {
            if (view.findViewById(resId) != null) {
                view.findViewById(resId).setOnClickListener(view1 -> {
                    currentFragment = childFragmentManager.findFragmentById(R.id.frm_fragment_club_child);

                    if (currentFragment != null) {
                        childFragmentManager.beginTransaction()
                                .remove(currentFragment)
                                .commit();

                        mainContentGroup.setVisibility(View.VISIBLE);
                        if ((currentFragment.getClass().equals(ClubHelpViewFragment.class)
                                || currentFragment.getClass().equals(ClubNotifyFragment.class)) && !titleView.getText().equals("اطلاعات بیشتر")) {
                            titleView.setText(Application.getAppContext().getString(R.string.club_help_title));
                            openPage(2);
                        } else if (currentFragment.getClass().equals(ClubMyGiftsFragment.class)
                                | currentFragment.getClass().equals(ClubScoreDetailsFragment.class)) {
                            openPage(13);
                        } else if (currentFragment.getClass().equals(ClubLotteryWinnerFragment.class)) {
                            openPage(10);
                            Log.d("onResume","5");
                        } else {
                            loadMembershipStatus(userNumber, userToken, userType);
                            if (giftCards.size() == 0) {
                                loadBonusPackages(userNumber, userToken, userType);
                            }
                            titleView.setText(defaultTitle);
                        }
                    } else {
                        DrawerMainPageFragment.showPage(0, (Bundle) null);

                    }
                });
            }
        }

        Application.trackScreen("Club_Fragment");
        // A runChild value in the arguments opens that child page right away, as set up by the
        // evoucher path in activateGift.
        if (getArguments() != null && getArguments().get("runChild") != null) {
            openPage(getArguments().getInt("runChild"));
        }
        return view;
    }

    /**
     * Dismisses the progress dialog, marks each stored request callback except purchaseCallBack as
     * cancelled, and resets the loaders, the share icon and the score label. The open-page methods
     * also call it directly before opening child pages.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (progressDialog != null) {
            hideProgress();
        }

        if (membershipCallBack != null) {
            membershipCallBack.setCancelled(true);
        }

        if (inviteCallBack != null) {
            inviteCallBack.setCancelled(true);
        }

        if (bonusCallBack != null) {
            bonusCallBack.setCancelled(true);
        }

        if (orderCallBack != null) {
            orderCallBack.setCancelled(true);
        }

        if (giftCallBack != null) {
            giftCallBack.setCancelled(true);
        }

        bonusLoader.setVisibility(View.GONE);
        membershipLoader.setVisibility(View.GONE);
        inviteLoader.setVisibility(View.GONE);
        shareIcon.setVisibility(View.VISIBLE);
        // The score text is cleared here and refilled by the loadMembershipStatus call in
        // onResume.
        scoreText.setText("");

    }

    /**
     * Reloads the score and gifts, from cache where Cache allows. When the inherited query
     * parameter "c0" is present, it is parsed as a page number and that page opens with the
     * inherited bundle. A non-numeric value makes Integer.valueOf throw.
     */
    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen("ClubFragment");
        loadMembershipStatus(userNumber, userToken, userType);
        loadBonusPackages(userNumber, userToken, userType);

        queryValue = getIphQueryParam("c0");
        if (queryValue != null) {
            Log.d("queryParameterResume",queryValue);
            showPage(Integer.valueOf(queryValue), getIphBundle());
        }
        Log.d("onResume","Club");
    }

    /**
     * The timer is cancelled and dropped before the views go away, so no later tick writes to
     * detached labels.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
