package ir.nortetec.ecareapp.ui.activity;

import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

/**
 * A bottom tab tap: the full pages open above the tabs are closed (only the activity's own back stack,
 * which holds them; the tabs' stack is the nav host's), the tab's page is shown and its icon turns "on".
 */
public class MenuItemSelectionListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final MainActivity activity;
    private final ArrayList<MenuItem> items;

    public MenuItemSelectionListener(MainActivity activity, ArrayList<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Hidden at once because the pop below is asynchronous, and BackStackListener would hide
        // the container only later.
        activity.hideFullPageLayout();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0)
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        boolean handled = NavigationUI.onNavDestinationSelected(item, activity.navController);
        // Icons change only when navigation accepted the item. Returning false leaves the tab
        // unselected.
        if (handled) {
            activity.setSelectedMenuIcon(item);
            MainActivity.updateMenuIcons(activity, items, item.getItemId());
        }
        return handled;
    }
}
