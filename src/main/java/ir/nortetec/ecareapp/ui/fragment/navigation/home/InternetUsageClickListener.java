package ir.nortetec.ecareapp.ui.fragment.navigation.home;

import android.view.View;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.InternetProgressFragment;

/** A tap on the internet usage bar in the details closes them and shows the usage row again. */
public class InternetUsageClickListener implements View.OnClickListener {
    private final InternetProgressFragment fragment;

    public InternetUsageClickListener(InternetProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks arrive only while the fragment's view exists, so getView() is not null-checked.
        // This undoes InternetOverallClickListener.
        fragment.netUsageOverallRel.setVisibility(View.VISIBLE);
        fragment.getView().findViewById(R.id.net_usage_details_ll_internet_progress_fragment).setVisibility(View.GONE);
    }
}
