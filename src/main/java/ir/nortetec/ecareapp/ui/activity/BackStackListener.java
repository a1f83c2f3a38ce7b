package ir.nortetec.ecareapp.ui.activity;

import androidx.fragment.app.FragmentManager;

/** The activity's back stack changed: the full-page container is shown while a full page is on it, hidden once none is. */
public class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final MainActivity activity;

    public BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // Goes by the count, not the top entry, so the container stays shown while any full page
        // is left.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) activity.showFullPageLayout();
        else activity.hideFullPageLayout();
    }
}
