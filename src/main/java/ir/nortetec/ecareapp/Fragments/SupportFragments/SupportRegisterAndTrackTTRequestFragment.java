/*
 * Shows a two-item grid menu for registering or tracking a trouble ticket and swaps the chosen
 * screen into a child container. onCreateView binds the views and stores the child
 * FragmentManager, header layout, floating button and showHeader flag in static fields. It then
 * builds the grid. A grid tap empties the grid and calls the static showSubFragment, which reads
 * those static fields. Because the fields are static, showSubFragment acts on whichever instance
 * last ran onCreateView.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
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
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

public class SupportRegisterAndTrackTTRequestFragment extends BaseFragment {

    protected GridView gridMenu;
    protected TextView headerText;
    private ArrayList<String> menuTitles;
    private ArrayList<Integer> menuIcons;
    private SubMenuGridviewAdapter menuAdapter;
    /**
     * These fields are static so that the static showSubFragment can reach them. Each onCreateView
     * overwrites them.
     */
    static Boolean showHeader;
    static Fragment currentFragment;
    static FragmentManager childFragmentManager;
    static RelativeLayout subMenuHeader;
    static FloatingActionButton fabRegister;

    /**
     * onCreateView reads this flag back from the arguments, so fragments made without newInstance
     * have no arguments there.
     */
    public static SupportRegisterAndTrackTTRequestFragment newInstance(Boolean showHeader) {
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        SupportRegisterAndTrackTTRequestFragment fragment = new SupportRegisterAndTrackTTRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps in an adapter over new empty lists, which empties the visible grid. setupMenuItems
     * fills these same lists, so it needs this method to run first.
     */
    private void setupGrid(FragmentActivity activity) {
        menuTitles = new ArrayList<String>();
        menuIcons = new ArrayList<Integer>();
        menuAdapter = new SubMenuGridviewAdapter(activity, menuTitles, menuIcons, false);
        gridMenu.setAdapter(menuAdapter);
    }

    /**
     * Position 2 is handled here, but the grid offers only positions 0 and 1. Any position outside
     * 0 to 2 leaves currentFragment null.
     */
    public static void showSubFragment(int position) {
        currentFragment = null;
        Bundle argument = new Bundle();

        switch (position) {
            case 0:
                currentFragment = new SupportRegisterTTStepOneFragment();
                // Each child screen receives the same showHeader value that this menu got.
                argument.putBoolean("showHeader", showHeader);
                currentFragment.setArguments(argument);
                break;

            case 1:
                currentFragment = new SupportTrackTTFragment();
                argument.putBoolean("showHeader", showHeader);
                currentFragment.setArguments(argument);
                break;

            case 2:
                currentFragment = new SupportRegisterTTStepTwoFragment();
                argument.putBoolean("showHeader", showHeader);
                currentFragment.setArguments(argument);
                break;
        }

        // The cast needs the button's parent to be a RelativeLayout. The button's width and height
        // are set to zero as well as hiding it.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) fabRegister.getLayoutParams();
        param.width = 0;
        param.height = 0;
        fabRegister.setLayoutParams(param);
        fabRegister.setVisibility(View.GONE);

        // The replace is committed asynchronously into the container inside this fragment's own
        // layout.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.f_layout_register_track_tt_request, currentFragment)
                .commit();

        subMenuHeader.setVisibility(View.GONE);
    }

    public void setupMenuItems(FragmentActivity activity) {

        menuTitles.add(getResources().getString(R.string.support_tt_register));
        menuTitles.add(getResources().getString(R.string.support_tt_tracking));

        menuIcons.add(R.drawable.ic_arrow);
        menuIcons.add(R.drawable.ic_arrow);

        // A second adapter is built over the now-filled lists and replaces the empty one that
        // setupGrid set.
        menuAdapter = new SubMenuGridviewAdapter(getActivity(), menuTitles, menuIcons, false);
        gridMenu.setAdapter(menuAdapter);

        gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Emptying the grid first leaves only the child screen visible in the menu
                        // area.
                        setupGrid(activity);
                        showSubFragment(0);
                        break;

                    case 1:
                        setupGrid(activity);
                        showSubFragment(1);
                        break;
                }
            }
        });
    }

    void openRegisterTrackPage() {
        showMessage(R.string.support_register_track_tt, "a61");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_support_register_track_tt_request, container, false);

        ButterKnife.inject(this, view);

        // The casts require the host to be an AppCompatActivity with a support action bar set.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        childFragmentManager = getChildFragmentManager();
        subMenuHeader = (RelativeLayout) view.findViewById(R.id.r_layout_register_track_tt_request_sub_menu_header);
        fabRegister = (FloatingActionButton) view.findViewById(R.id.fab_register_track_tt);
        // Unboxing into the static Boolean requires arguments, such as those set by newInstance.
        showHeader = getArguments().getBoolean("showHeader");

        if (showHeader) {
            headerText.setText(getResources().getString(R.string.support_register_track_tt));
            subMenuHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the header asks the drawer page to show page 4, with no arguments.
                    DrawerMainPageFragment.showPage(4, (Bundle) null);
                }
            });

        } else {
            subMenuHeader.setVisibility(View.GONE);
        }

        // setupGrid must run before setupMenuItems, because it creates the lists that
        // setupMenuItems adds to.
        setupGrid(getActivity());
        setupMenuItems(getActivity());

        // Stores the screen name that onResume reports.
        Application.setRbtSelection("Support_8_registerAndTrackTTRequests");

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        Application.trackScreen(Application.rbtSelection);
    }

}
