package ir.nortetec.ecareapp.ui.listener;

import android.view.View;

/** Told when a list row opens or closes; the view that was tapped carries the row's position as its tag. */
public interface ExpandListener {

    /**
     * Read the row's position from the view's tag, because no argument carries it.
     */
    void onExpand(View view, boolean isExpanded);
}
