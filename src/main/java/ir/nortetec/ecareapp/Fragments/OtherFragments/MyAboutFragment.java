/*
 * Shows an about screen. It sets up the host activity's action bar, labels the header, makes a
 * header tap return to page 0 and shows a version line. It also hides the main page's tab
 * indicator and stores a tracking name, which onResume reports each time the fragment resumes.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.R;

public class MyAboutFragment extends BaseFragment {
    TextView subMenuHeaderText;
    TextView versionText;
    RelativeLayout subMenuHeader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.fragment_my_about, container, false);
        ButterKnife.inject(this, v);
        // The host must be an AppCompatActivity with a support action bar, or the cast fails or
        // the returned action bar is null.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The empty title leaves no title text next to the custom menu indicator.
        actionBar.setTitle("");
        subMenuHeader = (RelativeLayout) v.findViewById(R.id.r_layout_my_about_subMenu_header);
        subMenuHeaderText.setText(R.string.menu_right_frag6);
        subMenuHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerMainPageFragment.showPage(0, null);
            }
        });
        // The version line joins the resource label with a fixed suffix and does not read the
        // installed package version.
        versionText.setText(getString(R.string.about_us_version) + "4.6");
        DrawerMainPageFragment.hideTabIndicator();
        Application.setRbtSelection("MyAbout_Fragment");
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the name stored in onCreateView, which runs before the first resume.
        Application.trackScreen(Application.rbtSelection);
    }
}
