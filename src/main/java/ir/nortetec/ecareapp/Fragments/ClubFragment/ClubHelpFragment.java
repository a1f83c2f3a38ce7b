/*
 * Shows a grid of five club help entries and opens a club page for the entry that is tapped.
 * onViewCreated fills matching title and icon lists with loadMenuItems, then setupMenuGrid builds
 * the adapter from them and attaches the click handler. Because of this, loadMenuItems has to run
 * first. A tap waits 250 ms and then calls ClubFragment.openPage with a page number mapped from
 * the tapped position. Pausing the fragment pops the top entry of the activity's fragment back
 * stack.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.Adapter.SubMenuGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

public class ClubHelpFragment extends BaseFragment {

    /**
     * Set at the end of onViewCreated and used only by onPause.
     */
    private FragmentManager fragmentManager;
    /**
     * Titles and icons are parallel lists: index i of each describes grid cell i, so entries must
     * be added to both in the same order.
     */
    private ArrayList<String> menuTitles;
    private ArrayList<Integer> menuIcons;
    private SubMenuGridviewAdapter menuAdapter;
    GridView gridClubHelp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_club_help, container, false);
        ButterKnife.inject(this, view);
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        return view;
    }

    @Override
    public void onPause() {
        // When paused, the fragment pops the top back-stack entry and then reports the screen name
        // that rbtSelection holds at that moment.
        super.onPause();
        //noinspection ConstantConditions
        fragmentManager.popBackStack();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fades the grid in, then builds the adapter from menuTitles and menuIcons; both lists must
     * already be filled.
     */
    private void setupMenuGrid() {

        YoYo.with(Techniques.FadeInUp)
                .duration(350)
                .playOn(gridClubHelp);

        menuAdapter = new SubMenuGridviewAdapter(getActivity()
                , menuTitles, menuIcons, true);

        gridClubHelp.setAdapter(menuAdapter);
        gridClubHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The page opens after 250 ms on a Handler for the current thread. Positions 0 to
                // 3 map to pages 3 to 6 and position 4 maps to page 16; any other position opens
                // nothing. Example: tapping the fourth cell, position 3, opens page 6.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (position) {
                            case 0:
                                ClubFragment.openPage(3);
                                break;
                            case 1:
                                ClubFragment.openPage(4);
                                break;
                            case 2:
                                ClubFragment.openPage(5);
                                break;
                            case 3:
                                ClubFragment.openPage(6);
                                break;
                            case 4:
                                ClubFragment.openPage(16);
                                break;
                        }
                    }
                }, 250);

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        // The lists are filled before setupMenuGrid, which reads them to build the adapter.
        loadMenuItems();
        setupMenuGrid();
        fragmentManager = getActivity().getSupportFragmentManager();
        Application.setRbtSelection("subClub_Help_Fragment");
    }

    /**
     * Adds five titles and five icons in matching order; the fifth pair is the one that position 4
     * opens as page 16.
     */
    public void loadMenuItems() {
        menuTitles = new ArrayList<>();
        menuTitles.add(getResources().getString(R.string.club_help_about));
        menuTitles.add(getResources().getString(R.string.club_help_register));
        menuTitles.add(getResources().getString(R.string.club_help_get_score));
        menuTitles.add(getResources().getString(R.string.club_help_rule));
        menuTitles.add(getString(R.string.club_notify));

        menuIcons = new ArrayList<>();
        menuIcons.add(R.drawable.ic_club_about_help);
        menuIcons.add(R.drawable.ic_club_register_help);
        menuIcons.add(R.drawable.ic_club_get_score_help);
        menuIcons.add(R.drawable.ic_club_rule_help);
        menuIcons.add(R.drawable.notify);
    }
}
