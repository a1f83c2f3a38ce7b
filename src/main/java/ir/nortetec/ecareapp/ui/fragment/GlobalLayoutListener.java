package ir.nortetec.ecareapp.ui.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a full bottom-sheet fragment's root view and keeps the fragment's keyboardVisible flag
 * up to date: the soft keyboard is taken as open while it hides more than a quarter of the screen.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseFullBottomSheetStyleFragment fragment;
    public final View view;

    public GlobalLayoutListener(BaseFullBottomSheetStyleFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        view.getWindowVisibleDisplayFrame(visibleFrame);
        // Example: a 2000 px root with a 1200 px visible frame hides 800 px, which is more than
        // 500, so the keyboard counts as open. With 1900 px visible, only 100 px is hidden and it
        // counts as closed.
        int screenHeight = view.getRootView().getHeight();
        // Status and navigation bars hide far less than a quarter of the screen.
        fragment.keyboardVisible = screenHeight - visibleFrame.height() > screenHeight / 4;
    }
}
