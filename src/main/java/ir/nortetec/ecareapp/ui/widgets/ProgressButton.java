/*
 * Wraps an inflated layout holding a ProgressBar and a TextView in a FrameLayout, and exposes both
 * as public fields for callers to drive directly. The setClickable override copies the clickable
 * state into a field so getClickable can read it back.
 */
package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;

public class ProgressButton extends FrameLayout {

    public static final String TAG = ProgressButton.class.getSimpleName();

    public View container;
    public ProgressBar progressBar;
    public TextView label;
    public Context context;

    public boolean clickable;
    /** Progress reached 100%. */
    public boolean completed;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before the context field is set, which works because inflateViews reads
        // getContext() instead.
        inflateViews();
        this.context = context;
    }

    public void inflateViews() {
        container = inflate(getContext(), R.layout.progress_button_layout, null);
        progressBar = container.findViewById(R.id.btn_progress_pb);
        label = container.findViewById(R.id.btn_progress_tv);
        // The container was inflated with no root, so it is added here with FrameLayout's default
        // layout parameters.
        addView(container);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.clickable = clickable;
    }

    public boolean getClickable() {
        return clickable;
    }

    public void setTextColor(int color){
        label.setTextColor(color);
    }
}
