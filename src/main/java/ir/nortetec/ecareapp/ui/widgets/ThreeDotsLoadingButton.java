/*
 * A button wrapper that swaps its label for a spinner while some work runs and restores the label
 * afterwards. The constructor reads the LoadingButton attributes, inflates one of four layouts and
 * keeps its inner button and spinner. Callers then pair showLoading with resetButton around each
 * task.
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

public class ThreeDotsLoadingButton extends FrameLayout {

    public MaterialButton button;
    public View container;
    public SpinKitView spinner;
    public String defaultText;

    public ThreeDotsLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        boolean isAccent = attributes.getBoolean(R.styleable.LoadingButton_isAccent, false);
        boolean isNormal = attributes.getBoolean(R.styleable.LoadingButton_isNormal, false);

        // isNormal and isAccent together select the layout. Each layout must hold views with the
        // ids action_btn and loading_action_progress, or the lookups below return null and the
        // setText calls fail.
        if (isNormal) {
            if (isAccent) {
                container = inflate(getContext(), R.layout.normal_loading_button_accent, null);
            } else {
                container = inflate(getContext(), R.layout.normal_loading_button_white, null);
            }
        } else {
            if (isAccent) {
                container = inflate(getContext(), R.layout.loading_button_layout_brand, null);
            } else {
                container = inflate(getContext(), R.layout.loading_button_layout, null);
            }
        }

        spinner = container.findViewById(R.id.loading_action_progress);
        button = container.findViewById(R.id.action_btn);
        defaultText = attributes.getString(R.styleable.LoadingButton_buttonText);
        button.setText(defaultText);
        // Without a buttonTextColor attribute the label is white.
        button.setTextColor(attributes.getColor(R.styleable.LoadingButton_buttonTextColor, Color.WHITE));

        addView(container);
    }

    public void resetButton() {
        button.setText(defaultText);
        spinner.setVisibility(GONE);
        enableClick();
    }

    /**
     * Clicks are blocked with setClickable rather than setEnabled, so the enabled state is
     * unchanged while loading; resetButton makes the button clickable again.
     */
    public void showLoading() {
        button.setText("");
        spinner.setVisibility(VISIBLE);
        button.setClickable(false);
    }

    public void enableClick() {
        button.setClickable(true);
    }

    public void setClick(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /**
     * Also updates defaultText so a later resetButton shows this label instead of the attribute
     * value.
     */
    public void setDefaultButtonText(String text) {
        button.setText(text);
        defaultText = text;
    }

    /**
     * Forwarded to the inner button because it, not this frame, holds the click listener.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }
}
