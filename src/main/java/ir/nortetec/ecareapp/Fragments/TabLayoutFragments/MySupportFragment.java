/*
 * Shows the support tab as a grid menu and routes each choice either to a nested submenu of
 * actions or to a support screen placed into the fl_content_support container. The titles and
 * icons lists are shared state: showMainMenu and showHotlineMenu fill them, and showMainGrid or
 * showSubMenu hand them to a new adapter, so the fill and the adapter build must run in the right
 * order. A main-grid tap goes through openSection to one show method, which calls openSubMenuItem
 * to start a call, email or SMS intent or to swap in a screen. For a screen, the header bar is
 * rebound so that tapping it removes the screen and rebuilds the main grid. Phone calls wait for
 * the CALL_PHONE permission through handlePermissionResult, and screen tracking goes through
 * Application.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import ir.nortetec.ecareapp.Fragments.OtherFragments.WebViewFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCallBackFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCommentsAndSuggestionsFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCommonQuestionsFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportRegisterAndTrackTTRequestFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportResendIntoGift;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportServiceCenterFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportSurveyFragment;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

/**
 * Relies on MySupportFragment$$ViewInjector to fill the three protected view fields during
 * onCreateView; every method below that touches gridView or the header assumes this has already
 * happened.
 */
@Deprecated
public class MySupportFragment extends BaseFragment {
    /**
     * Static, so it is shared by every instance and holds the manager of whichever activity last
     * created this fragment's view; onPause pops its back stack.
     */
    static FragmentManager fragmentManager;
    protected GridView gridView;
    protected TextView submenuHeader;
    protected RelativeLayout submenuHeaderLayout;
    private GridviewAdapter gridAdapter;
    private SubMenuGridviewAdapter subMenuAdapter;
    private ArrayList<String> titles;
    private ArrayList<Integer> icons;
    /**
     * Kept as a field because a call may have to wait for the permission dialog;
     * handlePermissionResult dials whatever number the last call item stored here.
     */
    private String phoneNumber;
    /**
     * Set in onCreateView and cleared by the first onResume, so the resume that follows creation
     * skips a second trackScreen, since showMainMenu has just tracked the screen.
     */
    private boolean justCreated = false;

    /*
     *  -----------
     *  groups:
     *      #0 - support line
     *      #1 - faq
     *      #2 - online chat
     *      #3 - callback request
     *      #4 - service center
     *      #5 - survey
     *      #6 - suggestions
     *  -----------
     */

    private void openSection(FragmentActivity activity, int which) {
        // Maps a main-menu position to its show method: 0 opens the hotline submenu and 1 to 7
        // open screens; any other value does nothing.
        switch (which) {
            case 0: // support line
                showHotlineMenu(activity);
                break;
            case 1: // faq
                showFaq(activity);
                break;
            case 2: // ask Me
                showOnlineChat(activity);
                break;
            case 3: // callback request
                showCallback(activity);
                break;
            case 4: // shop center
                showServiceCenter(activity);
                break;
            case 5: //survey
                showSurvey(activity);
                break;
            case 6: // comments and suggestions
                showComments(activity);
                break;
            case 7: // resend intro gift
                showResendGift(activity);
                break;
        }
    }

    /**
     * Initial header handler: tapping the header bar refills the main lists and rebuilds the main
     * grid. openSubMenuItem replaces this listener whenever it shows a screen.
     */
    private void bindHeaderClick() {
        submenuHeaderLayout.setOnClickListener(v -> {
            showMainMenu();
            showMainGrid();
        });
    }

    /**
     * Performs submenu action which: 0 and 1 dial a number, 2 opens an email chooser, 3 opens an
     * SMS composer, and 4 to 11 build a screen fragment. Only the screen cases reach the block at
     * the end, which places the fragment and rebinds the header; values outside 0 to 11 do
     * nothing.
     */
    private void openSubMenuItem(final int which) {
        BaseFragment newFragment = null;
        // needExtraHeight stays false and defaultBrowser stays true; both are passed unchanged to
        // the factory methods below.
        Boolean needExtraHeight = false, defaultBrowser = true;
        Intent callIntent;
        switch (which) {
            //  submenu items
            case 0: // call support
                // The number is stored before the permission check so the permission callback can
                // dial the same one; request code 2 is the one handlePermissionResult acts on, and
                // the call itself is started with request code 1.
                phoneNumber = "5550";
                if (hasPermissions(new String[]{Manifest.permission.CALL_PHONE})) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                } else {
                    callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    startActivityForResult(callIntent, 1);
                }
                break;
            case 1: // call support
                phoneNumber = "09125550";
                if (hasPermissions(new String[]{Manifest.permission.CALL_PHONE})) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                } else {
                    callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    startActivityForResult(callIntent, 1);
                }
                break;
            case 2:
                // The message/rfc822 type marks the content as an email message. If no app can
                // take the chooser intent, startActivity throws ActivityNotFoundException and a
                // short toast is shown instead.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"5550@support.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
                intent.putExtra(Intent.EXTRA_TEXT, "body of email");
                try {
                    startActivity(Intent.createChooser(intent, "ارسال از طریق..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.support_email_failed), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                // Uri.fromParts builds an sms: URI for the number, so ACTION_VIEW opens a message
                // composer addressed to it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "5550", null)));
                break;
            case 4:
                newFragment = new SupportCommonQuestionsFragment();
                break;
            case 5:
                newFragment = WebViewFragment.newInstance("https://onlinesupport.example:8443/csp-magent-client/index2.jsp", needExtraHeight);
                break;
            case 6:
                newFragment = new SupportCallBackFragment();
                break;
            case 7:
                newFragment = SupportServiceCenterFragment.newInstance(defaultBrowser);
                break;
            case 8:
                newFragment = SupportSurveyFragment.newInstance(needExtraHeight);
                break;
            case 9:
                newFragment = new SupportCommentsAndSuggestionsFragment();
                break;
            case 10:
                newFragment = SupportRegisterAndTrackTTRequestFragment.newInstance(defaultBrowser);
                break;
            case 11:
                newFragment = new SupportResendIntoGift();
                break;
        }
        // Only cases 4 to 11 set newFragment, so the call, email and SMS actions leave the grid
        // and the header listener as they were.
        if (newFragment != null) {
            // This local shadows the static field, and it is the one the listener below captures.
            FragmentManager fragmentManager = (getActivity().getSupportFragmentManager());
            fragmentManager.beginTransaction().replace(R.id.fl_content_support, newFragment).commit();
            // Replaces the header handler: a tap removes whatever fragment sits in
            // fl_content_support and then rebuilds the main menu. When no fragment is found or it
            // is not added, the removal is skipped but the menu is still rebuilt.
            submenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment subMenuFragment = fragmentManager.findFragmentById(R.id.fl_content_support);
                    if (subMenuFragment != null && subMenuFragment.isAdded()) {
                        fragmentManager.beginTransaction().remove(subMenuFragment).commit();
                        // which is the value captured when this listener was made. Cases 0 to 3
                        // return to the hotline submenu unless the header still shows the hotline
                        // title, and cases 4 to 11 fall through to the main menu.
                        switch (which) {
                            case 0:
                                if (!submenuHeader.getText().toString().equals(getString(R.string.support_9990))) {
                                    openSection(getActivity(), 0);
                                    return;
                                }
                                break;
                            case 1:
                                if (!submenuHeader.getText().toString().equals(getString(R.string.support_9990))) {
                                    openSection(getActivity(), 0);
                                    return;
                                }
                                break;

                            case 2:
                                if (!submenuHeader.getText().toString().equals(getString(R.string.support_9990))) {
                                    openSection(getActivity(), 0);
                                    return;
                                }
                                break;
                            case 3:
                                if (!submenuHeader.getText().toString().equals(getString(R.string.support_9990))) {
                                    openSection(getActivity(), 0);
                                    return;
                                }
                                break;

                            case 4:
                                break;
                            case 5:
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
                            // Any other value returns without rebuilding the menu, so the grid
                            // stays as it is.
                            default:
                                return;
                        }
                    }
                    // Order matters: showMainMenu refills titles and icons, and showMainGrid then
                    // builds the adapter from them.
                    showMainMenu();
                    showMainGrid();
                }
            });
        }
    }

    private void showMainGrid() { //constructs main menu of 'support' section!
        YoYo.with(Techniques.FadeInUp).duration(350).playOn(gridView);
        // A new adapter is built each time from the current titles and icons, so showMainMenu must
        // have filled them first.
        gridAdapter = new GridviewAdapter(getActivity(), titles, icons);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
                // getChildAt can return null, in which case the zoom animation is skipped and the
                // tap still proceeds.
                View selectedView = gridView.getChildAt(position);
                LinearLayout layoutIcon;
                if (selectedView != null) {
                    layoutIcon = selectedView.findViewById(R.id.l_layout_item_menu_icon);
                    YoYo.with(Techniques.ZoomIn).duration(250).playOn(layoutIcon);
                }
                // Routing waits 250 ms, the length of the icon zoom, before the grid is replaced.
                // Positions 0 to 7 map to the same openSection value, and other positions do
                // nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (position) {
                            case 0: // support line
                                openSection(getActivity(), 0);
                                break;
                            case 1: // faq
                                openSection(getActivity(), 1);
                                break;
                            case 2: // ask me
                                openSection(getActivity(), 2);
                                break;
                            case 3: // callback request
                                openSection(getActivity(), 3);
                                break;
                            case 4: // shop center
                                openSection(getActivity(), 4);
                                break;
                            case 5: //survey
                                openSection(getActivity(), 5);
                                break;
                            case 6: // comments and suggestions
                                openSection(getActivity(), 6);
                                break;
                            case 7:
                                openSection(getActivity(), 7);
                                break;
                        }
                    }
                }, 250);
            }
        });
    }

    /**
     * Switches the grid to an empty submenu: the header bar becomes visible, and fresh, empty
     * titles and icons lists are handed to a SubMenuGridviewAdapter. showHotlineMenu appends its
     * items to these lists afterwards, while the screen show methods leave them empty.
     */
    private void showSubMenu(FragmentActivity activity) {
        YoYo.with(Techniques.ZoomIn).duration(350).playOn(gridView);
        YoYo.with(Techniques.Landing).duration(350).playOn(submenuHeaderLayout);
        submenuHeaderLayout.setVisibility(View.VISIBLE);
        titles = new ArrayList<>();
        icons = new ArrayList<>();
        subMenuAdapter = new SubMenuGridviewAdapter(activity, titles, icons, false);
        gridView.setAdapter(subMenuAdapter);
    }

    /**
     * Acts only on request code 2 and reads only the first entry of each array. When CALL_PHONE is
     * granted it dials the number last stored in phoneNumber; a denial does nothing.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull final String[] permission, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (permission[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    startActivityForResult(callIntent, 1);
                }
                break;
        }
    }

    /**
     * Builds the hotline submenu. showSubMenu first creates the empty lists and adapter; then the
     * header title, tracking name and item listener are set, and the four titles and icons are
     * appended last to those same lists.
     */
    public void showHotlineMenu(FragmentActivity activity) {
        showSubMenu(activity);
        Application.setRbtSelection("MySu_Fragment_support_9990");
        Application.trackScreen(Application.rbtSelection);
        submenuHeader.setText(getResources().getString(R.string.support_9990));
        // Positions 0 to 3 map one to one onto openSubMenuItem 0 to 3; this listener replaces the
        // one set by showMainGrid.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                switch (position) {
                    case 0: //  call support line
                        openSubMenuItem(0);
                        break;
                    case 1: //  call support mobile line
                        openSubMenuItem(1);
                        break;
                    case 2: //  send email to support
                        openSubMenuItem(2);
                        break;
                    case 3: //  send sms to support
                        openSubMenuItem(3);
                        break;
                }
            }
        });
        titles.add(getResources().getString(R.string.support_call_9990));
        titles.add(getResources().getString(R.string.support_call));
        titles.add(getResources().getString(R.string.support_email));
        titles.add(getResources().getString(R.string.support_sms));
        // All four items share one arrow icon; icons must keep the same count and order as titles.
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
    }

    /**
     * Same pattern as the other screen methods: openSubMenuItem places the screen and rebinds the
     * header, showSubMenu empties the grid and shows the header bar, and then the header title is
     * set.
     */
    public void showFaq(FragmentActivity activity) {
        int which = 4;
        openSubMenuItem(which);
        showSubMenu(activity);
        submenuHeader.setText(getResources().getString(R.string.support_faq));
    }

    public void showOnlineChat(FragmentActivity activity) {
        int which = 5;
        openSubMenuItem(which);
        showSubMenu(activity);
        submenuHeader.setText(getResources().getString(R.string.support_online_chat));
    }

    //hides the submenu header and fills the main menu labels and icons
    public void showMainMenu() {
        submenuHeaderLayout.setVisibility(View.GONE);
        Application.setRbtSelection("MySu_Fragment");
        Application.trackScreen(Application.rbtSelection);
        // Fresh lists replace the old ones. titles and icons must stay index-matched and in this
        // order, since showMainGrid routes grid position n to openSection n.
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.support_9990));
        titles.add(getResources().getString(R.string.support_faq));
        titles.add(getResources().getString(R.string.support_online_chat));
        titles.add(getResources().getString(R.string.support_callback));
        titles.add(getResources().getString(R.string.support_service_center));
        titles.add(getResources().getString(R.string.support_survey));
        titles.add(getResources().getString(R.string.support_comment_suggestion));
        titles.add(getResources().getString(R.string.support_resend_intro_gift));
        icons = new ArrayList<>();
        icons.add(R.drawable.ic_support_9990);
        icons.add(R.drawable.ic_support_common_questions);
        icons.add(R.drawable.ic_support_ask_me);
        icons.add(R.drawable.ic_support_call_back);
        icons.add(R.drawable.ic_support_service_center);
        icons.add(R.drawable.ic_support_survey);
        icons.add(R.drawable.ic_commnet_suggestion);
        icons.add(R.drawable.ic_support_resend_intro_gift);
    }

    public void showCallback(FragmentActivity activity) {
        int which = 6;
        openSubMenuItem(which);
        showSubMenu(activity);
        submenuHeader.setText(getResources().getString(R.string.support_callback));
    }

    public void showServiceCenter(FragmentActivity activity) {
        int which = 7;
        openSubMenuItem(which);
        showSubMenu(activity);
        // Unlike the other screens, the header bar is hidden again after showSubMenu made it
        // visible, so it cannot be tapped to return from this screen.
        submenuHeaderLayout.setVisibility(View.GONE);
    }

    public void showSurvey(FragmentActivity activity) {
        int which = 8;
        openSubMenuItem(which);
        showSubMenu(activity);
        submenuHeader.setText(getResources().getString(R.string.support_survey));
    }

    public void showComments(FragmentActivity activity) {
        int which = 9;
        openSubMenuItem(which);
        showSubMenu(activity);
        submenuHeader.setText(getResources().getString(R.string.support_comment_suggestion));
    }

    public void showResendGift(FragmentActivity activity) {
        int which = 11;
        openSubMenuItem(which);
        showSubMenu(activity);
        submenuHeader.setText(getResources().getString(R.string.support_resend_intro_gift));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.inject must run right after inflation, since the calls below use the bound
        // views.
        RelativeLayout supportView = (RelativeLayout) inflater.inflate(R.layout.fragment_my_support, container, false);
        ButterKnife.inject(this, supportView);
        // Assumes the host is an AppCompatActivity with a support action bar; otherwise the cast
        // or the setter calls fail.
        ActionBar myActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        myActionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        myActionBar.setDisplayHomeAsUpEnabled(true);
        DrawerMainPageFragment.highlightTabIndicator();
        myActionBar.setTitle("");
        justCreated = true;
        // showMainMenu fills the lists before showMainGrid reads them, and bindHeaderClick then
        // sets the initial header handler.
        showMainMenu();
        showMainGrid();
        bindHeaderClick();
        // Assigned last; onPause depends on it being set.
        fragmentManager = getActivity().getSupportFragmentManager();
        return supportView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pops the top back stack entry of the shared manager and reports the current selection to
        // tracking again.
        fragmentManager.popBackStack();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips tracking on the resume right after creation and tracks on every later one.
        if (!justCreated)
            Application.trackScreen(Application.rbtSelection);
        justCreated = false;
    }
}
