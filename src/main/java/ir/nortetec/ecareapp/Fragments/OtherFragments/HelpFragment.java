/*
 * Inflates the help layout, binds its view, records and reports the screen name, and shows a
 * version line made from a string resource plus a fixed suffix.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.R;

public class HelpFragment extends BaseFragment {

    TextView versionText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.inject(this, v);
        Application.setRbtSelection("Help_Fragment");
        // Tracking happens here and not in onResume, so it runs once per view creation and not
        // each time the fragment only resumes.
        Application.trackScreen(Application.rbtSelection);
        versionText.setText(getString(R.string.about_us_version) + "4.6");
        return v;
    }

}
