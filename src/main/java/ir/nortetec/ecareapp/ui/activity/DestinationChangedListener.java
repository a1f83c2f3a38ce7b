package ir.nortetec.ecareapp.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.ArrayList;

/** The page shown in the nav host changed (a tap, a page's own step home): its tab's icon turns "on". */
public class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    private final MainActivity activity;
    private final ArrayList<MenuItem> items;

    public DestinationChangedListener(MainActivity activity, ArrayList<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Destination ids double as tab ids. A destination without a tab leaves the icons as they
        // were.
        MenuItem item = activity.bottomNavigationView.getMenu().findItem(destination.getId());
        if (item != null) {
            activity.setSelectedMenuIcon(item);
            MainActivity.updateMenuIcons(activity, items, item.getItemId());
        }
    }
}
