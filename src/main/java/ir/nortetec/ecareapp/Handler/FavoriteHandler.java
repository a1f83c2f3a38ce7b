/*
 * Turns a short page key into the screen it stands for, and stores a favorite entry unless one
 * with the same page key already exists. getFragmentForKey holds no state; it builds or obtains a
 * BaseFragment on each call by matching the key against string literals. The key families are
 * "b…", "a…" and two "c…" keys, and any other key yields null. A group of "a…" keys also yields
 * null unless Application.getSurveyShown() is true at call time. saveFavorite looks up existing
 * favorites by page through DataBaseUtils before saving, and reports the outcome with a long
 * Toast.
 */
package ir.nortetec.ecareapp.Handler;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import ir.nortetec.ecareapp.App.Application;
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
import ir.nortetec.ecareapp.Fragments.OtherFragments.NotificationFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.WebViewFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.MyProfileFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileChangeCustomPasswordFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileChangeSecondPassword;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileGetImsiInformationFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileGetSimInfoFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileGetUserPhonenumbersFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileResetSecondPasswordFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileSecondPasswordHelpFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.SecondPassword.ProfileSecondPasswordActivateFragment;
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
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceAllFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceCategoryRbtFragment;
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
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Storage.Model.Fave2Db;
import ir.nortetec.ecareapp.Utils.DataBaseUtils;

/**
 * Holds only static methods and no fields, so callers use it without an instance, and both methods
 * are keyed by the same page string.
 */
public class FavoriteHandler {

    /**
     * Returns null in two cases: the key matches no case, or it is a survey-gated key while
     * getSurveyShown() is false. Callers cannot tell these two cases apart and must handle null
     * either way.
     */
    @Nullable
    public static BaseFragment getFragmentForKey(String page) {

        // A Java switch on a String throws NullPointerException when page is null, so callers must
        // pass a non-null key. Matching uses equals, so it is case-sensitive: "b1" matches but
        // "B1" falls through to the final return null.
        switch (page) {

            //region billing
            case "b1":
                // Billing keys run from "b1" to "b28" with gaps; "b10", "b18" to "b24" and any
                // unlisted number fall through to null. Several factories here receive false as
                // their only argument, while the others are built with their no-argument
                // constructor.
                return BillingGetEndDureBillFragment.newInstance(false);
            case "b2":
                return BillingGetBetweenDureBillFragment.newInstance(false);
            case "b3":
                return new BillingSaveSummaryCdrPostPaidFragment();
            case "b4":
                return new BillingSaveCdrPostPaidFragment();
            case "b5":
                return new BillingGetUserCreditFragment();
            case "b6":
                return new BillingActivatePaymentGiftFragment();
            case "b7":
                return new BillingTransferCreditFragment();
            case "b8":
                return new BillingGetNoBillPrintStatusFragment();
            case "b9":
                return BillingAddCreditFragment.newInstance(false);
            case "b11":
                return BillingBuyChargeCardFragment.newInstance(false);
            case "b12":
                return new BillingRechargeHistoryFragment();
            case "b13":
                return new BillingCallRequestFragment();
            case "b14":
                return new BillingCreditRequestFragment();
            case "b15":
                return new BillingRegisterInstallmentFragment();
            case "b16":
                return new BillingGetInstallmentListFragment();
            case "b17":
                return new BillingExitFromBlackListFragment();
            case "b25":
                return new BillingSaveCdrPrePaidFragment();
            case "b26":
                return new BillingSaveSummaryCdrPrePaidFragment();
            case "b27":
                return new BillingBuyServiceHistoryFragment();
            case "b28":
                return new BillingBillPayHistoryFragment();
            //endregion

            case "a1":
                return new ServiceActivateNotrinoFragment();
            case "a2":
                return ServiceBuyNotrinoPackageFragment.newInstance(false);
            case "a3":
                return ServiceGetDataPackageUsageFragment.newInstance(false);
            case "a4":
                return new ServiceMapFragment();
            case "a5":
                return new ServiceSearchRbtFragment();
            case "a6":
                return new ServiceLastRbtFragment();
            case "a7":
                return new ServiceTopRbtFragment();
            case "a8":
                return new ServiceAllFragment();
            case "a9":
                // Keys "a9" to "a19" all open the same category fragment type and differ only in
                // the fixed code string handed to newInstance. For example, "a9" passes "20000"
                // and "a19" passes "130000". The string is passed through unchanged, so changing a
                // literal here changes which category that favorite opens.
                return ServiceCategoryRbtFragment.newInstance("20000");
            case "a10":
                return ServiceCategoryRbtFragment.newInstance("30000");
            case "a11":
                return ServiceCategoryRbtFragment.newInstance("50000");
            case "a12":
                return ServiceCategoryRbtFragment.newInstance("60000");
            case "a13":
                return ServiceCategoryRbtFragment.newInstance("70000");
            case "a14":
                return ServiceCategoryRbtFragment.newInstance("80000");
            case "a15":
                return ServiceCategoryRbtFragment.newInstance("90000");
            case "a16":
                return ServiceCategoryRbtFragment.newInstance("100000");
            case "a17":
                return ServiceCategoryRbtFragment.newInstance("110000");
            case "a18":
                return ServiceCategoryRbtFragment.newInstance("120000");
            case "a19":
                return ServiceCategoryRbtFragment.newInstance("130000");
            case "a20":
                return new ServiceVasFragment();
            case "a21":
                return NewServiceVasFragment.newInstance(false);
            case "a22":
                return new ServiceBuyDiscountPackageFragment();
            case "a23":
                return new ServiceActivateBirthdayGiftFragment();
            case "a25":
                // The flag is boxed explicitly with Boolean.valueOf here, while other cases such
                // as "b1" pass a plain false. Either form compiles against a Boolean or boolean
                // parameter through boxing or unboxing.
                return ServiceTalkRestrictionsFragment.newInstance(Boolean.valueOf(false));
            case "a26":
                return new ServiceHistoryFragment();
            case "a27":
                return new ServiceNotOperatorAdvertismentSmsFragment();
            case "a28":
                return new ServicePhoneTrackingFragment();
            case "a29":
                return new ServiceChangeSimFragment();
            case "a30":
                return ServiceConnectDisconnectSimFragment.newInstance(Boolean.valueOf(false));
            case "a31":
                return new ServiceUSSDFragment();
            case "a33":
                return new ServiceCheck3G4GSupportFragment();
            case "a34":
                return new ServiceGetPostDataUsageSummaryFragment();
            case "a35":
                return new ServiceGetPostDetailedDataUsageFragment();
            case "a37":
                return ServiceVoiceMessageFragment.newInstance(Boolean.valueOf(false));
            case "a38":
                return new SupportCommonQuestionsFragment();
            case "a41":
                return SupportServiceCenterFragment.newInstance(false);
            case "a43":
                return new SupportCallBackFragment();
            case "a44":
                return SupportSurveyFragment.newInstance(Boolean.valueOf(false));
            case "a46":
                return new SupportCommentsAndSuggestionsFragment();
            case "a47":
                return MyProfileFragment.newInstance(Boolean.valueOf(false));
            case "a50":
                return ProfileChangeCustomPasswordFragment.newInstance(Boolean.valueOf(false));
            case "a51":
                // This factory and the two at "a55" and "a56" take two flags, always false then
                // true in this method, in the same order.
                return ProfileChangeSecondPassword.newInstance(Boolean.valueOf(false), Boolean.valueOf(true));
            case "a52":
                return ProfileGetImsiInformationFragment.newInstance(Boolean.valueOf(false));
            case "a53":
                return ProfileGetSimInfoFragment.newInstance(Boolean.valueOf(false));
            case "a54":
                return ProfileGetUserPhonenumbersFragment.newInstance(Boolean.valueOf(false));
            case "a55":
                return ProfileResetSecondPasswordFragment.newInstance(Boolean.valueOf(false), Boolean.valueOf(true));
            case "a56":
                return ProfileSecondPasswordHelpFragment.newInstance(Boolean.valueOf(false), Boolean.valueOf(true));
            case "a57":
                return NotificationFragment.newInstance(Boolean.valueOf(false));
            case "a58":
                // Keys "a58", "a59" and "a60" reuse one web view fragment type, differing only in
                // the fixed address string passed first. Changing where one of these favorites
                // opens means editing only that literal.
                return WebViewFragment.newInstance("http://speedtest.operator.example/", Boolean.valueOf(false));
            case "a59":
                return WebViewFragment.newInstance("https://onlinesupport.operator.example:8443/csp-magent-client/index2.jsp", Boolean.valueOf(false));
            case "a60":
                return WebViewFragment.newInstance("https://www.jiring.ir/fa/cashin", Boolean.valueOf(false));
            case "a61":
                return SupportRegisterAndTrackTTRequestFragment.newInstance(Boolean.valueOf(false));
            case "a63":
                // Club screens under "a63" and "a83" to "a88" are returned only while
                // Application.getSurveyShown() is true; otherwise the method returns null exactly
                // as for an unknown key. The check runs on each call, so the same key can give
                // different results at different times.
                if (Application.getSurveyShown())
                    return new ClubFragment();
                else
                    return null;
            case "a64":
                return new ServiceDiscountAccompanimentFragment();
            case "a65":
                return new ServiceInternetAccompanimentFragment();
            case "a66":
                return new SupportResendIntoGift();
            case "a67":
                // Keys "a67" to "a71" extend the category family started at "a9", again passing a
                // fixed code string; for example "a67" passes "40100".
                return ServiceCategoryRbtFragment.newInstance("40100");
            case "a68":
                return ServiceCategoryRbtFragment.newInstance("40000");
            case "a69":
                return ServiceCategoryRbtFragment.newInstance("150000");
            case "a70":
                return ServiceCategoryRbtFragment.newInstance("140000");
            case "a71":
                return ServiceCategoryRbtFragment.newInstance("100499");
            case "a73":
                return new ServiceGetPreDataUsageSummaryFragment();
            case "a74":
                // "a74" builds the same fragment type as "a35", so both keys open the same screen.
                // "a73", just above, opens the pre-usage summary instead.
                return new ServiceGetPostDetailedDataUsageFragment();
            case "a75":
                return new ServicesHelpSmsFragment();
            case "a76":
                return new ServiceOperatorAdvertismentSmsFragment();
            case "a77":
                // Unlike the other web view keys, this one passes the short literal "dts" rather
                // than a full address. The fragment receives that string exactly as written here.
                return WebViewFragment.newInstance("dts", Boolean.valueOf(false));
            case "a78":
                return ServiceVasHistory.newInstance(false);
            case "a79":
                return new ServiceMonthlyCallPackagesFragment();
            case "a80":
                return ServiceReportMonthlyCallPackageFragment.newInstance(Boolean.valueOf(false));
            case "a81":
                return new ServiceBuyMixedPackageFragment();
            case "a82":
                return new ServiceReportMixedPackageFragment();
            case "a83":
                if (Application.getSurveyShown())
                    return new ClubHelpFragment();
                else
                    return null;
            case "a84":
                if (Application.getSurveyShown())
                    return new ClubLotteryFragment();
                else
                    return null;
            case "a85":
                if (Application.getSurveyShown())
                    return ClubGiftDetailsFragment.newInstance(0, true, null);
                else
                    return null;
            case "a86":
                if (Application.getSurveyShown())
                    return new ClubGiveScoreFragment();
                else
                    return null;
            case "a87":
                if (Application.getSurveyShown())
                    return ClubMyGiftsFragment.newInstance(true);
                else
                    return null;
            case "a88":
                if (Application.getSurveyShown())
                    return new ClubScoreDetailsFragment();
                else
                    return null;
            case "a89":
                return new ServiceBuyRoamingPackageFragment();
            case "a90":
                return ServiceReportRoamingPackageFragment.newInstance(false);
            case "a91":
                // This is the only factory in the method called with no arguments.
                return ServiceActivateRoamingFragment.newInstance();
            case "a92":
                return new ServiceBuySharedDataPackageFragment();
            case "a93":
                return new ServiceReportSharedDataPackageFragment();
            case "a94":
                return ServiceReportCallUsageFragment.newInstance(false);
            case "a95":
                return ServiceReportSmsUsageFragment.newInstance(false);
            case "a96":
                return new SupportFollowUpComplaintsFragment();
            case "a97":
                return new ServiceMessageAccompanimentFragment();

            case "c1":
                // The "c" keys are matched like the others; "c1" passes false then true, the
                // reverse of the order used at "a51".
                return ProfileSecondPasswordActivateFragment.newInstance(false, true);
            case "c2":
                // This case returns the lottery fragment without calling getSurveyShown(), so it
                // never yields null.
                return new ClubLotteryFragment();

        }

        // Reached for every key without a case, including the numbering gaps such as "a24", "a32"
        // and "b10".
        return null;

    }

    /**
     * Stores at most one favorite per page value. Title, simTypeTitle and goToSummary are only
     * used when a new entry is created; they never update an existing one. The context is used
     * only to look up strings and show the Toasts.
     */
    public static void saveFavorite(Context context, String title, String page, String simTypeTitle, boolean goToSummary) {
        // Uniqueness is decided by page alone. Two calls with the same page but different titles
        // save only the first; the second call shows the "already exists" message.
        if (DataBaseUtils.findFavesByPage(page).isEmpty()) {
            // The constructor receives the four values in the order title, page, simTypeTitle,
            // goToSummary; keep this order if the signature of either side changes.
            Fave2Db fave = new Fave2Db(title, page, simTypeTitle, goToSummary);
            // The record is saved before the Toast is shown. If save throws, the success message
            // never appears and the exception reaches the caller.
            fave.save();
            // R.string.fave_saved is resolved through the passed context on each call, so the text
            // follows that context's current locale.
            Toast.makeText(context, context.getResources().getString(R.string.fave_saved), Toast.LENGTH_LONG).show();
        } else {
            // Shown when at least one favorite with this page already exists; nothing is written
            // in this branch.
            Toast.makeText(context, context.getResources().getString(R.string.fave_exist), Toast.LENGTH_LONG).show();
        }

    }


}
