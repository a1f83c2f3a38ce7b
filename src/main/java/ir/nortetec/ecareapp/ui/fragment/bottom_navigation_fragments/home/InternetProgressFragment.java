/*
 * Shows an internet-usage panel. onCreateView inflates its layout and lets ButterKnife fill the
 * two annotated views, onViewCreated gives each of them a click listener built with this fragment,
 * and onDestroyView releases the bindings. The view fields are usable only between those
 * callbacks.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.fragment.navigation.home.InternetUsageClickListener;
import ir.nortetec.ecareapp.ui.fragment.navigation.home.InternetOverallClickListener;

public class InternetProgressFragment extends Fragment {
    /**
     * getName gives the class name with its package.
     */
    public String tag = InternetProgressFragment.class.getName();
    public Unbinder unbinder;
    @BindView(R.id.net_usage_overall_rl_internet_progress_fragment)
    public RelativeLayout netUsageOverallRel;
    @BindView(R.id.net_usage_progressbar_internet_progress_fragment)
    public CustomProgressbar netUsagePb;

    /**
     * Android recreates fragments through this public constructor with no arguments, so it must
     * remain.
     */
    public InternetProgressFragment() {
        new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.internet_progress_fragment, container, false);
        // Kept for onDestroyView; without it the bindings could not be released.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Any exception from attaching the listeners is printed and ignored, so the screen does
        // not crash but those views may have no click handling.
        try {
            netUsageOverallRel.setOnClickListener(new InternetOverallClickListener(this));
            netUsagePb.setOnClickListener(new InternetUsageClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. Unbinding twice throws, so this pairs with exactly one
        // bind in onCreateView.
        unbinder.unbind();
    }
}
