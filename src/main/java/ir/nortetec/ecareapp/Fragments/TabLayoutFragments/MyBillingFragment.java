/*
 * Shows a billing menu as an icon grid and opens billing screens from it, choosing between a
 * Post-Paid and a Pre-Paid layout from Application.getUserType(). A grid tap waits briefly, then
 * goes through openMenuItem or openSubMenuItem to a show* method. That method either refills the
 * same grid as a two- or three-entry sub-menu or calls showFragmentByIndex, which swaps a child
 * fragment into R.id.f_layout_my_billing and rebinds the sub-menu header as a back control. All of
 * this runs through static fields (views, title and icon lists, host activity), so onCreateView
 * must run before any static entry point is used. The header's text doubles as a marker of the
 * current level when the user goes back.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.Adapter.GridviewAdapter;
import ir.nortetec.ecareapp.Adapter.SubMenuGridviewAdapter;
import ir.nortetec.ecareapp.Adapter.SubMenuWithBadgeGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingActivatePaymentGiftFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingAddCreditFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBillPayHistoryFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBuyChargeCardFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBuyServiceHistoryFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingCallRequestFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingCreditRequestFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingEmergencyUmbrellaFragment;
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
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.WebViewFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Fetch;

import java.util.ArrayList;

/**
 * Every menu method is static and works on the view, list and activity references kept in static
 * fields, so only one set of billing views is live at a time: the one from the latest
 * onCreateView.
 */
@Deprecated
public class MyBillingFragment extends BaseFragment {

    /**
     * Header row shown above the grid while a sub-menu or child screen is open, and hidden again
     * when a top-level menu loads; its click listener is the back action and is replaced by
     * setSubMenuClickListener and by each showFragmentByIndex call.
     */
    protected static RelativeLayout subMenuHeader;

    /**
     * Label inside the sub-menu header; besides showing the section name, its current text is read
     * in the back handler of showFragmentByIndex to decide whether to return to a parent sub-menu
     * or to the main grid.
     */
    protected static TextView headerText;

    /**
     * The single GridView reused for the main menu and every sub-menu; each level swaps its
     * adapter and item click listener rather than inflating a new view.
     */
    protected static GridView billingGrid;

    /**
     * Adapter used only by the charge-card sub-menus, built over fresh title and icon lists in
     * prepareSubMenuWithBadge.
     */
    private static SubMenuWithBadgeGridviewAdapter subMenuBadgeAdapter;


    /**
     * Activity captured in onCreateView; used for string resources, for the support
     * FragmentManager in showFragmentByIndex, and as the context of grid adapters, so it must be
     * set before any menu is loaded.
     */
    static FragmentActivity hostActivity;
    /**
     * Set to true in onCreateView so the onResume that directly follows view creation skips the
     * screen-tracking call; onResume clears it, so later resumes do track.
     */
    private boolean skipResume=false;

    /**
     * Drawable resource ids shown by the current grid, kept in the same order as titles; each load
     * or sub-menu preparation replaces the list object rather than clearing it.
     */
    private static ArrayList<Integer> icons;
    /**
     * Labels shown by the current grid; the index of an entry is the position number the click
     * handlers switch on, so order here decides which screen a tap opens.
     */
    private static ArrayList<String> titles;
    /**
     * Support FragmentManager of the host activity, stored in onCreateView and used by onPause to
     * pop the back stack.
     */
    static FragmentManager fragmentManager;
    private static SubMenuGridviewAdapter subMenuAdapter;
    private static GridviewAdapter gridAdapter;

    /**
     * Turns the grid into an empty sub-menu: it animates the grid and header, shows the header,
     * and installs new empty titles and icons lists in an adapter. Callers that need entries (the
     * CDR, installment and emergency-umbrella paths) append them to these same list objects after
     * this call and set their own item listener.
     */
    private static void prepareSubMenu(FragmentActivity activity) {
        // Both animations last 350 ms; the header is made visible after the animation call so its
        // landing effect starts from the new state.
        YoYo.with(Techniques.ZoomIn).duration(350).playOn(billingGrid);
        YoYo.with(Techniques.Landing).duration(350).playOn(subMenuHeader);
        subMenuHeader.setVisibility(View.VISIBLE);
        titles = new ArrayList<>();
        icons = new ArrayList<>();
        subMenuAdapter = new SubMenuGridviewAdapter(activity, titles, icons, false);
        billingGrid.setAdapter(subMenuAdapter);

    }

    /**
     * Same as prepareSubMenu but with the badge-capable adapter; only the charge-card sub-menus
     * use it, and they append their entries to the fresh lists right after.
     */
    private static void prepareSubMenuWithBadge(FragmentActivity activity) {
        YoYo.with(Techniques.ZoomIn).duration(350).playOn(billingGrid);
        YoYo.with(Techniques.Landing).duration(350).playOn(subMenuHeader);
        subMenuHeader.setVisibility(View.VISIBLE);
        titles = new ArrayList<>();
        icons = new ArrayList<>();
        subMenuBadgeAdapter = new SubMenuWithBadgeGridviewAdapter(activity, titles, icons);
        billingGrid.setAdapter(subMenuBadgeAdapter);

    }


    /**
     * Maps a post-paid main-grid position (0–11) to its show* method, in the same order as the
     * titles built by loadPostPaidMenu; any other position does nothing. The back handler in
     * showFragmentByIndex also calls it directly, for example with 3 to reopen the CDR sub-menu or
     * 5 for the installment one.
     */
    private static void openMenuItem(FragmentActivity fragmentActivity, int position) {
        switch (position) {
            case 0:
                showEndDureBill(fragmentActivity);
                break;
            case 1:
                showBetweenDureBill(fragmentActivity);
                break;
            case 2:
                showPayHistory(fragmentActivity);
                break;
            case 3:
                showPostPaidCdr(fragmentActivity);
                break;
            case 4:
                showPaymentGift(fragmentActivity);
                break;
            case 5:
                showPostPaidInstallment(fragmentActivity);
                break;
            case 6:
                showAddCredit(fragmentActivity);
                break;
            case 7:
                showNoPrintBill(fragmentActivity);
                break;
            case 8:
                showPostPaidTransfer(fragmentActivity);
                break;
            case 9:
                showPostPaidChargeCard(fragmentActivity);
                break;
            case 10:
                showBuyServiceHistory(fragmentActivity);
                break;
            case 11:
                showJiringBill(fragmentActivity);
                break;
        }
    }

    /**
     * The order matters here: showFragmentByIndex sets its own header listener first,
     * prepareSubMenu then empties the grid and shows the header, and the final setText gives the
     * header the section title that the back handler later compares against.
     */
    public static void showEndDureBill(FragmentActivity fragmentActivity) {
        showFragmentByIndex(0);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_end_dure));
    }

    /**
     * Maps a pre-paid main-grid position (0–6) to its show* method; positions outside that range
     * are ignored. The pre-paid branch of the back handler reuses it with 1, 2, 3 or 6 to return
     * to a parent sub-menu.
     */
    private static void openSubMenuItem(FragmentActivity fragmentActivity, int position) {
        switch (position) {
            case 0:
                showGetUserCredit(fragmentActivity);
                break;
            case 1:
                showPrePaidChargeCard(fragmentActivity);
                break;
            case 2:
                showPrePaidTransfer(fragmentActivity);
                break;
            case 3:
                showPrePaidCdr(fragmentActivity);
                break;
            case 4:
                showJiringBillFromPrePaid(fragmentActivity);
                break;
            case 5:
                showExitBlackList(fragmentActivity);
                break;
            case 6:
                showEmergencyUmbrella(fragmentActivity);
                break;
        }
    }

    /**
     * Central dispatcher for child screens. It picks a fragment by index x, sometimes sets the
     * header label, and commits a replace into R.id.f_layout_my_billing on the host activity's
     * manager. It then rebinds the header click so that "back" knows which screen was open.
     * Indices 13, 19 and 30–33 create no fragment and only set the header to the second-password
     * prompt; callers choose them when Application.getSecondPassword() returns an empty string.
     */
    public static void showFragmentByIndex(int x) {
        // Always false here; it is passed to every newInstance factory below, so fragments opened
        // through this dispatcher are created with a false sub-menu flag.
        Boolean isSubMenu = false;
        BaseFragment newFragment = null;
        switch (x) {
            case 0:
                newFragment = BillingGetEndDureBillFragment.newInstance(isSubMenu);
                break;
            case 2:
                newFragment = BillingGetBetweenDureBillFragment.newInstance(isSubMenu);
                break;
            case 4:
                // Cases 4, 10, 17, 22, 23 and 27 set their header label here because their callers
                // do not set one afterwards; the back handler compares against these labels.
                headerText.setText(hostActivity.getResources().getString(R.string.billing_save_cdr));
                newFragment = new BillingSaveCdrPostPaidFragment();
                break;
            case 5:
                newFragment = new BillingSaveSummaryCdrPostPaidFragment();
                break;
            case 6:
                newFragment = new BillingGetUserCreditFragment();
                break;
            case 8:
                newFragment = WebViewFragment.newInstance("https://www.jiring.ir/fa/cashin", isSubMenu);
                break;
            case 9:
                newFragment = new BillingActivatePaymentGiftFragment();
                break;
            case 10:
                headerText.setText(hostActivity.getResources().getString(R.string.billing_transfer));
                newFragment = new BillingTransferCreditFragment();
                break;
            case 11:
                newFragment = new BillingGetNoBillPrintStatusFragment();
                break;
            case 12:
                newFragment = BillingAddCreditFragment.newInstance(isSubMenu);
                break;
            case 14:
                newFragment = new BillingBillPayHistoryFragment();
                break;
            case 15:
                newFragment = new BillingRegisterInstallmentFragment();
                break;
            case 16:
                newFragment = new BillingBuyServiceHistoryFragment();
                break;
            case 17:
                headerText.setText(hostActivity.getResources().getString(R.string.billing_emergency_call));
                newFragment = new BillingEmergencyUmbrellaFragment();
                break;
            case 18:
                newFragment = new BillingExitFromBlackListFragment();
                break;
            case 13:
            case 19:
            case 30:
            case 31:
            case 32:
            case 33:
                // The text is set from a resource id directly instead of via
                // hostActivity.getResources(); the effect is the same label. These six indices
                // share one branch.
                headerText.setText(R.string.profile_check_second_pass);
                break;
            case 20:
                newFragment = BillingBuyChargeCardFragment.newInstance(isSubMenu);
                break;
            case 21:
                newFragment = new BillingRechargeHistoryFragment();
                break;
            case 22:
                headerText.setText(hostActivity.getResources().getString(R.string.billing_call_request));
                newFragment = new BillingCallRequestFragment();
                break;
            case 23:
                headerText.setText(hostActivity.getResources().getString(R.string.billing_credit_request));
                newFragment = new BillingCreditRequestFragment();
                break;
            case 24:
                newFragment = new BillingGetInstallmentListFragment();
                break;
            case 27:
                headerText.setText(hostActivity.getResources().getString(R.string.billing_save_cdr));
                newFragment = new BillingSaveCdrPrePaidFragment();
                break;
            case 28:
                newFragment = new BillingSaveSummaryCdrPrePaidFragment();
                break;
        }
        // A fresh local manager is taken from hostActivity on every call; the click listener below
        // captures it together with x, so each call produces a listener tied to that one index.
        FragmentManager fm = hostActivity.getSupportFragmentManager();
        // commit() schedules the replace asynchronously; it does not add the transaction to the
        // back stack, so going back from the child screen is handled by the header listener below,
        // not by the system back stack.
        fm.beginTransaction().replace(R.id.f_layout_my_billing, newFragment).commit();
        // This replaces any earlier header listener, including the simple one from
        // setSubMenuClickListener, so the last opened index decides what the header does.
        subMenuHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up whatever fragment now sits in the billing container; if none is
                // attached, the else branch simply reloads the user's main grid.
                Fragment fragmentPurchaseInstallment = fm.findFragmentById(R.id.f_layout_my_billing);

                if (fragmentPurchaseInstallment != null && fragmentPurchaseInstallment.isAdded()) {
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    // The child screen is removed first, and only then does the code decide where
                    // to land, so every path below starts with an empty container.
                    fragmentTransaction.remove(fragmentPurchaseInstallment).commit();
                    // The user type string is checked against exactly "Pre-Paid" and "Post-Paid";
                    // any other value removes the fragment and leaves the grid as it was.
                    switch (Application.getUserType()) {
                        case "Pre-Paid":
                            // Pattern for each Pre-Paid index: if the header does not yet show the
                            // parent section title, reopen that parent sub-menu and stop. If it
                            // already shows it, fall through to the main pre-paid grid. Example: x
                            // = 27 after a pre-paid full-CDR screen; the header reads
                            // billing_save_cdr, not billing_cdr, so openSubMenuItem(…, 3) reopens
                            // the CDR sub-menu. A later header tap that finds the header equal to
                            // billing_cdr goes to the main grid.
                            switch (x) {
                                case 0:
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    break;
                                case 4:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_cdr))) {
                                        openSubMenuItem(hostActivity, 2);
                                        return;
                                    }
                                    break;
                                case 5:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_cdr))) {
                                        openSubMenuItem(hostActivity, 2);
                                        return;
                                    }
                                    break;
                                case 6:
                                    break;
                                case 7:
                                    break;
                                case 8:
                                    break;
                                case 9:
                                    break;
                                case 10:
                                    break;
                                case 11:
                                    break;
                                case 12:
                                    break;
                                case 13:
                                    break;
                                case 14:
                                    break;
                                case 15:
                                    break;
                                case 16:
                                    break;
                                case 17:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_emergency_umberlla))) {
                                        openSubMenuItem(hostActivity, 6);
                                        return;
                                    }
                                    break;
                                case 18:
                                    break;
                                case 19:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_cdr))) {
                                        openSubMenuItem(hostActivity, 3);
                                        return;
                                    }
                                    break;
                                case 20:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_chrage_card))) {
                                        openSubMenuItem(hostActivity, 1);
                                        return;
                                    }
                                    break;
                                case 21:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_chrage_card))) {
                                        openSubMenuItem(hostActivity, 1);
                                        return;
                                    }
                                    break;
                                case 22:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_emergency_umberlla))) {
                                        openSubMenuItem(hostActivity, 6);
                                        return;
                                    }
                                    break;
                                case 23:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_emergency_umberlla))) {
                                        openSubMenuItem(hostActivity, 6);
                                        return;
                                    }
                                    break;
                                case 25:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_chrage_card))) {
                                        openSubMenuItem(hostActivity, 1);
                                        return;
                                    }
                                    break;
                                case 26:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_chrage_card))) {
                                        openSubMenuItem(hostActivity, 1);
                                        return;
                                    }
                                    break;
                                case 27:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_cdr))) {
                                        openSubMenuItem(hostActivity, 3);
                                        return;
                                    }
                                    break;
                                case 28:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_cdr))) {
                                        openSubMenuItem(hostActivity, 3);
                                        return;
                                    }
                                    break;
                                // Index 29 has an extra state: while
                                // Application.isPinEntryPending() is true, a header tap re-shows
                                // index 29 and clears the flag instead of leaving. The flag is
                                // cleared after showFragmentByIndex(29) runs, so that call still
                                // runs its switch with the flag set. Once the flag is false, the
                                // normal charge-card parent check applies.
                                case 29:
                                    if (!Application.isPinEntryPending()) {
                                        if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_chrage_card))) {
                                            openSubMenuItem(hostActivity, 1);
                                            return;
                                        }
                                        break;
                                    } else {
                                        showFragmentByIndex(29);
                                        Application.setPinEntryPending(false);
                                        return;
                                    }
                                case 30:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_emergency_umberlla))) {
                                        openSubMenuItem(hostActivity, 6);
                                        return;
                                    }
                                    break;
                                case 31:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_emergency_umberlla))) {
                                        openSubMenuItem(hostActivity, 6);
                                        return;
                                    }
                                    break;
                                case 32:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_emergency_umberlla))) {
                                        openSubMenuItem(hostActivity, 6);
                                        return;
                                    }
                                    break;
                                case 33:
                                    break;
                                // Indices not listed for Pre-Paid (for example 24) stop here,
                                // after the fragment was removed, without reloading any grid.
                                default:
                                    return;
                            }

                            // Reached when the header already showed the parent title or the index
                            // has no parent; the two calls must stay in this order because
                            // showPrePaidGrid builds its adapter from the lists loadPrePaidMenu
                            // just filled.
                            loadPrePaidMenu();
                            showPrePaidGrid();
                            break;
                        case "Post-Paid":

                            // Post-Paid uses the same header-title check but with openMenuItem
                            // positions: 3 for the CDR sub-menu (indices 4, 5, 13), 5 for
                            // installments (15, 24) and 9 for charge cards (20).
                            switch (x) {
                                case 13:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_cdr))) {
                                        openMenuItem(hostActivity, 3);
                                        return;
                                    }
                                    break;
                                // Index 19 always reopens the CDR sub-menu and never reaches the
                                // main grid from here, unlike index 13, which checks the header
                                // first.
                                case 19:
                                    openMenuItem(hostActivity, 3);
                                    return;
                                case 0:
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    break;
                                case 4:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_cdr))) {
                                        openMenuItem(hostActivity, 3);
                                        return;
                                    }
                                    break;
                                case 5:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_cdr))) {
                                        openMenuItem(hostActivity, 3);
                                        return;
                                    }
                                    break;
                                case 6:
                                    break;
                                case 7:
                                    break;
                                case 8:
                                    break;
                                case 9:
                                    break;
                                case 10:
                                    break;
                                case 11:
                                    break;
                                case 33:
                                    break;
                                case 12:
                                    break;
                                case 14:
                                    break;
                                case 24:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_installment))) {
                                        openMenuItem(hostActivity, 5);
                                        return;
                                    }
                                    break;
                                case 15:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_installment))) {
                                        openMenuItem(hostActivity, 5);
                                        return;
                                    }
                                    break;
                                case 16:
                                    break;
                                case 17:
                                    break;
                                case 18:
                                    break;
                                case 21:
                                    break;
                                case 20:
                                    if (!headerText.getText().toString().equals(hostActivity.getResources().getString(R.string.billing_chrage_card))) {
                                        openMenuItem(hostActivity, 9);
                                        return;
                                    }
                                    break;
                                // Post-Paid indices not listed (for example 17, 22 or 27) leave
                                // the grid untouched after removing the fragment.
                                default:
                                    return;
                            }
                            loadPostPaidMenu();
                            showPostPaidGrid();
                            break;
                    }


                } else {
                    // No attached child fragment means the user is on a sub-menu grid, so a header
                    // tap goes straight to the top-level menu for the user type.
                    switch (Application.getUserType()) {
                        case "Post-Paid":
                            loadPostPaidMenu();
                            showPostPaidGrid();
                            break;
                        case "Pre-Paid":
                            loadPrePaidMenu();
                            showPrePaidGrid();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Index 2 is used here, not 1; the dispatcher has no case 1, and index 2 maps to the
     * between-period bill fragment.
     */
    public static void showBetweenDureBill(FragmentActivity fragmentActivity) {
        showFragmentByIndex(2);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_between_dure));
    }

    /**
     * Default header action installed in onCreateView: reload the top-level grid for the user
     * type. It stays in effect for sub-menus opened without showFragmentByIndex (for example the
     * CDR, installment and emergency-umbrella sub-menus). It is replaced once any child screen is
     * opened.
     */
    private static void setSubMenuClickListener() {

        subMenuHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (Application.getUserType()) {
                    case "Post-Paid":
                        loadPostPaidMenu();
                        showPostPaidGrid();
                        break;
                    case "Pre-Paid":
                        loadPrePaidMenu();
                        showPrePaidGrid();

                        break;
                }
            }
        });
    }

    /**
     * Opens index 16 and labels the header with the service-history title, which the Post-Paid
     * back handler treats as a leaf: index 16 falls through to the main grid on the first header
     * tap.
     */
    public static void showBuyServiceHistory(FragmentActivity fragmentActivity) {
        showFragmentByIndex(16);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_buy_service_history));
    }

    /**
     * Rebuilds the twelve post-paid entries. Titles and icons are appended in parallel, so entry i
     * of each list belongs to grid position i, and openMenuItem(i) opens it. The history icon is
     * used for both position 2 and position 10. This only fills the lists; the caller must follow
     * with showPostPaidGrid to put them on screen.
     */
    public static void loadPostPaidMenu() {
        // Hiding the header marks the return to the top level; prepareSubMenu makes it visible
        // again when a sub-menu opens.
        subMenuHeader.setVisibility(View.GONE);
        Application.trackScreen("MyBi_Fragment_post");
        titles = new ArrayList<>();
        titles.add(hostActivity.getResources().getString(R.string.billing_end_dure));
        titles.add(hostActivity.getResources().getString(R.string.billing_between_dure));
        titles.add(hostActivity.getResources().getString(R.string.billing_pay_history));
        titles.add(hostActivity.getResources().getString(R.string.billing_cdr));
        titles.add(hostActivity.getResources().getString(R.string.billing_payment_gift));
        titles.add(hostActivity.getResources().getString(R.string.billing_installment));
        titles.add(hostActivity.getResources().getString(R.string.billing_add_credit));
        titles.add(hostActivity.getResources().getString(R.string.billing_no_print_bill));
        titles.add(hostActivity.getResources().getString(R.string.billing_transfer));
        titles.add(hostActivity.getResources().getString(R.string.billing_chrage_card));
        titles.add(hostActivity.getResources().getString(R.string.billing_buy_service_history));
        titles.add(hostActivity.getResources().getString(R.string.billing_jiring));
        icons = new ArrayList<>();
        icons.add(R.drawable.ic_billing_get_end_dure_bill);
        icons.add(R.drawable.ic_billing_get_between_dure_bill);
        icons.add(R.drawable.ic_billing_history);
        icons.add(R.drawable.ic_billing_cdr);
        icons.add(R.drawable.ic_billing_activate_payment_gift);
        icons.add(R.drawable.ic_billing_installments);
        icons.add(R.drawable.ic_billing_add_credit);
        icons.add(R.drawable.ic_billing_get_no_bill_print_status);
        icons.add(R.drawable.ic_billing_transfer_credit);
        icons.add(R.drawable.ic_billing_charge);
        icons.add(R.drawable.ic_billing_history);
        icons.add(R.drawable.ic_billing_jiring);
        // After the menu is built, a data refresh is started only when the stored preferences
        // report that one is due.
        if (Application.getPreferences().shouldFetch())
            Fetch.refresh();
    }

    /**
     * Index 8 loads a WebViewFragment for an external page. The pre-paid path uses the identical
     * sequence through showJiringBillFromPrePaid.
     */
    private static void showJiringBill(FragmentActivity fragmentActivity) {
        showFragmentByIndex(8);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_jiring));
    }

    /**
     * Installs the post-paid top-level grid from the current titles and icons and wires taps to
     * openMenuItem. Each tap first plays a 250 ms zoom on the tapped item's icon, then acts after
     * a 250 ms delay so the animation is seen before the grid changes.
     */
    private static void showPostPaidGrid() {
        YoYo.with(Techniques.FadeInUp).duration(350).playOn(billingGrid);
        gridAdapter = new GridviewAdapter(hostActivity, titles, icons);
        billingGrid.setAdapter(gridAdapter);
        billingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // getChildAt indexes the visible child views, so it can return null; in that case
                // the tap skips the animation but still opens the item after the delay.
                View v = billingGrid.getChildAt(position);
                if (v != null) {
                    LinearLayout iconLayout = (LinearLayout) v.findViewById(R.id.l_layout_item_menu_icon);
                    YoYo.with(Techniques.ZoomIn).duration(250).playOn(iconLayout);

                }
                // The Handler is bound to the thread handling the click (the main thread), so the
                // delayed menu switch also runs there and may touch views.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // Positions 0–11 are passed through unchanged; any other position
                                // is ignored, matching the twelve entries of loadPostPaidMenu.
                                switch (position) {
                                    case 0:
                                        openMenuItem(hostActivity, 0);
                                        break;
                                    case 1:
                                        openMenuItem(hostActivity, 1);
                                        break;
                                    case 2:
                                        openMenuItem(hostActivity, 2);
                                        break;
                                    case 3:
                                        openMenuItem(hostActivity, 3);
                                        break;
                                    case 4:
                                        openMenuItem(hostActivity, 4);
                                        break;
                                    case 5:
                                        openMenuItem(hostActivity, 5);
                                        break;
                                    case 6:
                                        openMenuItem(hostActivity, 6);
                                        break;
                                    case 7:
                                        openMenuItem(hostActivity, 7);
                                        break;
                                    case 8:
                                        openMenuItem(hostActivity, 8);
                                        break;
                                    case 9:
                                        openMenuItem(hostActivity, 9);
                                        break;
                                    case 10:
                                        openMenuItem(hostActivity, 10);
                                        break;
                                    case 11:
                                        openMenuItem(hostActivity, 11);
                                        break;

                                }
                            }
                        }, 250);
            }
        });
    }

    /**
     * Index 14 opens the bill payment history; its back action from the Post-Paid handler goes
     * straight to the main grid.
     */
    public static void showPayHistory(FragmentActivity fragmentActivity) {
        showFragmentByIndex(14);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_pay_history));
    }

    /**
     * Rebuilds the seven pre-paid entries in parallel lists; grid position i is passed as i to
     * openSubMenuItem by showPrePaidGrid. It does not refresh data, unlike loadPostPaidMenu, and
     * it only fills the lists for showPrePaidGrid to display.
     */
    public static void loadPrePaidMenu() {
        subMenuHeader.setVisibility(View.GONE);
        Application.trackScreen("MyBi_Fragment_pre");
        titles = new ArrayList<>();
        titles.add(hostActivity.getResources().getString(R.string.billing_get_user_credit));
        titles.add(hostActivity.getResources().getString(R.string.billing_chrage_card));
        titles.add(hostActivity.getResources().getString(R.string.billing_transfer));
        titles.add(hostActivity.getResources().getString(R.string.billing_cdr));
        titles.add(hostActivity.getResources().getString(R.string.billing_jiring));
        titles.add(hostActivity.getResources().getString(R.string.billing_emergency_umberlla));
        titles.add(hostActivity.getResources().getString(R.string.billing_exit_black_list));
        icons = new ArrayList<>();
        icons.add(R.drawable.ic_mycharge_get_user_credit);
        icons.add(R.drawable.ic_mycharge_charge);
        icons.add(R.drawable.ic_billing_transfer_credit);
        icons.add(R.drawable.ic_mycharge_cdr);
        icons.add(R.drawable.ic_mycharge_jiring);
        icons.add(R.drawable.ic_mycharge_emergency_umbrella);
        icons.add(R.drawable.ic_mycharge_exit_from_black_list);
    }

    /**
     * Turns the grid into a two-entry CDR sub-menu without opening a fragment, so the header keeps
     * whichever listener was set last. Entry 0 opens the full CDR screen: index 4 when a second
     * password is stored, or index 13 (the second-password prompt) when getSecondPassword returns
     * an empty string. Entry 1 opens the summary CDR screen (index 5) and relabels the header.
     */
    public static void showPostPaidCdr(final FragmentActivity fragmentActivity) {
        prepareSubMenu(fragmentActivity);
        Application.trackScreen("MyBi_Fragment_post_billing_cdr");
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_cdr));
        billingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position) {
                    case 0:
                        showFragmentByIndex(Application.getSecondPassword().equals("") ? 13 : 4);
                        break;
                    case 1:
                        showFragmentByIndex(5);
                        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_save_summary_cdr));
                        break;
                }
            }
        });
        // These entries go into the lists that prepareSubMenu just handed to the grid adapter; if
        // prepareSubMenu ran after this, they would be lost because it replaces both lists.
        titles.add(fragmentActivity.getResources().getString(R.string.billing_save_cdr));
        titles.add(fragmentActivity.getResources().getString(R.string.billing_save_summary_cdr));
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);

    }

    /**
     * Pre-paid twin of showPostPaidGrid. It uses the same zoom on the tapped icon, but acts after
     * 150 ms instead of 250 ms, so the switch can start before the 250 ms animation ends.
     */
    private static void showPrePaidGrid() {
        YoYo.with(Techniques.FadeInUp).duration(350).playOn(billingGrid);
        gridAdapter = new GridviewAdapter(hostActivity, titles, icons);
        billingGrid.setAdapter(gridAdapter);
        billingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                View v = billingGrid.getChildAt(position);
                if (v != null) {
                    LinearLayout iconLayout = (LinearLayout) v.findViewById(R.id.l_layout_item_menu_icon);
                    YoYo.with(Techniques.ZoomIn).duration(250).playOn(iconLayout);

                }
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // Positions 0–6 go to openSubMenuItem with the same number; other
                                // positions are ignored.
                                switch (position) {
                                    case 0:
                                        openSubMenuItem(hostActivity, 0);
                                        break;
                                    case 1:
                                        openSubMenuItem(hostActivity, 1);
                                        break;
                                    case 2:
                                        openSubMenuItem(hostActivity, 2);
                                        break;
                                    case 3:
                                        openSubMenuItem(hostActivity, 3);
                                        break;
                                    case 4:
                                        openSubMenuItem(hostActivity, 4);
                                        break;
                                    case 5:
                                        openSubMenuItem(hostActivity, 5);
                                        break;
                                    case 6:
                                        openSubMenuItem(hostActivity, 6);
                                        break;
                                }
                            }
                        }, 150);
            }
        });
    }

    /**
     * Index 9 opens the payment-gift activation screen; the Post-Paid back handler sends it
     * directly to the main grid.
     */
    public static void showPaymentGift(FragmentActivity fragmentActivity) {
        showFragmentByIndex(9);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_payment_gift));
    }

    /**
     * Two-entry installment sub-menu. Entry 0 opens index 15 (register) and entry 1 opens index 24
     * (list). After showFragmentByIndex, prepareSubMenu and setText run so the header shows the
     * specific screen title rather than billing_installment. That is what lets the first header
     * tap return to this sub-menu.
     */
    public static void showPostPaidInstallment(final FragmentActivity fragmentActivity) {
        prepareSubMenu(fragmentActivity);
        Application.trackScreen("MyBi_Fragment_post_billing_installment");
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_installment));
        billingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position) {
                    case 0:
                        showFragmentByIndex(15);
                        prepareSubMenu(fragmentActivity);
                        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_register_installment));
                        break;
                    case 1:
                        showFragmentByIndex(24);
                        prepareSubMenu(fragmentActivity);
                        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_installment_list));
                        break;
                }
            }
        });
        titles.add(fragmentActivity.getResources().getString(R.string.billing_register_installment));
        titles.add(fragmentActivity.getResources().getString(R.string.billing_installment_list));
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
    }

    /**
     * Index 12 opens the add-credit screen through its newInstance factory with the sub-menu flag
     * set to false.
     */
    public static void showAddCredit(FragmentActivity fragmentActivity) {
        showFragmentByIndex(12);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_add_credit));
    }

    /**
     * Index 11 opens the no-bill-print status screen, a leaf for the back handler.
     */
    public static void showNoPrintBill(FragmentActivity fragmentActivity) {
        showFragmentByIndex(11);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_no_print_bill));
    }

    /**
     * prepareSubMenu runs first here, and no title is set afterwards, so the header text is
     * whatever showFragmentByIndex sets: the second-password prompt for index 33 when
     * getSecondPassword returns an empty string, otherwise the transfer title for index 10.
     */
    public static void showPostPaidTransfer(FragmentActivity fragmentActivity) {
        prepareSubMenu(fragmentActivity);
        if (Application.getSecondPassword().equals(""))
            showFragmentByIndex(33);
        else {
            showFragmentByIndex(10);
            Log.d("onResume", "4");
        }
    }

    /**
     * One-entry charge-card sub-menu using the badge adapter. Tapping entry 0 opens index 20, then
     * swaps the grid back to a plain empty sub-menu and titles it buy_charge_card. That differs
     * from billing_chrage_card, so the Post-Paid back handler returns to this sub-menu first.
     */
    public static void showPostPaidChargeCard(final FragmentActivity fragmentActivity) {
        prepareSubMenuWithBadge(fragmentActivity);
        Application.trackScreen("MyBi_Fragment_post_billing_chrage_card");
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_chrage_card));
        billingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position) {
                    case 0:
                        showFragmentByIndex(20);
                        prepareSubMenu(fragmentActivity);
                        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_buy_charge_card));
                        break;
                }
            }
        });
        titles.add(fragmentActivity.getResources().getString(R.string.general_buy));
        icons.add(R.drawable.ic_arrow);
    }

    /**
     * Index 6 opens the user-credit screen; neither back branch gives index 6 a parent, so a
     * header tap goes to the main pre-paid grid.
     */
    public static void showGetUserCredit(FragmentActivity fragmentActivity) {
        showFragmentByIndex(6);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_get_user_credit));
    }

    /**
     * Three-entry pre-paid charge-card sub-menu: buy (index 20), purchase history (21) and the
     * defaced-PIN entry (29). Each tap replaces the grid with an empty sub-menu and a
     * screen-specific title, which the Pre-Paid back handler compares with billing_chrage_card to
     * return here.
     */
    public static void showPrePaidChargeCard(final FragmentActivity activity) {
        prepareSubMenuWithBadge(activity);
        Application.trackScreen("MyBi_Fragment_pre_billing_chrage_card");
        headerText.setText(activity.getResources().getString(R.string.billing_chrage_card));
        billingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position) {
                    case 0:
                        showFragmentByIndex(20);
                        prepareSubMenu(activity);
                        headerText.setText(activity.getResources().getString(R.string.billing_buy_charge_card));
                        break;
                    case 1:
                        showFragmentByIndex(21);
                        prepareSubMenu(activity);
                        headerText.setText(activity.getResources().getString(R.string.billing_buy_charge_card_history));
                        break;
                    case 2:
                        showFragmentByIndex(29);
                        prepareSubMenu(activity);
                        headerText.setText(activity.getResources().getString(R.string.billing_buy_charge_card_enter_defaced_pin));
                        break;
                }
            }
        });
        titles.add(activity.getResources().getString(R.string.general_buy));
        titles.add(activity.getResources().getString(R.string.billing_buy_charge_card_history));
        titles.add(activity.getResources().getString(R.string.billing_buy_charge_card_enter_defaced_pin));

        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
    }

    /**
     * Same branching as showPostPaidTransfer: index 33 when getSecondPassword returns an empty
     * string, otherwise index 10. The pre-paid back handler has no parent for index 10, so back
     * goes to the main grid.
     */
    public static void showPrePaidTransfer(FragmentActivity fragmentActivity) {
        prepareSubMenu(fragmentActivity);
        if (Application.getSecondPassword().equals(""))
            showFragmentByIndex(33);
        else {
            showFragmentByIndex(10);
            Log.d("onResume", "3");
        }
    }

    /**
     * Two-entry pre-paid CDR sub-menu. Entry 0 opens index 19 when getSecondPassword returns an
     * empty string, or otherwise opens index 27 and empties the grid; index 27 already set its
     * header to billing_save_cdr. Entry 1 opens the summary screen (index 28) with its own title.
     */
    public static void showPrePaidCdr(final FragmentActivity activity) {
        prepareSubMenu(activity);
        Application.trackScreen("MyBi_Fragment_pre_billing_cdr");
        headerText.setText(activity.getResources().getString(R.string.billing_cdr));
        billingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position) {
                    case 0:
                        // When the second-password prompt (index 19) is shown, the grid is not
                        // emptied, so the two CDR entries stay visible under the prompt.
                        if (Application.getSecondPassword().equals(""))
                            showFragmentByIndex(19);
                        else {
                            showFragmentByIndex(27);
                            prepareSubMenu(activity);
                        }

                        break;
                    case 1:
                        showFragmentByIndex(28);
                        prepareSubMenu(activity);
                        headerText.setText(activity.getResources().getString(R.string.billing_save_summary_cdr));
                        break;
                }
            }

        });
        titles.add(activity.getResources().getString(R.string.billing_save_cdr));
        titles.add(activity.getResources().getString(R.string.billing_save_summary_cdr));
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
    }

    /**
     * Same steps as showJiringBill but reached from the pre-paid grid; both open index 8.
     */
    public static void showJiringBillFromPrePaid(FragmentActivity fragmentActivity) {
        showFragmentByIndex(8);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_jiring));
    }

    /**
     * Three-entry emergency sub-menu with no screen tracking. Each entry picks its real screen
     * (17, 22, 23) when a second password is stored, or the matching prompt index (30, 31, 32)
     * when getSecondPassword returns an empty string. The grid is not emptied after the tap, so
     * these entries stay visible.
     */
    public static void showEmergencyUmbrella(final FragmentActivity activity) {
        prepareSubMenu(activity);
        headerText.setText(activity.getResources().getString(R.string.billing_emergency_umberlla));
        billingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position) {
                    case 0:
                        showFragmentByIndex(Application.getSecondPassword().equals("") ? 30 : 17);
                        break;
                    case 1:
                        showFragmentByIndex(Application.getSecondPassword().equals("") ? 31 : 22);
                        break;
                    case 2:
                        showFragmentByIndex(Application.getSecondPassword().equals("") ? 32 : 23);
                        break;
                }
            }
        });
        titles.add(activity.getResources().getString(R.string.billing_emergency_call));
        titles.add(activity.getResources().getString(R.string.billing_call_request));
        titles.add(activity.getResources().getString(R.string.billing_credit_request));
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
    }

    /**
     * Index 18 opens the exit-from-black-list screen; both back branches send index 18 to the main
     * grid.
     */
    public static void showExitBlackList(FragmentActivity fragmentActivity) {
        showFragmentByIndex(18);
        prepareSubMenu(fragmentActivity);
        headerText.setText(fragmentActivity.getResources().getString(R.string.billing_exit_black_list));
    }

    /**
     * Inflates the layout and publishes its three views, the activity and its fragment manager
     * into the static fields before anything that reads them. It then installs the default header
     * action and shows the grid for the current user type; an unrecognised user type leaves the
     * grid without an adapter.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout mainView = (RelativeLayout) inflater.inflate(
                R.layout.fragment_my_billing,
                container, false);


        ButterKnife.bind(this, mainView);
        // getSupportActionBar may return null when the activity has no action bar; the calls below
        // assume one is present.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        // Marks the next onResume as the first after view creation so it skips tracking.
        skipResume = true;

        subMenuHeader = (RelativeLayout) mainView.findViewById(R.id.r_layout_my_billing_subMenu_header);
        headerText = (TextView) mainView.findViewById(R.id.text_my_billing_submenu_header);
        billingGrid = (GridView) mainView.findViewById(R.id.grid_my_billing);

        // Must be assigned before setSubMenuClickListener and the menu loaders, which read
        // resources through hostActivity.
        hostActivity = getActivity();
        setSubMenuClickListener();
        DrawerMainPageFragment.refreshToolbar();
        fragmentManager = getActivity().getSupportFragmentManager();

        switch (Application.getUserType()) {
            case "Post-Paid":
                loadPostPaidMenu();
                showPostPaidGrid();
                break;
            case "Pre-Paid":
                loadPrePaidMenu();
                showPrePaidGrid();
                break;
        }
        return mainView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pops the activity-level back stack whenever this fragment pauses; the child billing
        // screens themselves are never added to a back stack by this class.
        fragmentManager.popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes that do not directly follow onCreateView report the screen, using the name
        // held in Application.rbtSelection.
        if (!skipResume) {
            Application.trackScreen(Application.rbtSelection);
        }
        skipResume = false;
    }


}
