/*
 * Shows the results of a keyword search over the app's menus in two grids, one of main-menu
 * entries and one of sub-menu entries, and opens the page that a tapped result names. onCreateView
 * binds the views, reads the keyword and calls showSearchResults. That method picks the post-paid
 * or pre-paid pair of loaders by operator name. Each loader queries its ActiveAndroid table with a
 * LIKE filter, fills an adapter and installs a click listener that maps the item's label to a
 * fragment. The chosen page replaces a child container, and the sub-menu header then acts as a
 * back button that restores the grids. Club items call sendRequest until the membership flag is
 * set, and the privacy item may pass through LockSettingActivity and onActivityResult first.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.Activity.LockSettingActivity;
import ir.nortetec.ecareapp.Adapter.GridviewAdapter;
import ir.nortetec.ecareapp.Adapter.SearchSubMenuGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingActivatePaymentGiftFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingAddCreditFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBillPayHistoryFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBuyChargeCardFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBuyServiceHistoryFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingCallRequestFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingCreditRequestFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingExitFromBlackListFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetBetweenDureBillFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetEndDureBillFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetInstallmentListFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetNoBillPrintStatusFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetUserCreditFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingRechargeHistoryFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingRegisterInstallmentFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingSaveCdrPostPaidFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingSaveCdrPrePaidFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingSaveSummaryCdrPostPaidFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingSaveSummaryCdrPrePaidFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingTransferCreditFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubGiftDetailsFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubGiveScoreFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubHelpFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubLotteryFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubMyGiftsFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubScoreDetailsFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.MyProfileFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileChangeCustomPasswordFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileChangeSecondPassword;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileGetImsiInformationFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileGetSimInfoFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileGetUserPhonenumbersFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileResetSecondPasswordFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileSecondPasswordHelpFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.SecondPassword.ProfileSecondPasswordActivateFragment;
import ir.nortetec.ecareapp.Fragments.SecurityFragment.PrivacyFragment;
import ir.nortetec.ecareapp.Fragments.SecurityFragment.SessionManagerFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.NewServiceVasFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivateBirthdayGiftFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivateNotrinoFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivateRoamingFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyDiscountPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyMixedPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyNotrinoPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyRoamingPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuySharedDataPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceChangeSimFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceCheck3G4GSupportFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceConnectDisconnectSimFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceDiscountAccompanimentFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetDataPackageUsageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetPostDataUsageSummaryFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetPostDetailedDataUsageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetPreDataUsageSummaryFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceHistoryFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceInternetAccompanimentFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceMapFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceMessageAccompanimentFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceMonthlyCallPackagesFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceNotOperatorAdvertismentSmsFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceOperatorAdvertismentSmsFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicePhoneTrackingFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceRbtSubMenuFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportCallUsageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportMixedPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportMonthlyCallPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportRoamingPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportSharedDataPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportSmsUsageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceTalkRestrictionsFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceUSSDFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVasFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVasHistory;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVoiceMessageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesHelpSmsFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceLastRbtFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceSearchRbtFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceTopRbtFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCallBackFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCommentsAndSuggestionsFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCommonQuestionsFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportFollowUpComplaintsFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportRegisterAndTrackTTRequestFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportResendIntoGift;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportServiceCenterFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportSurveyFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Storage.Model.PostPaidSearchDb;
import ir.nortetec.ecareapp.Storage.Model.PrePaidSearchDb;
import ir.nortetec.ecareapp.Storage.Model.SubMenuPostPaidSearchDb;
import ir.nortetec.ecareapp.Storage.Model.SubMenuPrePaidSearchDb;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One instance drives the search screen. Its fields are set in onCreateView and read later by the
 * grid click listeners, so no listener can fire before those fields hold their views and managers.
 */
public class SearchFragment extends BaseFragment
{
    /**
     * Grid of main-menu matches. It is filled by loadPostPaidMenu or loadPrePaidMenu and hidden
     * when that query returns no rows.
     */
    protected GridView menuGrid;
    /**
     * Grid of sub-menu matches. It is filled by loadPostPaidSubMenu or loadPrePaidSubMenu and
     * hidden when that query returns no rows.
     */
    protected GridView subMenuGrid;

    /**
     * Messages shown in place of each grid when its query is empty. onCreateView hides both before
     * loading, so only a query with zero rows makes one visible.
     */
    protected TextView emptyMenuText;
    protected TextView emptySubMenuText;
    /**
     * Rebuilt on every load from menuItems and menuIcons. Adapter positions match indexes in those
     * lists, and the menu click listener relies on that.
     */
    private GridviewAdapter menuAdapter;
    /**
     * Rebuilt on every load from subMenuItems alone. Its positions match indexes in that list.
     */
    private SearchSubMenuGridviewAdapter subMenuAdapter;
    /**
     * Parent of the grids. It is hidden while a result page is open and shown again by the
     * header's back listener.
     */
    LinearLayout menuContainer;
    /**
     * Labels of main-menu matches, in query order. The menu listener switches on
     * menuItems.get(position), so a label that no case matches opens nothing.
     */
    private ArrayList<String> menuItems;
    /**
     * Labels of sub-menu matches, in query order. The sub-menu listeners switch on these exact
     * strings.
     */
    private ArrayList<String> subMenuItems;
    /**
     * Drawable ids parallel to menuItems, resolved from each row's icon name. getIdentifier yields
     * 0 for a name with no matching drawable.
     */
    private ArrayList<Integer> menuIcons;
    /**
     * Child manager of this fragment, set in onCreateView. Every result page goes into
     * f_layout_search or frame_layout_search_margin through it, and the back listeners look those
     * containers up through it as well.
     */
    private FragmentManager childFragmentManager;
    /**
     * Text matched against the des column of all four search tables. It is set from
     * Application.getSessionTokenTrimmed() in onCreateView, before any query runs.
     */
    String searchKeyword;
    /**
     * Bar shown above an open result page. Its click listener is replaced on each successful tap
     * and works as the back action, removing the page and showing the grids again.
     */
    RelativeLayout subMenuHeader;
    /**
     * Title inside subMenuHeader. Each switch case sets it to name the page being opened.
     */
    TextView headerText;
    /**
     * Callback of the latest club membership request. Each sendRequest call replaces it.
     */
    RetrofitCancelCallBack requestCallback;


    /**
     * Handles the return from LockSettingActivity, which the privacy cases start with request code
     * 100. If the extras hold the string true under authenticated, PrivacyFragment opens the same
     * way a normal tap opens a page. A null Intent under code 100 leaves the screen as it is. Any
     * other request code triggers the header's current click listener, which closes the open page
     * and shows the grids again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnResult) {
        super.onActivityResult(requestCode, resultCode, returnResult);

        // 100 matches the code passed to startActivityForResult in both sub-menu privacy cases, so
        // one handler serves post-paid and pre-paid alike.
        if (requestCode == 100) {
            if (returnResult != null) {
                Bundle data = returnResult.getExtras();
                // The extra is compared as a string. Only the exact value true opens the page; any
                // other value leaves the header and grids as they are.
                if (data.get("authenticated").equals("true")) {


                    Fragment subFragment = new PrivacyFragment();
                    try {
                        // replace drops whatever page already sits in f_layout_search before
                        // adding PrivacyFragment, so at most one page lives in that container.
                        childFragmentManager.beginTransaction()
                                .replace(R.id.f_layout_search, subFragment).commit();

                        // The Landing animation runs for 350 ms as the header becomes visible. The
                        // grids are hidden so the privacy page has the screen.
                        YoYo.with(Techniques.Landing).duration(350).playOn(subMenuHeader);
                        subMenuHeader.setVisibility(View.VISIBLE);
                        menuContainer.setVisibility(View.GONE);
                        headerText.setText("حریم خصوصی");
                        // Back action for the privacy page. It removes the page in
                        // f_layout_search, if any, and the fragment in the activity's flContainer,
                        // if any, each in its own commit. It then swaps the header for the grids.
                        // Because each lookup is null-checked, a tap with nothing open only
                        // toggles visibility.
                        subMenuHeader.setOnClickListener(view -> {
                            Fragment firstPageFragment = childFragmentManager.findFragmentById(R.id.f_layout_search);

                            // This goes through the host activity's own manager, so the back
                            // action also clears a page shown in flContainer, outside this
                            // fragment's child containers.
                            Fragment mainPageFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.flContainer);
                            if (firstPageFragment != null) {
                                childFragmentManager
                                        .beginTransaction()
                                        .remove(firstPageFragment)
                                        .commit();
                            }


                            if (mainPageFragment != null) {
                                getActivity().getSupportFragmentManager()
                                        .beginTransaction()
                                        .remove(mainPageFragment)
                                        .commit();
                            }

                            subMenuHeader.setVisibility(View.GONE);
                            menuContainer.setVisibility(View.VISIBLE);


                        });

                    } catch (Exception e) {
                        // A failure while committing or animating is printed and swallowed. The
                        // views stay as they were at the point of failure.
                        e.printStackTrace();
                    }


                }
            }
        } else subMenuHeader.performClick();
    }

    /**
     * Chooses the table pair by operator. The exact name Post-Paid loads the post-paid menu and
     * sub-menu tables; any other name loads the pre-paid ones. Each loader replaces its own lists,
     * adapter and listener, so a second call reloads both grids from the current searchKeyword.
     */
    private void showSearchResults() {
        if (Application.getOperatorName().equals("Post-Paid")) {

            loadPostPaidMenu();
            loadPostPaidSubMenu();

        } else {

            loadPrePaidMenu();
            loadPrePaidSubMenu();

        }
    }

    /**
     * Queries PostPaidSearchDb for rows whose des contains searchKeyword and shows their menu
     * labels and icons in menuGrid. The click listener it installs maps a label to a page
     * fragment. Some pages are refused when no SIM number is stored. The page then opens in
     * f_layout_search, and the header is set up as a back button.
     */
    private void loadPostPaidMenu() {
        menuItems = new ArrayList<>();
        menuIcons = new ArrayList<>();
        // The keyword is bound as the ? argument inside % wildcards. For the keyword abc the
        // pattern is %abc%, which matches any des that contains abc. A % or _ typed into the
        // keyword still acts as an SQL wildcard.
        List<PostPaidSearchDb> myListDb = new Select().all().from(PostPaidSearchDb.class).where("des LIKE ?", "%" + searchKeyword + "%").execute();

        // Labels and icons are appended in the same loop, so index k of menuItems and index k of
        // menuIcons both describe row k.
        for (int i = 0; myListDb.size() > i; i++) {
            menuItems.add(myListDb.get(i).menu);
            // Icons are stored as drawable names and resolved at run time in this app's package.
            // This needs getActivity() to be non-null while the load runs.
            menuIcons.add(getResources().getIdentifier(myListDb.get(i).icon, "drawable", getActivity().getPackageName()));
        }

        // With zero rows, the grid becomes INVISIBLE and keeps its layout space, and the empty
        // message fades in over 350 ms. The adapter below is still set, with empty lists.
        if (myListDb.size() < 1) {
            menuGrid.setVisibility(View.INVISIBLE);
            YoYo.with(Techniques.FadeInUp).duration(350).playOn(emptyMenuText);
            emptyMenuText.setVisibility(View.VISIBLE);
        }

        // The adapter receives the same list objects that the listener reads, so a tapped position
        // indexes the matching label.
        menuAdapter = new GridviewAdapter(getActivity(), menuItems, menuIcons);
        menuGrid.setAdapter(menuAdapter);

        // The lambda reads the menuItems field at tap time. After a reload, it sees the newly
        // assigned list rather than the one that existed when it was installed.
        menuGrid.setOnItemClickListener((parent, view, position, id) -> {

            // Runs on every tap before the label is checked, so refused and unmatched taps call it
            // too.
            DrawerMainPageFragment.hideTabIndicator();

            // Stays null when a case shows a toast and returns, when it only calls sendRequest, or
            // when no case matches the label. A null page means no transaction and no change to
            // the header or grids.
            BaseFragment f = null;
            switch (menuItems.get(position)) {
                case "انتقال اعتبار":
                    // Pages that need a SIM number are refused when Application.getSimNumber() is
                    // null or empty. The user gets the validation_second_password toast, and the
                    // return leaves the grids, header and header text untouched.
                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {
                        f = new BillingTransferCreditFragment();
                        // Header text is set inside each case, before the page is committed. A
                        // refused case returns before reaching this line.
                        this.headerText.setText("انتقال اعتبار");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;

                case "کیف پول جیرینگ":
                    f = WebViewFragment.newInstance("https://www.jiring.ir/fa/cashin", false);
                    this.headerText.setText("کیف پول جیرینگ");
                    break;

                case "تاریخچه خرید سرویس":
                    f = new BillingBuyServiceHistoryFragment();
                    this.headerText.setText("تاریخچه خرید سرویس");
                    break;
                case "تاریخچه پرداخت قبض":
                    f = new BillingBillPayHistoryFragment();
                    this.headerText.setText("تاریخچه پرداخت قبض");
                    break;
                case "هدیه شتاب در پرداخت":
                    f = new BillingActivatePaymentGiftFragment();
                    DrawerMainPageFragment.hideTabIndicator();
                    this.headerText.setText("هدیه شتاب در پرداخت");
                    break;

                case "چاپ قبض":
                    f = new BillingGetNoBillPrintStatusFragment();
                    this.headerText.setText("چاپ قبض");
                    break;

                case "پایان دوره":
                    f = BillingGetEndDureBillFragment.newInstance(false);
                    this.headerText.setText("پایان دوره");
                    break;

                case "میان دوره":
                    f = BillingGetBetweenDureBillFragment.newInstance(false);
                    this.headerText.setText("میان دوره");
                    break;

                case "افزایش بستانکاری":
                    f = BillingAddCreditFragment.newInstance(false);
                    this.headerText.setText("افزایش بستانکاری");
                    break;

                case "محدودیت مکالمه":
                    f = ServiceTalkRestrictionsFragment.newInstance(false);
                    this.headerText.setText("محدودیت مکالمه");
                    break;

                case "پیامگیر صوتی":
                    f = ServiceVoiceMessageFragment.newInstance(false);
                    this.headerText.setText("پیامگیر صوتی");
                    break;

                case "کدهای دستوری":
                    f = new ServiceUSSDFragment();
                    this.headerText.setText("کدهای دستوری");
                    break;
                case "تعویض سیم کارت":
                    // Gated on a stored SIM number the same way as the credit-transfer case.
                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {
                        f = new ServiceChangeSimFragment();
                        this.headerText.setText("تعویض سیم کارت");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    break;
                case "قطع و وصل خط":
                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {


                        f = ServiceConnectDisconnectSimFragment.newInstance(false);
                        this.headerText.setText("قطع و وصل خط");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;


                case "تاریخچه طرح ها":
                    f = new ServiceHistoryFragment();
                    this.headerText.setText("تاریخچه طرح ها");
                    break;
                case "ردیابی گوشی":
                    f = new ServicePhoneTrackingFragment();
                    this.headerText.setText("ردیابی گوشی");
                    break;
                case "بسته های اشتراکی دیتا":
                    f = new ServiceBuySharedDataPackageFragment();
                    this.headerText.setText("بسته های اشتراکی دیتا");
                    break;
                case "مدار فیروزه\u200cای":
                    f = WebViewFragment.newInstance("dts", false);
                    this.headerText.setText("مدار فیروزه\u200cای");
                    break;
                case "آوای انتظار":
                    f = ServiceRbtSubMenuFragment.newInstance(false);
                    this.headerText.setText("آوای انتظار");
                    break;
                case "دفاتر اطراف من":
                    f = SupportServiceCenterFragment.newInstance(false);
                    this.headerText.setText("دفاتر اطراف من");
                    break;
                case "پرسش های متداول":
                    f = new SupportCommonQuestionsFragment();
                    this.headerText.setText("پرسش های متداول");
                    break;
                case "تماس با من":
                    f = new SupportCallBackFragment();
                    this.headerText.setText("تماس با من");
                    break;
                case "نظر و پیشنهاد":
                    f = new SupportCommentsAndSuggestionsFragment();
                    this.headerText.setText("نظر و پیشنهاد");
                    break;


                case "نظرسنجی":
                    f = SupportSurveyFragment.newInstance(false);
                    this.headerText.setText("نظرسنجی");
                    break;

                case "از من بپرس":
                    f = WebViewFragment.newInstance("https://onlinesupport.nortetec.ir:8443/csp-magent-client/index2.jsp", false);
                    this.headerText.setText("از من بپرس");
                    break;
                case "پیگیری تیکت":
                    f = new SupportFollowUpComplaintsFragment();
                    this.headerText.setText("پیگیری تیکت");
                    break;
                case "هدیه مشاهده آموزش اپلیکیشن":
                    f = new SupportResendIntoGift();
                    this.headerText.setText("هدیه مشاهده آموزش اپلیکیشن");
                    break;
                case "ثبت و پیگیری درخواست":
                    f = SupportRegisterAndTrackTTRequestFragment.newInstance(false);
                    this.headerText.setText("ثبت و پیگیری درخواست");
                    break;
                case "پیغام های من":
                    f = NotificationFragment.newInstance(false);
                    this.headerText.setText("پیغام های من");
                    break;
                case "تغییر رمز منتخب":
                    f = ProfileChangeCustomPasswordFragment.newInstance(false);
                    this.headerText.setText("تغییر رمز منتخب");
                    break;
                case "سیم کارت های من":

                    f = ProfileGetUserPhonenumbersFragment.newInstance(false);
                    this.headerText.setText("سیم کارت های من");
                    break;
                case "پروفایل من":
                    f = MyProfileFragment.newInstance(false);
                    this.headerText.setText("پروفایل من");
                    break;
                case "مشخصات من":

                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {

                        f = ProfileGetSimInfoFragment.newInstance(false);
                        this.headerText.setText("مشخصات من");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }


                    break;

                // The label is matched literally, slash included, against the stored menu text.
                case "PIN/PUK":
                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {


                        f = ProfileGetImsiInformationFragment.newInstance(false);
                        this.headerText.setText("PIN/PUK");

                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }


                    break;

                // With the survey flag already set, ClubFragment is built. Otherwise sendRequest
                // asks for the membership status and nothing opens on this tap. A reply with code
                // 0 or 193 sets the flag, and a later tap then opens the page.
                case "باشگاه فیروزه ای":
                    if (Application.getSurveyShown()) {
                        f= new ClubFragment();
                    } else {
                        // The request uses the user type, phone number and operator name stored in
                        // Application at the moment of the tap.
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    break;


            }
            // Only a chosen page leads to a transaction. Refused, pending and unmatched taps skip
            // this block and leave the screen unchanged.
            if (f != null) {
                try {


                    // replace removes any page already in f_layout_search before adding the new
                    // one.
                    childFragmentManager.beginTransaction()
                            .replace(R.id.f_layout_search, f).commit();
                    // ClubFragment opens with the header hidden and menuContainer left as it was.
                    // Every other page hides the grids and shows the header with a 350 ms Landing
                    // animation.
                    if(f instanceof ClubFragment)
                    {
                        subMenuHeader.setVisibility(View.GONE);
                    }
                    else {
                        YoYo.with(Techniques.Landing).duration(350).playOn(subMenuHeader);
                        subMenuHeader.setVisibility(View.VISIBLE);
                        menuContainer.setVisibility(View.GONE);
                    }




                    // Installed after every successful tap, replacing the previous listener. It
                    // clears the same two places as the privacy back action: the child page in
                    // f_layout_search and the activity's flContainer fragment.
                    subMenuHeader.setOnClickListener(v1 -> {
                        Fragment firstPageFragment = childFragmentManager.findFragmentById(R.id.f_layout_search);

                        Fragment mainPageFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.flContainer);
                        if (firstPageFragment != null) {
                            childFragmentManager
                                    .beginTransaction()
                                    .remove(firstPageFragment)
                                    .commit();
                        }


                        if (mainPageFragment != null) {
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .remove(mainPageFragment)
                                    .commit();
                        }

                        subMenuHeader.setVisibility(View.GONE);
                        menuContainer.setVisibility(View.VISIBLE);


                    });


                } catch (Exception e) {
                    // Commit or animation failures are printed and dropped, and the tap ends with
                    // the screen as far as it got.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Pre-paid counterpart of loadPostPaidMenu. It runs the same query shape over PrePaidSearchDb
     * and uses the same open-and-back flow. Its switch includes BillingGetUserCreditFragment and
     * BillingExitFromBlackListFragment, and it has no cases for the post-paid bill and
     * payment-history pages.
     */
    private void loadPrePaidMenu() {
        menuItems = new ArrayList<>();
        menuIcons = new ArrayList<>();
        // Same %keyword% binding as the post-paid query. Only the table differs.
        List<PrePaidSearchDb> myListDb = new Select().all().from(PrePaidSearchDb.class).where("des LIKE ?", "%" + searchKeyword + "%").execute();

        for (int i = 0; myListDb.size() > i; i++) {
            menuItems.add(myListDb.get(i).menu);
            // Icon names resolve in this app's package. An unknown name gives 0 in menuIcons and
            // keeps the lists aligned.
            menuIcons.add(getResources().getIdentifier(myListDb.get(i).icon, "drawable", getActivity().getPackageName()));
        }

        if (myListDb.size() < 1) {
            // An empty result here uses GONE, so the grid gives up its layout space, whereas the
            // post-paid menu uses INVISIBLE.
            menuGrid.setVisibility(View.GONE);
            YoYo.with(Techniques.FadeInUp).duration(350).playOn(emptyMenuText);
            emptyMenuText.setVisibility(View.VISIBLE);
        }


        menuAdapter = new GridviewAdapter(getActivity(), menuItems, menuIcons);
        menuGrid.setAdapter(menuAdapter);
        // Listener installed once per load. It reads the menuItems field at tap time.
        menuGrid.setOnItemClickListener((parent, view, position, id) -> {


            // Called before the switch, for every tap.
            DrawerMainPageFragment.hideTabIndicator();
            BaseFragment f = null;
            // Labels come from the pre-paid table. One with no case here leaves the page null, and
            // the tap changes nothing.
            switch (menuItems.get(position)) {
                case "مشاهده موجودی":
                    f = new BillingGetUserCreditFragment();
                    this.headerText.setText("مشاهده موجودی");
                    break;

                // Same stored-SIM-number gate as in the post-paid menu.
                case "انتقال اعتبار":
                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {
                        f = new BillingTransferCreditFragment();
                        this.headerText.setText("انتقال اعتبار");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;

                case "کیف پول جیرینگ":
                    f = WebViewFragment.newInstance("https://www.jiring.ir/fa/cashin", false);
                    this.headerText.setText("کیف پول جیرینگ");
                    break;

                case "خروج از لیست سیاه":
                    f = new BillingExitFromBlackListFragment();
                    this.headerText.setText("خروج از لیست سیاه");
                    break;

                case "تاریخچه طرح ها":
                    f = new ServiceHistoryFragment();
                    this.headerText.setText("تاریخچه طرح ها");
                    break;
                case "کدهای دستوری":
                    f = new ServiceUSSDFragment();
                    this.headerText.setText("کدهای دستوری");
                    break;

                case "پیامگیر صوتی":
                    f = ServiceVoiceMessageFragment.newInstance(false);
                    this.headerText.setText("پیامگیر صوتی");

                    break;
                case "محدودیت مکالمه":
                    f = ServiceTalkRestrictionsFragment.newInstance(false);
                    this.headerText.setText("محدودیت مکالمه");
                    break;

                case "ردیابی گوشی":
                    f = new ServicePhoneTrackingFragment();
                    this.headerText.setText("ردیابی گوشی");
                    break;

                case "تعویض سیم کارت":
                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {
                        f = new ServiceChangeSimFragment();
                        this.headerText.setText("تعویض سیم کارت");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    break;
                case "قطع و وصل خط":
                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {


                        f = ServiceConnectDisconnectSimFragment.newInstance(false);
                        this.headerText.setText("قطع و وصل خط");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;

                case "مدار فیروزه\u200cای":
                    f = WebViewFragment.newInstance("dts", false);
                    this.headerText.setText("مدار فیروزه\u200cای");
                    break;

                case "بسته های اشتراکی دیتا":
                    f = new ServiceBuySharedDataPackageFragment();
                    this.headerText.setText("بسته های اشتراکی دیتا");
                    break;

                case "آوای انتظار":
                    f = ServiceRbtSubMenuFragment.newInstance(false);
                    this.headerText.setText("آوای انتظار");
                    break;

                case "تماس با من":
                    f = new SupportCallBackFragment();
                    this.headerText.setText("تماس با من");
                    break;
                case "دفاتر اطراف من":
                    f = SupportServiceCenterFragment.newInstance(false);
                    this.headerText.setText("دفاتر اطراف من");
                    break;
                case "پرسش های متداول":
                    f = new SupportCommonQuestionsFragment();
                    this.headerText.setText("پرسش های متداول");
                    break;


                case "ثبت و پیگیری درخواست":
                    f = SupportRegisterAndTrackTTRequestFragment.newInstance(false);
                    headerText.setText("ثبت و پیگیری درخواست");
                    break;

                case "از من بپرس":
                    f = WebViewFragment.newInstance("https://onlinesupport.nortetec.ir:8443/csp-magent-client/index2.jsp", false);
                    this.headerText.setText("از من بپرس");
                    break;


                case "هدیه مشاهده آموزش اپلیکیشن":
                    f = new SupportResendIntoGift();
                    this.headerText.setText("هدیه مشاهده آموزش اپلیکیشن");
                    break;

                case "پیگیری تیکت":
                    f = new SupportFollowUpComplaintsFragment();
                    this.headerText.setText("پیگیری تیکت");
                    break;
                case "نظرسنجی":
                    f = SupportSurveyFragment.newInstance(false);
                    this.headerText.setText("نظرسنجی");
                    break;
                case "نظر و پیشنهاد":
                    f = new SupportCommentsAndSuggestionsFragment();
                    this.headerText.setText("نظر و پیشنهاد");
                    break;

                case "پیغام های من":
                    f = NotificationFragment.newInstance(false);
                    this.headerText.setText("پیغام های من");
                    break;
                case "تغییر رمز منتخب":
                    f = ProfileChangeCustomPasswordFragment.newInstance(false);
                    this.headerText.setText("تغییر رمز منتخب");
                    break;
                case "سیم کارت های من":

                    f = ProfileGetUserPhonenumbersFragment.newInstance(false);
                    this.headerText.setText("سیم کارت های من");
                    break;
                case "پروفایل من":
                    f = MyProfileFragment.newInstance(false);
                    this.headerText.setText("پروفایل من");
                    break;

                case "مشخصات من":

                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {

                        f = ProfileGetSimInfoFragment.newInstance(false);
                        this.headerText.setText("مشخصات من");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }


                    break;

                case "PIN/PUK":
                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {


                        f = ProfileGetImsiInformationFragment.newInstance(false);
                        this.headerText.setText("PIN/PUK");

                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }


                    break;

                // Club entry with the same survey-flag check as the post-paid menu. Until the flag
                // is set, the tap only sends the membership request.
                case "باشگاه فیروزه ای":
                    if (Application.getSurveyShown()) {
                        f= new ClubFragment();
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    break;


            }
            if (f != null) {
                try {
                    // replace keeps a single page in f_layout_search.
                    childFragmentManager.beginTransaction()
                            .replace(R.id.f_layout_search, f).commit();
                    // ClubFragment leaves the grids visible with no header. Other pages hide the
                    // grids and animate the header in.
                    if(f instanceof ClubFragment)
                    {
                        subMenuHeader.setVisibility(View.GONE);
                    }
                    else {
                        YoYo.with(Techniques.Landing).duration(350).playOn(subMenuHeader);
                        subMenuHeader.setVisibility(View.VISIBLE);
                        menuContainer.setVisibility(View.GONE);
                    }

                    // Back action for the pre-paid menu. It removes the child page and the
                    // activity's flContainer fragment when present, then restores the grids.
                    subMenuHeader.setOnClickListener(v1 -> {

                        Fragment firstPageFragment = childFragmentManager.findFragmentById(R.id.f_layout_search);

                        Fragment mainPageFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.flContainer);
                        if (firstPageFragment != null) {
                            childFragmentManager
                                    .beginTransaction()
                                    .remove(firstPageFragment)
                                    .commit();
                        }


                        if (mainPageFragment != null) {
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .remove(mainPageFragment)
                                    .commit();
                        }

                        subMenuHeader.setVisibility(View.GONE);
                        menuContainer.setVisibility(View.VISIBLE);


                    });
                } catch (Exception e) {
                    // Exceptions from the transaction are printed and swallowed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills subMenuGrid from SubMenuPostPaidSearchDb rows whose des contains searchKeyword, using
     * each row's sub label and no icons. Its listener differs from the menu listeners in three
     * ways. Club pages are placed by class name into one of two containers. The privacy page may
     * first go through LockSettingActivity. The header and grid changes run after the switch
     * whether or not a page was chosen.
     */
    private void loadPostPaidSubMenu() {
        subMenuItems = new ArrayList<String>();
        // Same %keyword% LIKE binding as the menu queries, here against the sub-menu table.
        List<SubMenuPostPaidSearchDb> myListDb = new Select().all().from(SubMenuPostPaidSearchDb.class).where("des LIKE ?", "%" + searchKeyword + "%").execute();

        // The empty check comes before the list is filled. With zero rows the loop below adds
        // nothing, and the adapter backs an empty grid hidden behind the message.
        if (myListDb.size() < 1) {
            subMenuGrid.setVisibility(View.INVISIBLE);
            YoYo.with(Techniques.FadeInUp).duration(350).playOn(emptySubMenuText);
            emptySubMenuText.setVisibility(View.VISIBLE);
        }
        // Each row contributes its sub label. Duplicate labels produce duplicate cells that open
        // the same page.
        for (int i = 0; myListDb.size() > i; i++) {
            subMenuItems.add(myListDb.get(i).sub);
        }


        // SearchSubMenuGridviewAdapter takes only labels, since sub-menu results carry no icons.
        subMenuAdapter = new SearchSubMenuGridviewAdapter(getActivity(), subMenuItems);
        subMenuGrid.setAdapter(subMenuAdapter);
        subMenuGrid.setOnItemClickListener((parent, view, position, id) -> {


            // Runs before the label is checked, for every sub-menu tap.
            DrawerMainPageFragment.hideTabIndicator();

            BaseFragment f = null;
            // Header flag. It stays 1, so the header is shown, and becomes 0 only for the two gift
            // pages, which fill the whole search area with the header hidden.
            int i = 1;
            switch (subMenuItems.get(position)) {
                // In this list, the full report is the only entry gated on a stored SIM number. A
                // refused tap returns before the header and grid changes below.
                case "گزارش کامل":
                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {
                        f = new BillingSaveCdrPostPaidFragment();
                        headerText.setText("گزارش کامل");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    break;

                case "خلاصه کارکرد":
                    f = new BillingSaveSummaryCdrPostPaidFragment();
                    headerText.setText("خلاصه کارکرد");
                    break;

                case "درخواست تقسیط":
                    f = new BillingRegisterInstallmentFragment();
                    headerText.setText("درخواست تقسیط");
                    break;

                case "پیگیری تقسیط":
                    f = new BillingGetInstallmentListFragment();
                    headerText.setText("پیگیری تقسیط");
                    break;

                case "خرید شارژ":
                    f = BillingBuyChargeCardFragment.newInstance(false);
                    headerText.setText("خرید شارژ");
                    break;

                // The activation cases set a header text that differs from the item label.
                case "فعالسازی اینترنت نوترینو":
                    f = new ServiceActivateNotrinoFragment();
                    headerText.setText("فعالسازی");
                    break;

                case "بسته نوترینو":
                    f = ServiceBuyNotrinoPackageFragment.newInstance(false);
                    headerText.setText("بسته نوترینو");
                    break;

                case "گزارش مصرف بسته نوترینو":
                    f = ServiceGetDataPackageUsageFragment.newInstance(false);
                    headerText.setText("گزارش مصرف بسته نوترینو");
                    break;

                case "نقشه پوشش نوترینو":
                    f = new ServiceMapFragment();
                    headerText.setText("نقشه پوشش نوترینو");
                    break;

                case "تست سرعت":
                    f = WebViewFragment.newInstance("http://speedtest.nortetec.ir/", false);
                    headerText.setText("تست سرعت");
                    break;

                case "پشتیبانی از نسل 3 و 4":
                    f = new ServiceCheck3G4GSupportFragment();
                    this.headerText.setText("پشتیبانی از نسل 3 و 4");
                    break;

                case "خلاصه گزارش مصرف روزانه":
                    f = new ServiceGetPostDataUsageSummaryFragment();
                    this.headerText.setText("خلاصه گزارش مصرف روزانه");
                    break;

                case "ریز گزارش مصرف":
                    f = new ServiceGetPostDetailedDataUsageFragment();
                    headerText.setText("ریز گزارش مصرف");
                    break;

                case "جستجو در آواها":
                    f = new ServiceSearchRbtFragment();
                    headerText.setText("جستجو در آواها");
                    break;

                case "آخرین آواها":
                    f = new ServiceLastRbtFragment();
                    headerText.setText("آخرین آواها");
                    break;

                case "20 آوای برتر":
                    f = new ServiceTopRbtFragment();
                    headerText.setText("20 آوای برتر");
                    break;

                case "سبک ها":
                    f = ServiceRbtSubMenuFragment.newInstance(false);
                    headerText.setText("سبک ها");
                    break;

                case "خرید بسته های اشتراکی دیتا":
                    f = new ServiceBuySharedDataPackageFragment();
                    headerText.setText("خرید بسته های اشتراکی دیتا");
                    break;

                case "گزارش مصرف و لیست اعضا":
                    f = new ServiceReportSharedDataPackageFragment();
                    headerText.setText("گزارش مصرف و لیست اعضا");
                    break;

                case "اینترنت همراهی":
                    f = new ServiceInternetAccompanimentFragment();
                    headerText.setText("اینترنت همراهی");
                    break;

                case "مکالمه همراهی":
                    f = new ServiceDiscountAccompanimentFragment();
                    this.headerText.setText("مکالمه همراهی");
                    break;

                case "راهنمای خدمات پیامکی":
                    f = new ServicesHelpSmsFragment();
                    headerText.setText("راهنمای خدمات پیامکی");
                    break;


                case "تاریخچه خدمات مبتنی بر محتوا":
                    f = new ServiceVasHistory();
                    headerText.setText("تاریخچه خدمات مبتنی بر محتوا");
                    break;

                case "خرید بسته\u200c\u200cهای ترکیبی دلخواه":
                    f = new ServiceBuyMixedPackageFragment();
                    headerText.setText("خرید بسته\u200c\u200cهای ترکیبی دلخواه");
                    break;

                case "گزارش مصرف بسته ترکیبی":
                    f = new ServiceReportMixedPackageFragment();
                    this.headerText.setText("گزارش مصرف بسته ترکیبی");
                    break;

                case "بسته رومینگ":
                    f = new ServiceBuyRoamingPackageFragment();
                    this.headerText.setText("بسته رومینگ");
                    break;

                case "گزارش مصرف بسته رومینگ":
                    f = ServiceReportRoamingPackageFragment.newInstance(false);
                    this.headerText.setText("گزارش مصرف بسته رومینگ");
                    break;

                case "فعالسازی بسته رومینگ":
                    f = ServiceActivateRoamingFragment.newInstance();
                    headerText.setText("فعالسازی");
                    break;


                case "طرح\u200cهای تخفیف مکالمه":
                    f = new ServiceBuyDiscountPackageFragment();
                    headerText.setText("طرح\u200cهای تخفیف مکالمه");
                    break;

                case "بسته\u200cهای مکالمه ماهانه":
                    f = new ServiceMonthlyCallPackagesFragment();
                    headerText.setText("بسته\u200cهای مکالمه ماهانه");
                    break;

                case "گزارش مصرف بسته مکالمه ماهانه":
                    f = ServiceReportMonthlyCallPackageFragment.newInstance(false);
                    this.headerText.setText("گزارش مصرف بسته مکالمه ماهانه");
                    break;

                case "هدیه روز تولد":
                    f = new ServiceActivateBirthdayGiftFragment();
                    headerText.setText("هدیه روز تولد");
                    break;

                case "راهنمای رمز دوم":
                    // The four second-password pages are built with the arguments false and true,
                    // passed to newInstance as given.
                    f = ProfileSecondPasswordHelpFragment.newInstance(false, true);
                    headerText.setText("راهنمای رمز دوم");
                    break;

                case "فراموشی رمز":
                    f = ProfileResetSecondPasswordFragment.newInstance(false, true);
                    headerText.setText("فراموشی رمز");

                    break;

                case "فعالسازی رمز دوم":
                    f = ProfileSecondPasswordActivateFragment.newInstance(false, true);
                    headerText.setText("فعالسازی رمز دوم");

                    break;

                case "تغییر رمز":
                    f = ProfileChangeSecondPassword.newInstance(false, true);
                    headerText.setText("تغییر رمز");
                    break;

                case "پیامک تبلیغاتی غیر اپراتور":
                    f = new ServiceNotOperatorAdvertismentSmsFragment();
                    headerText.setText("پیامک تبلیغاتی غیر اپراتور");
                    break;

                case "خدمات جدید":
                    f = NewServiceVasFragment.newInstance(false);
                    headerText.setText("خدمات جدید");
                    break;

                case "خدمات فعال":
                    f = new ServiceVasFragment();
                    headerText.setText("خدمات فعال");
                    break;

                case "پیامک تبلیغاتی اپراتور":
                    f = new ServiceOperatorAdvertismentSmsFragment();
                    headerText.setText("پیامک تبلیغاتی اپراتور");
                    break;

                // Club sub-pages share one pattern. With the survey flag set, the page is built;
                // otherwise sendRequest runs and no page is built. The header text is set in both
                // branches.
                case "سرگرمی":
                    if (Application.getSurveyShown()) {
                        f = new ClubLotteryFragment();
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("سرگرمی");
                    break;

                case "امتیازگیری":
                    if (Application.getSurveyShown()) {
                        f = new ClubGiveScoreFragment();
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("امتیازگیری");
                    break;

                case "گزارش جوایز":
                    if (Application.getSurveyShown()) {
                        f = ClubMyGiftsFragment.newInstance(true);
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("گزارش جوایز");
                    break;

                case "گزارش امتیازات":
                    if (Application.getSurveyShown()) {
                        f = new ClubScoreDetailsFragment();
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("گزارش امتیازات");
                    break;

                case "جوایز باشگاه فیروزه\u200cای":
                    if (Application.getSurveyShown()) {
                        f = ClubGiftDetailsFragment.newInstance(0, true, null);
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("جوایز باشگاه فیروزه\u200cای");
                    break;

                case "راهنمای باشگاه فیروزه\u200cای":
                    if (Application.getSurveyShown()) {
                        f = new ClubHelpFragment();
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("راهنمای باشگاه فیروزه\u200cای");
                    break;

                // With the app lock enabled, LockSettingActivity is started in auth_mode under
                // request code 100 and no page is built now; onActivityResult opens
                // PrivacyFragment after a successful check. Without the lock, the page is built
                // directly.
                case "حریم خصوصی":
                    if (Application.getPreferences().isAppLockEnabled()) {
                        Intent lockIntent = new Intent(getContext(), LockSettingActivity.class);
                        lockIntent.putExtra("lock_screen_mode", "auth_mode");
                        startActivityForResult(lockIntent, 100);
                    } else {

                        this.headerText.setText("حریم خصوصی");
                        f = new PrivacyFragment();
                    }
                    break;

                case "گزارش مصرف بسته مکالمه":
                    f = ServiceReportCallUsageFragment.newInstance(false);
                    headerText.setText("گزارش مصرف بسته مکالمه");
                    break;

                case "گزارش مصرف بسته پیامک":
                    f = ServiceReportSmsUsageFragment.newInstance(false);
                    headerText.setText("گزارش مصرف بسته پیامک");
                    break;
                case "مدیریت نشست ها":
                    headerText.setText("مدیریت نشست ها");
                    f = new SessionManagerFragment();
                    break;
                case "پیامک همراهی":
                    f = new ServiceMessageAccompanimentFragment();
                    headerText.setText("پیامک همراهی");
                    break;

            }
            // Runs for every tap that gets past the switch, whether or not a page was chosen. When
            // the lock activity was started, the grids are already hidden and the header shown by
            // the time onActivityResult fills the page.
            try {
                // getName() is fully qualified, so any class in the ClubFragment package matches
                // Club. For example, a name ending ClubFragment.ClubHelpFragment goes to
                // frame_layout_search_margin, while one ending ClubFragment.ClubMyGiftsFragment
                // goes to f_layout_search.
                if (f != null) {
                    // Gift pages fill the whole search area; other club pages go under the header
                    if (f.getClass().getName().contains("Club")) {
                        if (f.getClass().getName().contains("ClubGiftDetailsFragment") | f.getClass().getName().contains("ClubMyGiftsFragment")) {
                            childFragmentManager.beginTransaction()
                                    .replace(R.id.f_layout_search, f).commit();
                            // Clearing i skips the header animation below, so the gift page takes
                            // the area without the header.
                            i = 0;
                            subMenuHeader.setVisibility(View.GONE);
                        } else {
                            childFragmentManager.beginTransaction()
                                    .replace(R.id.frame_layout_search_margin, f).commit();
                        }


                    } else childFragmentManager.beginTransaction()
                            .replace(R.id.f_layout_search, f).commit();

                }

                // With i still 1, the header animates in over 350 ms and becomes visible.
                if (i == 1) {
                    YoYo.with(Techniques.Landing).duration(350).playOn(subMenuHeader);
                    subMenuHeader.setVisibility(View.VISIBLE);
                }
                // The grids are hidden for every tap that reaches this point, including ones that
                // chose no page.
                menuContainer.setVisibility(View.GONE);
                // Back action for the post-paid sub-menu. It clears the same two places as the
                // menu back action and also any club page in frame_layout_search_margin, which the
                // menu listeners never fill.
                subMenuHeader.setOnClickListener(v1 -> {

                    Fragment firstPageFragment = childFragmentManager.findFragmentById(R.id.f_layout_search);

                    Fragment mainPageFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.flContainer);
                    // Looked up before any removal is committed, so the result does not depend on
                    // the order of the removals below.
                    Fragment clubFragment = childFragmentManager.findFragmentById(R.id.frame_layout_search_margin);
                    if (firstPageFragment != null) {
                        childFragmentManager
                                .beginTransaction()
                                .remove(firstPageFragment)
                                .commit();
                    }


                    if (mainPageFragment != null) {
                        getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .remove(mainPageFragment)
                                .commit();
                    }

                    subMenuHeader.setVisibility(View.GONE);
                    // Removed after the header is hidden and before the grids return, so the
                    // margin container is empty when the menu shows again.
                    if (clubFragment != null) {
                        childFragmentManager.beginTransaction().remove(clubFragment).commit();
                    }
                    menuContainer.setVisibility(View.VISIBLE);


                });


            } catch (Exception e) {
                // A failed transaction is printed and swallowed, leaving the header and grids as
                // far as they got.
                e.printStackTrace();
            }


        });
    }

    /**
     * Pre-paid counterpart of loadPostPaidSubMenu over SubMenuPrePaidSearchDb, with the same
     * placement, lock and back-button logic. Its switch adds recharge history,
     * BillingCallRequestFragment and BillingCreditRequestFragment, and uses the pre-paid CDR and
     * daily-summary fragments.
     */
    private void loadPrePaidSubMenu() {
        subMenuItems = new ArrayList<String>();
        // Same %keyword% LIKE binding, here against the pre-paid sub-menu table.
        List<SubMenuPrePaidSearchDb> myListDb = new Select().all().from(SubMenuPrePaidSearchDb.class).where("des LIKE ?", "%" + searchKeyword + "%").execute();
        // Zero rows make the grid INVISIBLE and fade in the empty message over 350 ms. The loop
        // then adds nothing.
        if (myListDb.size() < 1) {
            subMenuGrid.setVisibility(View.INVISIBLE);
            YoYo.with(Techniques.FadeInUp).duration(350).playOn(emptySubMenuText);
            emptySubMenuText.setVisibility(View.VISIBLE);
        }
        for (int i = 0; myListDb.size() > i; i++) {
            subMenuItems.add(myListDb.get(i).sub);
        }

        subMenuAdapter = new SearchSubMenuGridviewAdapter(getActivity(), subMenuItems);
        subMenuGrid.setAdapter(subMenuAdapter);
        // The listener reads subMenuItems at tap time, so after a reload it uses the new labels.
        subMenuGrid.setOnItemClickListener((parent, view, position, id) -> {


            DrawerMainPageFragment.hideTabIndicator();
            BaseFragment f = null;
            // Header flag, as in the post-paid sub-menu. Only the two gift pages set it to 0.
            int i = 1;
            // A label with no case leaves the page null. The header still appears and the grids
            // are hidden below.
            switch (subMenuItems.get(position)) {
                case "خرید شارژ":
                    f = BillingBuyChargeCardFragment.newInstance(false);
                    headerText.setText("خرید شارژ");
                    break;
                case "تاریخچه شارژ":
                    f = new BillingRechargeHistoryFragment();
                    headerText.setText("تاریخچه شارژ");
                    break;
                // Full report opens BillingSaveCdrPrePaidFragment. It is gated on a stored SIM
                // number as in the post-paid list.
                case "گزارش کامل":
                    if (Application.getSimNumber() != null && !Application.getSimNumber().equals("")) {
                        f = new BillingSaveCdrPrePaidFragment();
                        headerText.setText("گزارش کامل");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.validation_second_password), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;

                case "خلاصه کارکرد":
                    f = new BillingSaveSummaryCdrPrePaidFragment();
                    headerText.setText("خلاصه کارکرد");
                    break;

                case "فعالسازی اینترنت نوترینو":
                    f = new ServiceActivateNotrinoFragment();
                    headerText.setText("فعالسازی");
                    break;

                case "بسته نوترینو":
                    f = ServiceBuyNotrinoPackageFragment.newInstance(false);
                    headerText.setText("بسته نوترینو");
                    break;

                case "گزارش مصرف بسته نوترینو":
                    f = ServiceGetDataPackageUsageFragment.newInstance(false);
                    headerText.setText("گزارش مصرف بسته نوترینو");
                    break;
                case "نقشه پوشش نوترینو":
                    f = new ServiceMapFragment();
                    headerText.setText("نقشه پوشش نوترینو");
                    break;
                case "تست سرعت":
                    f = WebViewFragment.newInstance("http://speedtest.nortetec.ir/", false);
                    headerText.setText("تست سرعت");
                    break;

                case "پشتیبانی از نسل 3 و 4":
                    f = new ServiceCheck3G4GSupportFragment();
                    this.headerText.setText("پشتیبانی از نسل 3 و 4");
                    break;
                case "خلاصه گزارش مصرف روزانه":
                    // Uses the pre-paid daily-summary fragment, where the post-paid list uses
                    // ServiceGetPostDataUsageSummaryFragment.
                    f = new ServiceGetPreDataUsageSummaryFragment();
                    this.headerText.setText("خلاصه گزارش مصرف روزانه");
                    break;
                case "ریز گزارش مصرف":
                    f = new ServiceGetPostDetailedDataUsageFragment();
                    this.headerText.setText("ریز گزارش مصرف");
                    break;
                case "جستجو در آواها":
                    f = new ServiceSearchRbtFragment();
                    headerText.setText("جستجو در آواها");
                    break;
                case "آخرین آواها":
                    f = new ServiceLastRbtFragment();
                    headerText.setText("آخرین آواها");
                    break;
                case "20 آوای برتر":
                    f = new ServiceTopRbtFragment();
                    headerText.setText("20 آوای برتر");
                    break;
                case "سبک ها":
                    f = ServiceRbtSubMenuFragment.newInstance(false);
                    headerText.setText("سبک ها");
                    break;
                case "خرید بسته\u200c\u200cهای ترکیبی دلخواه":
                    f = new ServiceBuyMixedPackageFragment();
                    headerText.setText("خرید بسته\u200c\u200cهای ترکیبی دلخواه");
                    break;

                case "گزارش مصرف بسته ترکیبی":
                    f = new ServiceReportMixedPackageFragment();
                    this.headerText.setText("گزارش مصرف بسته ترکیبی");
                    break;
                case "خرید بسته های اشتراکی دیتا":
                    f = new ServiceBuySharedDataPackageFragment();
                    headerText.setText("خرید بسته های اشتراکی دیتا");
                    break;

                case "گزارش مصرف و لیست اعضا":
                    f = new ServiceReportSharedDataPackageFragment();
                    this.headerText.setText("گزارش مصرف و لیست اعضا");
                    break;

                case "فعالسازی بسته رومینگ":
                    f = ServiceActivateRoamingFragment.newInstance();
                    headerText.setText("فعالسازی");
                    break;

                case "پیامک تبلیغاتی اپراتور":
                    f = new ServiceOperatorAdvertismentSmsFragment();
                    headerText.setText("پیامک تبلیغاتی اپراتور");
                    break;

                case "خدمات فعال":
                    f = new ServiceVasFragment();
                    headerText.setText("خدمات فعال");
                    break;

                case "خدمات جدید":
                    f = NewServiceVasFragment.newInstance(false);
                    headerText.setText("خدمات جدید");
                    break;
                case "گزارش مصرف بسته مکالمه":
                    f = ServiceReportCallUsageFragment.newInstance(false);
                    headerText.setText("گزارش مصرف بسته مکالمه");
                    break;
                case "گزارش مصرف بسته پیامک":
                    f = ServiceReportSmsUsageFragment.newInstance(false);
                    headerText.setText("گزارش مصرف بسته پیامک");
                    break;
                case "بسته\u200cهای مکالمه ماهانه":
                    f = new ServiceMonthlyCallPackagesFragment();
                    headerText.setText("بسته\u200cهای مکالمه ماهانه");
                    break;
                case "گزارش مصرف بسته مکالمه ماهانه":
                    f = ServiceReportMonthlyCallPackageFragment.newInstance(false);
                    this.headerText.setText("گزارش مصرف بسته مکالمه ماهانه");
                    break;
                case "اینترنت همراهی":
                    f = new ServiceInternetAccompanimentFragment();
                    headerText.setText("اینترنت همراهی");
                    break;
                case "مکالمه همراهی":
                    f = new ServiceDiscountAccompanimentFragment();
                    this.headerText.setText("مکالمه همراهی");
                    break;
                case "بسته رومینگ":
                    f = new ServiceBuyRoamingPackageFragment();
                    this.headerText.setText("بسته رومینگ");
                    break;
                case "گزارش مصرف بسته رومینگ":
                    f = ServiceReportRoamingPackageFragment.newInstance(false);
                    this.headerText.setText("گزارش مصرف بسته رومینگ");
                    break;


                case "هدیه روز تولد":
                    f = new ServiceActivateBirthdayGiftFragment();
                    headerText.setText("هدیه روز تولد");
                    break;
                case "پیامک تبلیغاتی غیر اپراتور":
                    f = new ServiceNotOperatorAdvertismentSmsFragment();
                    headerText.setText("پیامک تبلیغاتی غیر اپراتور");
                    break;
                case "تاریخچه خدمات مبتنی بر محتوا":
                    f = new ServiceVasHistory();
                    headerText.setText("تاریخچه خدمات مبتنی بر محتوا");
                    break;
                case "راهنمای خدمات پیامکی":
                    f = new ServicesHelpSmsFragment();
                    headerText.setText("راهنمای خدمات پیامکی");
                    break;

                case "راهنمای رمز دوم":
                    f = ProfileSecondPasswordHelpFragment.newInstance(false, true);
                    headerText.setText("راهنمای رمز دوم");
                    break;

                case "فراموشی رمز":
                    f = ProfileResetSecondPasswordFragment.newInstance(false, true);
                    headerText.setText("فراموشی رمز");
                    break;

                case "فعالسازی رمز دوم":
                    f = ProfileSecondPasswordActivateFragment.newInstance(false, true);
                    headerText.setText("فعالسازی رمز دوم");

                    break;

                case "تغییر رمز":
                    f = ProfileChangeSecondPassword.newInstance(false, true);
                    headerText.setText("تغییر رمز");
                    break;

                // Club sub-pages follow the survey-flag pattern. Without the flag, only
                // sendRequest runs, but the header text is still set.
                case "سرگرمی":
                    if (Application.getSurveyShown()) {
                        f = new ClubLotteryFragment();
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("سرگرمی");
                    break;

                case "امتیازگیری":
                    if (Application.getSurveyShown()) {
                        f = new ClubGiveScoreFragment();
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("امتیازگیری");
                    break;

                case "گزارش جوایز":
                    if (Application.getSurveyShown()) {
                        f = ClubMyGiftsFragment.newInstance(true);
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("گزارش جوایز");
                    break;

                case "گزارش امتیازات":
                    if (Application.getSurveyShown()) {
                        f = new ClubScoreDetailsFragment();
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("گزارش امتیازات");
                    break;

                case "جوایز باشگاه فیروزه\u200cای":
                    if (Application.getSurveyShown()) {
                        f = ClubGiftDetailsFragment.newInstance(0, true, null);
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("جوایز باشگاه فیروزه\u200cای");
                    break;

                case "راهنمای باشگاه فیروزه\u200cای":
                    if (Application.getSurveyShown()) {
                        f = new ClubHelpFragment();
                    } else {
                        sendRequest(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                    }
                    headerText.setText("راهنمای باشگاه فیروزه\u200cای");
                    break;
                case "پیامک همراهی":
                    f = new ServiceMessageAccompanimentFragment();
                    headerText.setText("پیامک همراهی");
                    break;

                // Same lock route as the post-paid list. Both start the activity with code 100 and
                // rely on the single onActivityResult.
                case "حریم خصوصی":
                    if (Application.getPreferences().isAppLockEnabled()) {
                        Intent lockIntent = new Intent(getContext(), LockSettingActivity.class);
                        lockIntent.putExtra("lock_screen_mode", "auth_mode");
                        startActivityForResult(lockIntent, 100);
                    } else {

                        this.headerText.setText("حریم خصوصی");
                        f = new PrivacyFragment();
                    }
                    break;

                case "مدیریت نشست ها":
                    headerText.setText("مدیریت نشست ها");
                    f = new SessionManagerFragment();
                    break;

                // BillingCallRequestFragment and BillingCreditRequestFragment have cases only in
                // this pre-paid list.
                case "درخواست تماس":
                    f=new BillingCallRequestFragment();
                    headerText.setText("درخواست تماس");
                    break;

                case "درخواست شارژ":
                    f=new BillingCreditRequestFragment();
                    headerText.setText("درخواست شارژ");
                    break;
            }

            try {
                // The same class-name placement as the post-paid sub-menu. Gift pages go to
                // f_layout_search and clear i; other club pages go to frame_layout_search_margin.
                if (f != null) {
                    // Gift pages fill the whole search area; other club pages go under the header
                    if (f.getClass().getName().contains("Club")) {
                        if (f.getClass().getName().contains("ClubGiftDetailsFragment") | f.getClass().getName().contains("ClubMyGiftsFragment")) {
                            childFragmentManager.beginTransaction()
                                    .replace(R.id.f_layout_search, f).commit();
                            i = 0;
                            subMenuHeader.setVisibility(View.GONE);
                        } else {
                            childFragmentManager.beginTransaction()
                                    .replace(R.id.frame_layout_search_margin, f).commit();
                        }


                    } else childFragmentManager.beginTransaction()
                            .replace(R.id.f_layout_search, f).commit();
                }
                // The header is animated in only while i is 1, so it stays hidden for gift pages.
                if (i == 1) {
                    YoYo.with(Techniques.Landing).duration(350).playOn(subMenuHeader);
                    subMenuHeader.setVisibility(View.VISIBLE);
                }
                menuContainer.setVisibility(View.GONE);
                // Back action for the pre-paid sub-menu. It removes the child page, the activity's
                // flContainer fragment and any club page in the margin container, then shows the
                // grids.
                subMenuHeader.setOnClickListener(v1 -> {

                    Fragment firstPageFragment = childFragmentManager.findFragmentById(R.id.f_layout_search);

                    Fragment mainPageFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.flContainer);
                    // Fetched together with the other two lookups, before any of the removals is
                    // committed.
                    Fragment clubFragment = childFragmentManager.findFragmentById(R.id.frame_layout_search_margin);
                    if (firstPageFragment != null) {
                        childFragmentManager
                                .beginTransaction()
                                .remove(firstPageFragment)
                                .commit();
                    }


                    if (mainPageFragment != null) {
                        getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .remove(mainPageFragment)
                                .commit();
                    }

                    subMenuHeader.setVisibility(View.GONE);

                    if (clubFragment != null) {
                        childFragmentManager.beginTransaction().remove(clubFragment).commit();
                    }
                    menuContainer.setVisibility(View.VISIBLE);


                });

            } catch (Exception e) {
                // Exceptions from the transactions are printed and swallowed.
                e.printStackTrace();
            }


        });
    }

    /**
     * Binds the screen and runs the search once per view creation. Order matters here. The empty
     * messages are hidden before showSearchResults, so only an empty query reveals them.
     * childFragmentManager, subMenuHeader and headerText are set before any grid listener can
     * fire.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cast to RelativeLayout, so fragment_search needs a RelativeLayout
        // root.
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_search, container, false);
        // ButterKnife fills the annotated view fields here. emptyMenuText and emptySubMenuText are
        // used right after, so they must be bound by this call.
        ButterKnife.inject(this, rootView);

        // The host must be an AppCompatActivity with a support action bar. The home button gets
        // the custom menu icon, and the title is cleared.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");


        // Both empty messages start hidden. The loaders make one visible only when its query
        // returns no rows.
        emptyMenuText.setVisibility(View.GONE);
        emptySubMenuText.setVisibility(View.GONE);
        // Taken here so that every later page transaction uses this fragment's child manager.
        childFragmentManager = getChildFragmentManager();
        // Found by id rather than through the injected fields. The header stays hidden until a
        // page opens.
        subMenuHeader = (RelativeLayout) rootView.findViewById(R.id.r_layout_search_subMenu_header);
        headerText = (TextView) rootView.findViewById(R.id.text_search_subMenu_header);
        subMenuHeader.setVisibility(View.GONE);
        // Must be set before showSearchResults, because all four queries read it.
        searchKeyword = Application.getSessionTokenTrimmed();
        // Loads both grids and installs their listeners for the current operator.
        showSearchResults();
        DrawerMainPageFragment.hideTabIndicator();
        // Stored so that onResume reports this screen through Application.trackScreen.
        Application.setRbtSelection("Search_Fragment");
        return rootView;
    }

    /**
     * Asks the club service for the membership status of the given user type, phone number and
     * operator. The answer arrives through Retrofit callbacks, and the calling tap does not wait
     * for it. The reply only updates Application state or shows a dialog, so the user reaches a
     * club page on a later tap.
     */
    private void sendRequest(String userType, String phoneNum, String operatorName) {

        // The callback object is built first and kept in requestCallback, and each call overwrites
        // the previous one.
        requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response rawResponse) {
                // Branches on the reply's return code as a string, so both 0 and 193 take the
                // first branch.
                switch (model.getReturnCode()) {
                    case "0":
                    case "193":
                        // The member value from the reply is stored with setCallForwarding. The
                        // survey flag is then set, which lets later club taps build their pages.
                        Application.setCallForwarding(model.getData().getMember());
                        Application.setSurveyShown(true);
                        break;
                    case "-614":
                    case "-641":
                        // Codes -614 and -641 log out with the reply's message, and the survey
                        // flag stays unset.
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        // Any other code shows the reply's message in an info dialog, and the flag
                        // stays unset, so the next club tap sends another request.
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
                // The PIN-verified flag is cleared after every reply, whatever the code.
                Application.setPinVerified(false);

            }

            @Override
            protected void handleFailure(RetrofitError error) {
                Application.setPinVerified(false);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };

        // The request goes through the shared REST client's club service, with the callback
        // handling the result.
        Application.getRestClient().getClubService().getClubMembershipStatus(userType, phoneNum, operatorName, requestCallback);

    }

    @Override
    public void onResume() {
        // The superclass runs first, then this screen is reported.
        super.onResume();

        // Reports Application.rbtSelection, which onCreateView sets to Search_Fragment, each time
        // the fragment resumes, including returns from LockSettingActivity.
        Application.trackScreen(Application.rbtSelection);
    }
}
