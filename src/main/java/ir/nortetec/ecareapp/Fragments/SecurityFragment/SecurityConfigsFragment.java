/*
 * Shows the security settings as a two-entry grid and hosts the chosen page, session management or
 * privacy, in a child fragment container under a clickable header. onCreateView injects the views,
 * sets up the action bar and calls initMenu, which wires the header and grid clicks and then fills
 * the title and icon lists. When an app lock is set, privacy first goes through
 * LockSettingActivity in auth mode, whose result returns with request code 100. A value under the
 * "security_config" key can open a page at creation.
 */
package ir.nortetec.ecareapp.Fragments.SecurityFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.Activity.LockSettingActivity;
import ir.nortetec.ecareapp.Adapter.SubMenuGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

public class SecurityConfigsFragment extends BaseFragment {


    private ArrayList<String> menuTitles;
    private ArrayList<Integer> menuIcons;
    private SubMenuGridviewAdapter adapter;
    protected GridView gridSubMenu;
    protected TextView subMenuHeader;
    protected RelativeLayout subMenuHeaderLayout;
    FragmentManager fragmentManager;
    private void initHeader(final FragmentActivity activity) {

        subMenuHeader.setText(getResources().getString(R.string.menu_left_frag8));
        menuTitles = new ArrayList<>();
        menuIcons = new ArrayList<>();
        // Both lists start empty here and are filled only at the end of initMenu, with titles and
        // icons paired by index.
        adapter = new SubMenuGridviewAdapter(activity, menuTitles, menuIcons, false);
        gridSubMenu.setAdapter(adapter);

        // Header click closes an open sub page, otherwise goes back to the main page
        subMenuHeaderLayout.setOnClickListener(view -> {

            // A page in the child container is removed and the section title restored; with no
            // page, the click leaves the section through DrawerMainPageFragment.showPage(0, null).
            fragmentManager = getChildFragmentManager();

            Fragment subMenuPage = fragmentManager.findFragmentById(R.id.f_layout_sub_menu);

            if (subMenuPage != null && subMenuPage.isAdded()) {
                subMenuHeader.setText(getResources().getString(R.string.menu_left_frag8));
                fragmentManager.beginTransaction().remove(subMenuPage).commit();
            } else {
                DrawerMainPageFragment.showPage(0, null);
            }
        });
    }


    /**
     * Takes page 1 for sessions or 2 for privacy, one more than the grid position. Each call
     * replaces the container's page and adds no back-stack entry.
     */
    private void showSubMenu(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 1:
                subMenuHeader.setText(getResources().getString(R.string.sessions_management));
                fragment = new SessionManagerFragment();
                break;
            case 2:
                subMenuHeader.setText(getResources().getString(R.string.privacy));
                fragment = new PrivacyFragment();
                break;
        }
        fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.f_layout_sub_menu, fragment).commit();

    }

    public void initMenu(FragmentActivity activity) {
        initHeader(activity);

        gridSubMenu.setOnItemClickListener((parent, view, position, id) -> {

            // Tapping the second tile, position 1, logs the privacy event and, with the lock on,
            // waits for authentication before page 2 appears.
            switch (position) {
                case 0:
                    Application.logEvent("Lmenu_SecuritySetting_SessionManagement", null);
                    showSubMenu(1);
                    break;
                case 1:
                    Application.logEvent("Lmenu_SecuritySetting_Privacy", null);
                    // Privacy settings need the pass code first when one is set
                    if (Application.getPreferences().isAppLockEnabled()) {
                        Intent intent = new Intent(getContext(), LockSettingActivity.class);
                        intent.putExtra("lock_screen_mode", "auth_mode");
                        startActivityForResult(intent, 100);

                    } else {
                        showSubMenu(2);
                    }
                    break;

            }
        });

        menuTitles.add(getResources().getString(R.string.sessions_management));
        menuTitles.add(getResources().getString(R.string.privacy));

        menuIcons.add(R.drawable.ic_arrow);
        menuIcons.add(R.drawable.ic_arrow);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed check, or any extra other than "true", leaves the menu unchanged.
        if (requestCode == 100 && data != null && data.getExtras().get("authenticated").equals("true")) {
            showSubMenu(2);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_sub_menu, container, false);
        ButterKnife.inject(this, relativeLayout);
        // Assumes the host is an AppCompatActivity with a support action bar.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        subMenuHeader.setText(getResources().getString(R.string.menu_left_frag8));


        initMenu(getActivity());
        Application.setRbtSelection("fragment_security_password");

        final String porabileSubMenuKey = getIphQueryParam("security_config");

        if (porabileSubMenuKey != null) {
            // The key's value is parsed as an int, so "1" opens sessions and "2" opens privacy.
            showSubMenu(Integer.valueOf(porabileSubMenuKey));
        }

        return relativeLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen key stored by setRbtSelection in onCreateView each time the page
        // comes back into view.
        Application.trackScreen(Application.rbtSelection);
    }
}
