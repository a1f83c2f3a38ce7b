package ir.nortetec.ecareapp.ui.activity;

import androidx.fragment.app.FragmentManager;

/** The activity's back stack changed: once the last full page is gone, the full-page container is hidden. */
public class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final MainActivity activity;

    public BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) activity.hideFullPageLayout();
    }
}
