/*
 * Inflates a MaterialButton and a SpinKitView spinner into this FrameLayout. The button's text and
 * text colour come from the LoadingButton attributes, with white as the default colour.
 * resetButton returns the view to its idle state by hiding the spinner and making the button
 * clickable again.
 */
package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class ThreeDotsLoadingButtonPlus extends FrameLayout {

    public MaterialButton button;
    public View container;
    public SpinKitView spinner;

    public ThreeDotsLoadingButtonPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        // Inflated without a root and added at the end, so the container takes FrameLayout's
        // default layout parameters.
        container = inflate(getContext(), R.layout.loading_button_plus_layout, null);
        spinner = container.findViewById(R.id.loading_action_progress);
        button = container.findViewById(R.id.action_btn);
        button.setText(attributes.getString(R.styleable.LoadingButton_buttonText));
        button.setTextColor(attributes.getColor(R.styleable.LoadingButton_buttonTextColor, Color.WHITE));

        addView(container);
    }

    public void resetButton() {
        // GONE, not INVISIBLE, so the spinner also stops taking up space in the layout.
        spinner.setVisibility(GONE);
        button.setClickable(true);
    }

    /**
     * The listener goes on the inner button, not on this FrameLayout.
     */
    public void setClick(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setDefaultButtonText(String text) {
        button.setText(text);
    }
}
