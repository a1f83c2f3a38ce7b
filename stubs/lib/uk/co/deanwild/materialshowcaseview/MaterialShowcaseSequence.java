// Stands in for uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence (served by no
// registry): tutorial steps shown one after the other; with a sequence id the steps already seen
// are skipped on the next start and a finished sequence is not shown again.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedList;
import java.util.Queue;

public class MaterialShowcaseSequence implements IShowcaseListener {

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    private final Activity activity;
    private final String sequenceId;
    private final Queue<MaterialShowcaseView> items = new LinkedList<>();
    private OnSequenceItemDismissedListener onItemDismissedListener;
    private int position;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(MaterialShowcaseView.PREFS, Context.MODE_PRIVATE);
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        items.add(view);
        return this;
    }

    public void setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        onItemDismissedListener = listener;
    }

    public boolean hasFired() {
        return prefs().getInt("status_" + sequenceId, 0) == -1;
    }

    public void start() {
        if (hasFired()) return;
        position = prefs().getInt("status_" + sequenceId, 0);
        for (int i = 0; i < position && !items.isEmpty(); i++) items.poll();
        showNextItem();
    }

    private void showNextItem() {
        while (!items.isEmpty()) {
            MaterialShowcaseView next = items.poll();
            next.addShowcaseListener(this);
            if (next.show(activity)) return;
            position++;
        }
        prefs().edit().putInt("status_" + sequenceId, -1).apply();
    }

    @Override
    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
    }

    @Override
    public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
        position++;
        prefs().edit().putInt("status_" + sequenceId, position).apply();
        showNextItem();
        // Here the listener runs after the next step is shown and gets the raised position; the
        // library calls it first, with the dismissed step's position.
        if (onItemDismissedListener != null) onItemDismissedListener.onDismiss(showcaseView, position);
    }
}
