// Stands in for uk.co.deanwild.materialshowcaseview.MaterialShowcaseView (served by no registry): a
// tutorial step drawn over the activity, a mask with a title, a text, a dismiss and a skip button,
// for one target view. A step with a singleUse id is shown once (remembered in preferences).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseView extends FrameLayout {

    static final String PREFS = "material_showcaseview_prefs";

    private final List<IShowcaseListener> listeners = new ArrayList<>();
    private final TextView titleView;
    private final TextView contentView;
    private final Button dismissButton;
    private final Button skipButton;
    private View target;
    private String singleUseId;
    private boolean dismissOnTouch;
    private int delay;

    public MaterialShowcaseView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#dd335075"));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        dismissButton = new Button(context);
        skipButton = new Button(context);
        skipButton.setVisibility(GONE);
        content.addView(titleView);
        content.addView(contentView);
        content.addView(dismissButton);
        content.addView(skipButton);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dismissButton.setOnClickListener(v -> hide());
        // Skip only hides this step, as dismiss does; in the library, skip ends the whole
        // sequence.
        skipButton.setOnClickListener(v -> hide());
        setOnClickListener(v -> {
            if (dismissOnTouch) hide();
        });
    }

    public View getTarget() {
        return target;
    }

    public boolean hasFired() {
        return singleUseId != null && getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("status_" + singleUseId, false);
    }

    public void addShowcaseListener(IShowcaseListener listener) {
        listeners.add(listener);
    }

    /** Shows the step over the activity; false when a single-use step was shown before. */
    public boolean show(Activity activity) {
        if (hasFired()) return false;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(INVISIBLE);
        postDelayed(() -> {
            setVisibility(VISIBLE);
            for (IShowcaseListener l : new ArrayList<>(listeners)) l.onShowcaseDisplayed(this);
        }, delay);
        return true;
    }

    public void hide() {
        if (singleUseId != null) {
            // A single-use step is marked as seen only on hide here; the library marks it already
            // in show.
            getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("status_" + singleUseId, true).apply();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        for (IShowcaseListener l : new ArrayList<>(listeners)) l.onShowcaseDismissed(this);
    }

    public static class Builder {

        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialShowcaseView(activity);
        }

        /**
         * Only stored: this stub cuts no highlight around the target, unlike the library, whose
         * mask leaves a shape showing the target view.
         */
        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            view.titleView.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentView.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissButton.setText(text);
            return this;
        }

        public Builder setSkipText(CharSequence text) {
            view.skipButton.setText(text);
            view.skipButton.setVisibility(VISIBLE);
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismissButton.setTextColor(color);
            return this;
        }

        public Builder setMaskColour(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        public Builder setDelay(int millis) {
            view.delay = millis;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            view.singleUseId = showcaseId;
            return this;
        }

        /**
         * Ignored in this stub; in the library it lets the mask also cover the navigation bar.
         */
        public Builder renderOverNavigationBar() {
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            view.addShowcaseListener(listener);
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }

        public MaterialShowcaseView show() {
            view.show(activity);
            return view;
        }
    }
}
