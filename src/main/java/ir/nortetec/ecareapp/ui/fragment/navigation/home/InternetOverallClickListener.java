/*
 * Opens the internet usage details in place of the summary row; InternetUsageClickListener makes
 * the reverse swap.
 */
package ir.nortetec.ecareapp.ui.fragment.navigation.home;

import android.view.View;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.InternetProgressFragment;

/** A tap on the internet usage row opens its details in the row's place. */
public class InternetOverallClickListener implements View.OnClickListener {
    private final InternetProgressFragment fragment;

    public InternetOverallClickListener(InternetProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.netUsageOverallRel.setVisibility(View.GONE);
        // The details panel is looked up through getView() on each tap, so taps must arrive while
        // the view exists.
        fragment.getView().findViewById(R.id.net_usage_details_ll_internet_progress_fragment).setVisibility(View.VISIBLE);
    }
}
