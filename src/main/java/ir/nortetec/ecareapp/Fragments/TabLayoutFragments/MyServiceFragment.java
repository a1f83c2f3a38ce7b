/*
 * Drives a service screen made of a header bar, a grid of menu cells and a container
 * (f_layout_my_service) that shows one service fragment at a time. Grid clicks go through
 * dispatchService, which either rebuilds the grid as a sub-menu or calls loadServiceFragment to
 * put a service fragment in the container. The parallel titles/icons lists, the header text and
 * the header click listener hold all navigation state. loadServiceFragment installs a header
 * listener that removes the shown fragment and routes back to a menu. It picks that menu from the
 * service index and the header text at click time. showMainMenu must fill the lists before
 * showGridMenu builds the adapter from them.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.Adapter.GridviewAdapter;
import ir.nortetec.ecareapp.Adapter.SubMenuGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.CheckSecondPasswordFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.WebViewFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.NewServiceVasFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivateBirthdayGiftFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivateNotrinoFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyDiscountPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyNotrinoPackageFragment;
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
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceNotOperatorAdvertismentSmsFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceOperatorAdvertismentSmsFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicePhoneTrackingFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceRbtSubMenuFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceTalkRestrictionsFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceUSSDFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVasFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVoiceMessageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesHelpSmsFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCallBackFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Fetch;

import java.util.ArrayList;

/**
 * Fragment whose whole menu hierarchy lives in one view: no back stack entries are pushed, so
 * going back is handled by the header's click listener rather than by the system back button.
 */
@Deprecated
public class MyServiceFragment extends BaseFragment {

    /**
     * Grid cell labels, parallel to icons: entry i of both lists describes cell i. The lists are
     * replaced with new objects, not cleared, by prepareSubMenu and showMainMenu, so a reference
     * taken before those calls keeps pointing at the old list.
     */
    private ArrayList<String> titles;
    /**
     * Drawable resource ids for the grid cells, in the same order as titles.
     */
    private ArrayList<Integer> icons;
    /**
     * Set in onCreateView to the host activity's support fragment manager and used by onPause.
     * Being static, it is shared by every instance and holds whichever instance created its view
     * last.
     */
    static FragmentManager fragmentManager;
    /**
     * True only between onCreateView and the next onResume, so the first resume after the view is
     * built skips a second screen-tracking call.
     */
    private boolean viewCreated = false;

    /**
     * Header text; besides showing the current screen name, the header click listener compares it
     * with menu titles to decide where to go back to.
     */
    protected TextView titleView;
    /**
     * Header bar that acts as the back control; its visibility and click listener are changed by
     * nearly every screen method.
     */
    protected RelativeLayout serviceLayout;
    /**
     * Single grid reused for the main menu and every sub-menu; each screen method swaps its
     * adapter and item click listener.
     */
    protected GridView gridView;

    /**
     * Maps a menu index to the method that opens it. Indices 0 to 11 equal the main grid
     * positions, so position 3 (history) calls showHistory. Indices 30 and 31 are reached only
     * from back routing and from the content-based SMS menu's own methods. Any other value does
     * nothing.
     */
    private void dispatchService(FragmentActivity activity, int serviceIndex) {
        switch (serviceIndex) {
            case 0:
                showNotrinoMenu(activity);
                break;
            case 1:
                showRbtMenu(activity);
                break;
            case 2:
                showInsentivePlaneMenu(activity);
                break;
            case 3:
                showHistory(activity);
                break;
            case 4:
                showContentBaseSmsMenu(activity);
                break;
            case 5:
                showUssd(activity);
                break;
            case 6:
                showVoiceMessage(activity);
                break;
            case 7:
                showTalkRestrictions(activity);
                break;
            case 8:
                showPhoneTracking(activity);
                break;
            case 9:
                // Unlike the other cases, showSimMenu takes no activity and neither rebuilds the
                // sub-menu nor sets the header title.
                showSimMenu();
                break;
            case 10:
                showChangeSimMenu(activity);
                break;
            case 11:
                showDtsMenu(activity);
                break;
            // VAS sub-menu; the back routes of service indices 6 and 34 use this to return to it.
            case 30:
                showVasMenu(activity);
                break;
            // Integrated SMS sub-menu; the back routes of service indices 17 and 33 return here.
            case 31:
                showIntegratedSmsMenu(activity);
                break;
        }
    }

    /**
     * Builds the fragment for a service index, shows it in the container and rewires the header so
     * a click returns to the menu the service came from. The index set here is not the grid
     * position. Notrino item 5, for example, passes 24, and the back routing below is keyed by
     * this same index. Indices with no case (such as 7, 10, 13, 15) load nothing.
     */
    private void loadServiceFragment(final int serviceIndex) {
        BaseFragment baseFragment;
        switch (serviceIndex) {
            case 0:
                baseFragment = new ServiceActivateNotrinoFragment();
                break;
            case 1:
                baseFragment = ServiceBuyNotrinoPackageFragment.newInstance(false);
                break;
            case 2:
                baseFragment = ServiceGetDataPackageUsageFragment.newInstance(false);
                break;
            case 3:
                baseFragment = new ServiceMapFragment();
                break;
            case 4:
                baseFragment = WebViewFragment.newInstance("http://speedtest.example/", false);
                break;
            case 5:
                baseFragment = ServiceRbtSubMenuFragment.newInstance(true);
                break;
            case 6:
                baseFragment = new ServiceVasFragment();
                break;
            case 8:
                baseFragment = new ServiceBuyDiscountPackageFragment();
                break;
            case 9:
                baseFragment = new ServiceActivateBirthdayGiftFragment();
                break;
            case 11:
                baseFragment = ServiceVoiceMessageFragment.newInstance(false);
                break;
            case 12:
                baseFragment = ServiceTalkRestrictionsFragment.newInstance(false);
                break;
            case 14:
                baseFragment = new SupportCallBackFragment();
                break;
            case 16:
                baseFragment = new ServiceHistoryFragment();
                break;
            case 17:
                baseFragment = new ServiceNotOperatorAdvertismentSmsFragment();
                break;
            case 19:
                baseFragment = new ServicePhoneTrackingFragment();
                break;
            case 20:
                baseFragment = new ServiceChangeSimFragment();
                break;
            case 21:
                baseFragment = ServiceConnectDisconnectSimFragment.newInstance(true);
                break;
            case 22:
                baseFragment = new ServiceUSSDFragment();
                break;
            case 24:
                baseFragment = new ServiceCheck3G4GSupportFragment();
                // Same index as the one chosen by the Notrino menu's sixth cell; its back route
                // goes to the Notrino menu.
                break;
            case 25:
                // Used by showSimMenu when no SIM number is stored; index 21 is used otherwise.
                baseFragment = CheckSecondPasswordFragment.newInstanceWithHeader("4");
                break;
            case 26:
                baseFragment = new ServiceGetPostDataUsageSummaryFragment();
                break;
            case 27:
                baseFragment = new ServiceGetPostDetailedDataUsageFragment();
                break;
            case 28:
                baseFragment = new ServiceInternetAccompanimentFragment();
                break;
            case 29:
                baseFragment = new ServiceDiscountAccompanimentFragment();
                break;
            case 30:
                baseFragment = new ServiceGetPreDataUsageSummaryFragment();
                break;
            // Same fragment class as index 27; the two indices are kept apart because the Notrino
            // menu picks 26/27 for Post-Paid and 30/31 otherwise, and both pairs route back the
            // same way.
            case 31:
                baseFragment = new ServiceGetPostDetailedDataUsageFragment();
                break;
            case 32:
                baseFragment = new ServicesHelpSmsFragment();
                break;
            case 33:
                baseFragment = new ServiceOperatorAdvertismentSmsFragment();
                break;
            case 34:
                baseFragment = NewServiceVasFragment.newInstance(false);
                break;
            case 35:
                baseFragment = WebViewFragment.newInstance("dts", false);
                break;
            case 36:
                baseFragment = new ServiceMessageAccompanimentFragment();
                break;
            // Unknown indices leave baseFragment null so the method returns below without touching
            // the container.
            default:
                baseFragment = null;
                break;
        }

        // Fetched before the null check, so getActivity() must be non-null even when the index is
        // unknown.
        final FragmentManager manager = this.getActivity().getSupportFragmentManager();
        // Returning here also skips the listener setup, so the header keeps whatever back
        // behaviour it had before the call.
        if (baseFragment == null)
            return;
        // replace removes any fragment already in the container before adding the new one, and no
        // addToBackStack call is made. The commit is scheduled to run later on the main thread,
        // not executed inside this call.
        manager.beginTransaction()
                .replace(R.id.f_layout_my_service, baseFragment)
                .commit();

        // Back button: remove the shown service and return to the menu it was opened from
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up whatever is in the container at click time, not the fragment created
                // above, so it also finds a fragment placed there by a later call.
                Fragment fragment = manager.findFragmentById(R.id.f_layout_my_service);
                if (fragment != null && fragment.isAdded()) {
                    // The fragment is removed before the grid is rebuilt so the menu is no longer
                    // covered by the service view.
                    manager.beginTransaction().remove(fragment).commit();
                    // Routing is chosen from serviceIndex, captured when the service was loaded.
                    // Many branches also read the header text now. If it still equals the parent
                    // menu's title the user goes to the main grid, otherwise the parent menu is
                    // reopened. Example: Notrino cell 5 loads 24 and sets the header to the 3G/4G
                    // title, which differs from services_notrino, so a click calls
                    // dispatchService(0) and the Notrino menu is rebuilt.
                    if (serviceIndex == 17) {
                        dispatchService(getActivity(), 31);
                    } else if (serviceIndex == 20) {
                        // Change-SIM is opened straight from the main grid, so its back route is
                        // the main grid.
                        showMainMenu();
                        showGridMenu();
                    } else if (serviceIndex == 24) {
                        // Notrino services (0 to 4, 24, 26, 27, 30, 31) all share this pattern
                        // with parent index 0.
                        if (titleView.getText().toString().equals(getString(R.string.services_notrino))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 0);
                        }
                    } else if (serviceIndex == 26) {
                        if (titleView.getText().toString().equals(getString(R.string.services_notrino))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 0);
                        }
                    } else if (serviceIndex == 27) {
                        if (titleView.getText().toString().equals(getString(R.string.services_notrino))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 0);
                        }
                    } else if (serviceIndex == 29) {
                        // Incentive-plan services (8, 9, 10, 28, 29) share this pattern with
                        // parent index 2 and title services_insentive_plane.
                        if (titleView.getText().toString().equals(getString(R.string.services_insentive_plane))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 2);
                        }
                    } else if (serviceIndex == 28) {
                        if (titleView.getText().toString().equals(getString(R.string.services_insentive_plane))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 2);
                        }
                    } else if (serviceIndex == 30) {
                        if (titleView.getText().toString().equals(getString(R.string.services_notrino))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 0);
                        }
                    } else if (serviceIndex == 31) {
                        if (titleView.getText().toString().equals(getString(R.string.services_notrino))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 0);
                        }
                    } else if (serviceIndex == 34) {
                        // New VAS service (34) returns to the VAS sub-menu through index 30.
                        dispatchService(getActivity(), 30);
                    } else if (serviceIndex == 33) {
                        // Operator advertising SMS (33) returns to the integrated SMS sub-menu, as
                        // index 17 does above.
                        dispatchService(getActivity(), 31);
                    } else if (serviceIndex == 32) {
                        // Help (32) returns to the integrated and content-based SMS menu through
                        // index 4.
                        dispatchService(getActivity(), 4);
                    } else if (serviceIndex == 8) {
                        if (titleView.getText().toString().equals(getString(R.string.services_insentive_plane))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 2);
                        }
                    } else if (serviceIndex == 10) {
                        if (titleView.getText().toString().equals(getString(R.string.services_insentive_plane))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 2);
                        }
                    } else if (serviceIndex == 9) {
                        if (titleView.getText().toString().equals(getString(R.string.services_insentive_plane))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 2);
                        }
                    } else if (serviceIndex == 0) {
                        if (titleView.getText().toString().equals(getString(R.string.services_notrino))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 0);
                        }
                    } else if (serviceIndex == 1) {
                        if (titleView.getText().toString().equals(getString(R.string.services_notrino))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 0);
                        }
                    } else if (serviceIndex == 2) {
                        if (titleView.getText().toString().equals(getString(R.string.services_notrino))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 0);
                        }
                    } else if (serviceIndex == 5) {
                        // RBT (5) is opened straight from the main grid, and showRbtMenu hides the
                        // header anyway.
                        showMainMenu();
                        showGridMenu();
                    } else if (serviceIndex == 3) {
                        if (titleView.getText().toString().equals(getString(R.string.services_notrino))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 0);
                        }
                    } else if (serviceIndex == 4) {
                        if (titleView.getText().toString().equals(getString(R.string.services_notrino))) {
                            showMainMenu();
                            showGridMenu();
                        } else {
                            dispatchService(getActivity(), 0);
                        }
                    } else if (serviceIndex == 6) {
                        // Active VAS (6) returns to the VAS sub-menu.
                        dispatchService(getActivity(), 30);
                    } else {
                        // Every index without its own branch (such as 11, 12, 14, 16, 19, 21, 22,
                        // 25, 35, 36) returns to the main grid.
                        showMainMenu();
                        showGridMenu();
                    }

                } else {
                    // When the container is already empty, the click still rebuilds the main grid.
                    showMainMenu();
                    showGridMenu();
                }
            }
        });

    }

    /**
     * Default header action used by onCreateView before any menu is shown; any later screen method
     * or loadServiceFragment replaces it.
     */
    private void setBackListener() {
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMainMenu();
                showGridMenu();
            }
        });
    }

    /**
     * Builds a fresh adapter from the current titles and icons fields, so showMainMenu (or another
     * method filling those lists) must run first. Its click listener treats positions 0 to 11 as
     * main-menu indices.
     */
    private void showGridMenu() {
        YoYo.with(Techniques.FadeInUp).duration(350).playOn(gridView);
        GridviewAdapter gridviewAdapter = new GridviewAdapter(getActivity(), titles, icons);
        gridView.setAdapter(gridviewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // getChildAt indexes the children currently attached to the grid; when none exists
                // at that index the zoom animation is skipped and the click still proceeds.
                View itemView = gridView.getChildAt(position);
                if (itemView != null) {
                    LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.l_layout_item_menu_icon);
                    YoYo.with(Techniques.ZoomIn).duration(250).playOn(linearLayout);
                }
                // The 250 ms delay equals the zoom animation's duration so the tapped cell
                // finishes animating before the grid is replaced. The Handler binds to the looper
                // of the thread running the click, the UI thread here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The position is passed on unchanged; positions beyond 11 match no case
                        // and do nothing.
                        switch (position) {
                            case 0:
                                dispatchService(getActivity(), 0);
                                break;
                            case 1:
                                dispatchService(getActivity(), 1);
                                break;
                            case 2:
                                dispatchService(getActivity(), 2);
                                break;
                            case 3:
                                dispatchService(getActivity(), 3);
                                break;
                            case 4:
                                dispatchService(getActivity(), 4);
                                break;
                            case 5:
                                dispatchService(getActivity(), 5);
                                break;
                            case 6:
                                dispatchService(getActivity(), 6);
                                break;
                            case 7:
                                dispatchService(getActivity(), 7);
                                break;
                            case 8:
                                dispatchService(getActivity(), 8);
                                break;
                            case 9:
                                dispatchService(getActivity(), 9);
                                break;
                            case 10:
                                dispatchService(getActivity(), 10);
                                break;
                            case 11:
                                dispatchService(getActivity(), 11);
                                break;
                        }
                    }
                }, 250);
            }
        });
    }

    /**
     * Common setup for every sub-menu and service screen: animates grid and header, makes the
     * header visible, and puts an empty adapter on the grid. It does not change the header click
     * listener or the grid's item click listener, so whichever ones were set last stay in force.
     */
    private void prepareSubMenu(FragmentActivity activity) {
        YoYo.with(Techniques.ZoomIn).duration(350).playOn(gridView);
        YoYo.with(Techniques.Landing).duration(350).playOn(serviceLayout);
        serviceLayout.setVisibility(View.VISIBLE);

        // New list objects are created and handed to the adapter before any item is added; callers
        // append their cells to these same lists afterwards.
        titles = new ArrayList<>();
        icons = new ArrayList<>();
        SubMenuGridviewAdapter serviceGridviewAdapter = new SubMenuGridviewAdapter(activity, titles, icons, false);
        gridView.setAdapter(serviceGridviewAdapter);
    }

    /**
     * Opens the Notrino sub-menu with eight cells. The order of steps matters: prepareSubMenu
     * resets the lists and grid, the item listener is installed, the lists are filled, and only
     * then are the usage fetches started. Each cell loads a service fragment and empties the grid
     * behind it.
     */
    public void showNotrinoMenu(final FragmentActivity activity) {
        prepareSubMenu(activity);
        Application.setRbtSelection("MySe_Fragment_services_notrino");
        Application.trackScreen(Application.rbtSelection);
        titleView.setText(getResources().getString(R.string.services_notrino));

        // Both branches offer the same eight cells; they differ only in the last two, which load
        // indices 26/27 for Post-Paid and 30/31 otherwise.
        if (Application.getOperatorName().equals("Post-Paid")) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            loadServiceFragment(0);
                            // Called after loadServiceFragment so the grid is emptied behind the
                            // service view while the header keeps the back listener just
                            // installed. The title is set last, so the back route sees the service
                            // title rather than services_notrino.
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_activation));
                            break;
                        case 1:
                            loadServiceFragment(1);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_data_package));
                            break;
                        case 2:
                            loadServiceFragment(2);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_data_package_usage));
                            break;
                        case 3:
                            loadServiceFragment(3);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_map));
                            break;
                        case 4:
                            loadServiceFragment(4);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_test_speed));
                            break;
                        case 5:
                            loadServiceFragment(24);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_support_3g_4g));
                            break;
                        case 6:
                            // Post-Paid usage screens: summary at index 26 and detailed usage at
                            // 27.
                            loadServiceFragment(26);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_usage_summary));
                            break;
                        case 7:
                            loadServiceFragment(27);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_detailed_usage));
                            break;
                    }
                }
            });
        } else {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            loadServiceFragment(0);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_activation));
                            break;
                        case 1:
                            loadServiceFragment(1);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_data_package));
                            break;
                        case 2:
                            loadServiceFragment(2);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_data_package_usage));
                            break;
                        case 3:
                            loadServiceFragment(3);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_map));
                            break;
                        case 4:
                            loadServiceFragment(4);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_test_speed));
                            break;
                        case 5:
                            loadServiceFragment(24);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_support_3g_4g));
                            break;
                        case 6:
                            // Non-Post-Paid usage screens: summary at 30 and detailed usage at 31,
                            // which builds the same class as 27.
                            loadServiceFragment(30);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_usage_summary));
                            break;
                        case 7:
                            loadServiceFragment(31);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_notrino_detailed_usage));
                            break;
                    }
                }
            });
        }
        // The lists were already given to the adapter in prepareSubMenu; both branches append the
        // same eight titles, each with an arrow icon, keeping titles and icons the same length.
        if (Application.getOperatorName().equals("Post-Paid")) {
            titles.add(getResources().getString(R.string.services_notrino_activation));
            titles.add(getResources().getString(R.string.services_notrino_data_package));
            titles.add(getResources().getString(R.string.services_notrino_data_package_usage));
            titles.add(getResources().getString(R.string.services_notrino_map));
            titles.add(getResources().getString(R.string.services_notrino_test_speed));
            titles.add(getResources().getString(R.string.services_notrino_support_3g_4g));
            titles.add(getResources().getString(R.string.services_notrino_usage_summary));
            titles.add(getResources().getString(R.string.services_notrino_detailed_usage));


            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
        } else {
            titles.add(getResources().getString(R.string.services_notrino_activation));
            titles.add(getResources().getString(R.string.services_notrino_data_package));
            titles.add(getResources().getString(R.string.services_notrino_data_package_usage));
            titles.add(getResources().getString(R.string.services_notrino_map));
            titles.add(getResources().getString(R.string.services_notrino_test_speed));
            titles.add(getResources().getString(R.string.services_notrino_support_3g_4g));
            titles.add(getResources().getString(R.string.services_notrino_usage_summary));
            titles.add(getResources().getString(R.string.services_notrino_detailed_usage));

            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);
            icons.add(R.drawable.ic_arrow);

        }
        // Refreshes data-package usage and Notrino package info only when the preferences say a
        // fetch is due; the grid is built without waiting for these calls.
        if (Application.getPreferences().shouldFetch()) {
            Fetch.fetchDataPackageUsage();
            Fetch.fetchNotrinoPackageInfo();
        }
    }

    /**
     * Loads the RBT service directly, with no sub-menu. The header is hidden after prepareSubMenu
     * has made it visible, so this screen shows no back control in the header.
     */
    public void showRbtMenu(FragmentActivity activity) {
        loadServiceFragment(5);
        prepareSubMenu(activity);
        serviceLayout.setVisibility(View.GONE);

    }

    /**
     * Loads the change-SIM service (index 20) with an emptied grid; its header click returns to
     * the main grid.
     */
    public void showChangeSimMenu(FragmentActivity activity) {
        loadServiceFragment(20);
        prepareSubMenu(activity);
        titleView.setText(getResources().getString(R.string.services_change_sim));
    }

    /**
     * Chooses between the two SIM screens by the stored SIM number. When it is empty, index 25
     * (the second-password check) is loaded; otherwise index 21 (connect/disconnect). Neither
     * prepareSubMenu nor a title update runs here.
     */
    public void showSimMenu() {
        if (Application.getSimNumber().equals(""))
            loadServiceFragment(25);
        else
            loadServiceFragment(21);
    }

    /**
     * Loads the DTS web view (index 35); its back route falls into the default branch and returns
     * to the main grid.
     */
    public void showDtsMenu(FragmentActivity activity) {
        loadServiceFragment(35);
        prepareSubMenu(activity);
        titleView.setText(getResources().getString(R.string.services_dts));
    }

    /**
     * Fills titles and icons with the twelve main-menu cells in the order dispatchService expects,
     * so position i opens service i. It hides the header and records the main screen for tracking,
     * but sets no adapter; showGridMenu must be called next to display these lists.
     */
    public void showMainMenu() {
        Application.setRbtSelection("MySe_Fragment");
        Application.trackScreen(Application.rbtSelection);
        serviceLayout.setVisibility(View.GONE);
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.services_notrino));
        titles.add(getResources().getString(R.string.services_rbt));
        titles.add(getResources().getString(R.string.services_insentive_plane));
        titles.add(getResources().getString(R.string.services_history));
        titles.add(getResources().getString(R.string.services_integrated_and_content_base_sms));
        titles.add(getResources().getString(R.string.services_ussd));
        titles.add(getResources().getString(R.string.services_voice_message));
        titles.add(getResources().getString(R.string.services_talk_restrication));
        titles.add(getResources().getString(R.string.services_phone_tracking));
        titles.add(getResources().getString(R.string.services_connect_disconnect_sim));
        titles.add(getResources().getString(R.string.services_change_sim));
        titles.add(getResources().getString(R.string.services_dts));
        icons = new ArrayList<>();
        icons.add(R.drawable.ic_service_notrino);
        icons.add(R.drawable.ic_service_rbt);
        icons.add(R.drawable.ic_service_insentive_plane);
        icons.add(R.drawable.ic_service_history);
        icons.add(R.drawable.ic_service_advertising);
        icons.add(R.drawable.ic_service_ussd);
        icons.add(R.drawable.ic_service_voice_message);
        icons.add(R.drawable.ic_service_talk_restrictions);
        icons.add(R.drawable.ic_service_phone_tracking);
        icons.add(R.drawable.ic_service_connect_disconnect_sim);
        icons.add(R.drawable.ic_service_change_sim);
        icons.add(R.drawable.ic_service_dts);
    }

    /**
     * Integrated SMS sub-menu with two cells. Its own header listener returns to the content-based
     * SMS menu. A cell click replaces that listener through loadServiceFragment, whose routes for
     * 33 and 17 come back here through index 31.
     */
    public void showIntegratedSmsMenu(FragmentActivity activity) {
        prepareSubMenu(activity);
        Application.setRbtSelection("MySe_Fragment_services_integrated_sms");
        Application.trackScreen(Application.rbtSelection);

        titleView.setText(getResources().getString(R.string.services_integrated_sms));

        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showContentBaseSmsMenu(getActivity());
            }
        });
        // Selecting a cell loads its service, then empties the grid and sets the service title, in
        // the same order as the Notrino menu.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        loadServiceFragment(33);
                        prepareSubMenu(activity);
                        MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_operator_advertisment_sms));
                        break;
                    case 1:
                        loadServiceFragment(17);
                        prepareSubMenu(activity);
                        MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_no_operator_advertisment_sms));
                        break;
                }
            }
        });
        // Two cells, each appended with a matching arrow icon so both lists stay the same length.
        titles.add(getResources().getString(R.string.services_operator_advertisment_sms));
        titles.add(getResources().getString(R.string.services_no_operator_advertisment_sms));

        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
    }

    /**
     * VAS sub-menu with two cells: active services (index 6) and new services (index 34). Both
     * route back here through index 30, and the header here returns to the content-based SMS menu.
     */
    public void showVasMenu(FragmentActivity activity) {
        prepareSubMenu(activity);
        Application.setRbtSelection("MySe_Fragment_services_vas");
        Application.trackScreen(Application.rbtSelection);

        titleView.setText(getResources().getString(R.string.services_vas));

        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showContentBaseSmsMenu(getActivity());
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        loadServiceFragment(6);
                        prepareSubMenu(activity);
                        MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.active_service));
                        break;
                    case 1:
                        loadServiceFragment(34);
                        prepareSubMenu(activity);
                        MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.new_service));
                        break;
                }
            }
        });
        titles.add(getResources().getString(R.string.active_service));
        titles.add(getResources().getString(R.string.new_service));

        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
    }

    /**
     * Incentive-plan sub-menu. Post-Paid users get five cells, including the discount package
     * (index 8); others get four cells without it, so the birthday gift is position 4 for
     * Post-Paid and position 3 otherwise.
     */
    public void showInsentivePlaneMenu(final FragmentActivity activity) {
        prepareSubMenu(activity);
        Application.setRbtSelection("MySe_Fragment_services_insentive_plane");
        Application.trackScreen(Application.rbtSelection);
        titleView.setText(getResources().getString(R.string.services_insentive_plane));
        // The listener and the titles below must agree position by position; both branches are
        // chosen by the same operator check.
        if (Application.getOperatorName().equals("Post-Paid")) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            loadServiceFragment(28);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_suggested_internet_package));
                            break;
                        case 1:
                            loadServiceFragment(29);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_suggested_discount_package));
                            break;
                        case 2:
                            // Index 36 has no branch in the back routing, so leaving it returns to
                            // the main grid rather than to this menu.
                            loadServiceFragment(36);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_suggested_message_package));
                            break;
                        case 3:
                            loadServiceFragment(8);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_discount_package));
                            break;
                        case 4:
                            loadServiceFragment(9);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_birthday_gift));
                            break;
                    }
                }
            });
        } else {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            loadServiceFragment(28);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_suggested_internet_package));
                            break;
                        case 1:
                            loadServiceFragment(29);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_suggested_discount_package));
                            break;
                        case 2:
                            loadServiceFragment(36);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_suggested_message_package));
                            break;
                        case 3:
                            loadServiceFragment(9);
                            prepareSubMenu(activity);
                            MyServiceFragment.this.titleView.setText(MyServiceFragment.this.getResources().getString(R.string.services_birthday_gift));
                            break;
                    }
                }
            });
        }
        // Post-Paid: five titles; the extra icon added here plus the four below gives five icons.
        // Other operators: four titles and four icons.
        if (Application.getOperatorName().equals("Post-Paid")) {
            titles.add(getResources().getString(R.string.services_suggested_internet_package));
            titles.add(getResources().getString(R.string.services_suggested_discount_package));
            titles.add(getResources().getString(R.string.services_suggested_message_package));
            titles.add(getResources().getString(R.string.services_discount_package));
            titles.add(getResources().getString(R.string.services_birthday_gift));
            icons.add(R.drawable.ic_arrow);
        } else {
            titles.add(getResources().getString(R.string.services_suggested_internet_package));
            titles.add(getResources().getString(R.string.services_suggested_discount_package));
            titles.add(getResources().getString(R.string.services_suggested_message_package));
            titles.add(getResources().getString(R.string.services_birthday_gift));
        }

        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
    }

    /**
     * Loads the history service (index 16) with an emptied grid; its back route returns to the
     * main grid.
     */
    public void showHistory(FragmentActivity activity) {
        loadServiceFragment(16);
        prepareSubMenu(activity);
        titleView.setText(getResources().getString(R.string.services_history));
    }

    /**
     * Integrated and content-based SMS menu. The first two cells open further sub-menus (VAS and
     * integrated SMS) instead of loading a fragment. The third loads help (index 32), which routes
     * back here through index 4, and the header returns to the main grid.
     */
    public void showContentBaseSmsMenu(final FragmentActivity activity) {
        prepareSubMenu(activity);
        Application.setRbtSelection("MySe_Fragment_services_integrated_and_content_base_sms");
        Application.trackScreen(Application.rbtSelection);
        titleView.setText(getResources().getString(R.string.services_integrated_and_content_base_sms));

        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMainMenu();
                showGridMenu();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Opens a sub-menu rather than a service, so the container stays as it is
                        // and only the grid, header title and header listener change.
                        showVasMenu(activity);
                        break;
                    case 1:
                        showIntegratedSmsMenu(activity);
                        break;
                    case 2:
                        loadServiceFragment(32);
                        prepareSubMenu(activity);
                        titleView.setText(getResources().getString(R.string.help));
                        break;
                }
            }
        });
        // Three cells with matching arrow icons, in the same order as the switch above.
        titles.add(getResources().getString(R.string.services_content_base));
        titles.add(getResources().getString(R.string.services_integrated_sms));
        titles.add(getResources().getString(R.string.help));

        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);


    }

    /**
     * Loads the USSD service (index 22); its back route returns to the main grid.
     */
    public void showUssd(FragmentActivity activity) {
        loadServiceFragment(22);
        prepareSubMenu(activity);

        titleView.setText(getResources().getString(R.string.services_ussd));
    }

    /**
     * Loads the voice message service (index 11); its back route returns to the main grid.
     */
    public void showVoiceMessage(FragmentActivity activity) {
        loadServiceFragment(11);
        prepareSubMenu(activity);

        titleView.setText(getResources().getString(R.string.services_voice_message));
    }

    /**
     * Loads the talk restrictions service (index 12); its back route returns to the main grid.
     */
    public void showTalkRestrictions(FragmentActivity activity) {
        loadServiceFragment(12);
        prepareSubMenu(activity);

        titleView.setText(getResources().getString(R.string.services_talk_restrication));
    }

    /**
     * Loads the phone tracking service (index 19); its back route returns to the main grid.
     */
    public void showPhoneTracking(FragmentActivity activity) {
        loadServiceFragment(19);
        prepareSubMenu(activity);

        titleView.setText(getResources().getString(R.string.services_phone_tracking));
    }

    /**
     * Inflates the layout, configures the action bar, stores the activity's fragment manager and
     * sets the default header action. It then shows either the VAS sub-menu or the main grid,
     * depending on the arguments.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_my_service, container, false);
        ButterKnife.inject(this, view);
        // The cast assumes the host activity is an AppCompatActivity; the action bar is adjusted
        // only when one exists.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        DrawerMainPageFragment.highlightTabIndicator();
        fragmentManager = getActivity().getSupportFragmentManager();
        // Marks that the screen methods called below have already reported tracking, so the
        // onResume that follows does not report it again.
        viewCreated = true;
        setBackListener();
        // With a WHERE_GO argument of List_14 the fragment opens straight on the VAS sub-menu;
        // otherwise, including when there are no arguments, it shows the main grid.
        if (getArguments() != null && getArguments().getString("WHERE_GO").equals("List_14")) {
            showVasMenu(getActivity());
        } else {
            showMainMenu();
            showGridMenu();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pops the top entry of the activity's back stack each time this fragment pauses, using
        // the static manager stored in onCreateView.
        fragmentManager.popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the last recorded screen only on resumes that do not directly follow view
        // creation, such as returning from another activity. The flag is then cleared so every
        // later resume reports.
        if (!viewCreated)
            Application.trackScreen(Application.rbtSelection);
        viewCreated = false;
    }

}
