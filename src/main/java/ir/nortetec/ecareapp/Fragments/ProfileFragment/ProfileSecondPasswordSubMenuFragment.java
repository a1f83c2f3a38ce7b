/*
 * Sub-menu for second password actions, shown as a four-item grid. onCreateView binds views,
 * adjusts the action bar, hides the floating button and calls initMenu. initMenu builds the
 * adapter, adds the titles and icons, and maps each grid tap to a logged event and a child
 * fragment. The chosen child replaces the contents of f_layout_sub_menu through the child fragment
 * manager. Permission and activity results are passed on to the added children.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.nortetec.ecareapp.Adapter.SubMenuGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.SecondPassword.ProfileSecondPasswordActivateFragment;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

public class ProfileSecondPasswordSubMenuFragment extends BaseFragment {

    protected GridView gridView;
    protected TextView headerText;
    protected RelativeLayout headerLayout;
    FloatingActionButton floatingButton;
    FragmentManager childFragmentManager;
    private SubMenuGridviewAdapter gridAdapter;
    private ArrayList<String> menuTitles;
    private ArrayList<Integer> menuIcons;

    /**
     * Creates the title and icon lists empty and hands them to the adapter. initMenu adds the four
     * entries to these lists after the adapter is set.
     */
    private void initAdapter(FragmentActivity activity) {
        headerText.setText(getResources().getString(R.string.menu_left_frag5));
        menuTitles = new ArrayList<>();
        menuIcons = new ArrayList<>();
        gridAdapter = new SubMenuGridviewAdapter(activity, menuTitles, menuIcons,
                false);
        gridView.setAdapter(gridAdapter);
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerMainPageFragment.showPage(0, null);
            }
        });
    }

    /**
     * position is a page code, not a grid index: initMenu sends 1, 2, 3 and 8 for grid items 0
     * through 3. Each child is created with the header shown and no bottom margin, and this
     * fragment's own header is then hidden.
     */
    private void openSubFragment(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 1:
                fragment = ProfileSecondPasswordActivateFragment.newInstance(true, false);
                break;

            case 2:
                fragment = ProfileResetSecondPasswordFragment.newInstance(true, false);
                break;
            case 3:
                fragment = ProfileChangeSecondPassword.newInstance(true, false);
                break;

            case 8:
                fragment = ProfileSecondPasswordHelpFragment.newInstance(true, false);
                break;
        }
        childFragmentManager = getChildFragmentManager();
        childFragmentManager.beginTransaction()
                .replace(R.id.f_layout_sub_menu, fragment).commit();
        headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions,
                                       @NonNull int[] grantResults) {
        // Only request code 8 is forwarded, to every child fragment that is still added. Other
        // codes are dropped here.
        if (requestCode == 8) {
            for (final Fragment fragment : getChildFragmentManager().getFragments())
                if (fragment != null && fragment.isAdded())
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void initMenu(FragmentActivity activity) {
        initAdapter(activity);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String eventLabel;
                switch (i) {
                    case 0:
                        eventLabel = "Lmenu_SecondPassword_Activation";
                        Application.logEvent(eventLabel, null);
                        openSubFragment(1);
                        break;
                    case 1:
                        eventLabel = "Lmenu_SecondPassword_ForgetPassword";
                        Application.logEvent(eventLabel, null);
                        openSubFragment(2);
                        break;
                    case 2:
                        eventLabel = "Lmenu_SecondPassword_ChangePassword";
                        Application.logEvent(eventLabel, null);
                        openSubFragment(3);
                        break;
                    case 3:
                        eventLabel = "Lmenu_SecondPassword_Guide";
                        Application.logEvent(eventLabel, null);
                        openSubFragment(8);
                        break;
                }
            }
        });

        // The order of these titles must match the switch above: index 0 activates, 1 resets, 2
        // changes and 3 opens help.
        menuTitles.add(getResources().getString(R.string.profile_second_password_activate));
        menuTitles.add(getResources().getString(R.string.profile_second_password_reset));
        menuTitles.add(getResources().getString(R.string.profile_second_password_change));
        menuTitles.add(getResources().getString(R.string.help));

        // There is one icon per title, in the same order; every item uses the arrow icon.
        menuIcons.add(R.drawable.ic_arrow);
        menuIcons.add(R.drawable.ic_arrow);
        menuIcons.add(R.drawable.ic_arrow);
        menuIcons.add(R.drawable.ic_arrow);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike permission results, every activity result is passed to each added child
        // regardless of request code.
        for (final Fragment fragment : getChildFragmentManager().getFragments())
            if (fragment != null && fragment.isAdded())
                fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.fragment_sub_menu, container, false);
        // Binding must come before the floating button and header are used. The action bar then
        // gets the custom menu indicator and an empty title while this menu is shown.
        ButterKnife.inject(this, layout);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        floatingButton.hide();
        floatingButton.setVisibility(View.GONE);
        headerText.setText(getResources().getString(R.string.menu_left_frag5));
        initMenu(getActivity());
        // This is set before onResume so that the tracked screen name is this sub-menu's.
        Application.setRbtSelection("MyProfile_Fragment_secondPassword");
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
