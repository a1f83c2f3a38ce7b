package ir.nortetec.ecareapp.ui.fragment;

/**
 * Posted by a full bottom-sheet fragment's background tap: closes the page (pops the activity's
 * back stack). A fragment that has left its activity by then (a page that popped every page
 * before it posted this) closes nothing.
 */
public class BackgroundClickRunnable implements Runnable {

    public final BaseFullBottomSheetStyleFragment fragment;

    public BackgroundClickRunnable(BaseFullBottomSheetStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // isAdded guards requireActivity, which throws once the fragment has left its activity.
        if (fragment.isAdded()) fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }
}
