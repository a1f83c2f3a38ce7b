/*
 * Shows the club reports menu as a two-entry grid and opens the chosen club page. onViewCreated
 * sets up the action bar, fills the titles and icons with loadItems, then builds the animated grid
 * with setupGrid. The grid's click handler maps a grid position to a page index for
 * ClubFragment.openPage.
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

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.Adapter.SubMenuGridviewAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

public class ClubReportsFragment extends BaseFragment {
    GridView gridView;
    /**
     * titles and icons are parallel lists: the entry at a given position supplies that grid cell's
     * label and icon.
     */
    private ArrayList<String> titles;
    private ArrayList<Integer> icons;
    private SubMenuGridviewAdapter adapter;


    /**
     * Must run after loadItems, because the adapter is built from titles and icons.
     */
    private void setupGrid() {
        YoYo.with(Techniques.FadeInUp)
                .duration(350)
                .playOn(gridView);
        adapter = new SubMenuGridviewAdapter(getActivity(), titles, icons, false);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
                // Opens the page 250 ms after the tap instead of immediately.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        int index;
                        // Position 0, the gifts report, opens page 7, and position 1, the score
                        // report, opens page 0; any other position opens nothing.
                        switch (position) {
                            case 0:     //Gifts Report
                                index = 7;
                                break;
                            case 1:     //SCORE Report
                                index = 0;
                                break;
                            default:
                                return;
                        }
                        ClubFragment.openPage(index);
                    }
                }, 250);
            }
        });
    }

    /**
     * Rebuilds both lists from scratch, adding titles and icons in the same order so that
     * positions 0 and 1 line up with the click mapping.
     */
    public void loadItems() {
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.club_my_gifts));
        titles.add(getResources().getString(R.string.score_report));
        icons = new ArrayList<>();
        icons.add(R.drawable.ic_arrow);
        icons.add(R.drawable.ic_arrow);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_club_report, container, false);
        ButterKnife.inject(this, view);
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the screen tag held in Application.rbtSelection when the fragment pauses.
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionbar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setTitle("");
        // The order matters: the lists must be filled before setupGrid creates the adapter from
        // them.
        loadItems();
        setupGrid();
        getActivity().getSupportFragmentManager();
        // Stores this fragment's screen tag for later screen tracking.
        Application.setRbtSelection("subClub_Help_Fragment");
    }
}
