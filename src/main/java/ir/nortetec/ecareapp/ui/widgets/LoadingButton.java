package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

/**
 * A button that shows a spinner in place of its text while a request runs. The view itself takes
 * the clicks, so click listeners receive the LoadingButton and its id. Layouts choose the look with
 * the LoadingButton attributes (isNormal, isAccent) and set buttonText (or android:text) and buttonTextColor.
 */
public class LoadingButton extends FrameLayout {

    public MaterialButton button;
    public View container;
    public View spinner;
    /** The text shown whenever the button is not loading. */
    public CharSequence defaultText;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        boolean isAccent = attributes.getBoolean(R.styleable.LoadingButton_isAccent, false);
        boolean isNormal = attributes.getBoolean(R.styleable.LoadingButton_isNormal, false);
        if (isNormal) {
            container = inflate(context, isAccent ? R.layout.normal_loading_button_accent : R.layout.normal_loading_button_white, null);
        } else {
            container = inflate(context, isAccent ? R.layout.loading_button_layout_brand : R.layout.loading_button_layout, null);
        }
        spinner = container.findViewById(R.id.loading_action_progress);
        button = container.findViewById(R.id.action_btn);
        defaultText = attributes.hasValue(R.styleable.LoadingButton_buttonText)
                ? attributes.getString(R.styleable.LoadingButton_buttonText) : attributes.getText(R.styleable.LoadingButton_android_text);
        button.setText(defaultText);
        if (attributes.hasValue(R.styleable.LoadingButton_buttonTextColor)) {
            button.setTextColor(attributes.getColor(R.styleable.LoadingButton_buttonTextColor, Color.WHITE));
        }
        attributes.recycle();
        addView(container);
        setClickable(true);
        // a FrameLayout does not read android:enabled itself (a layout may start the button disabled)
        setEnabled(attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true));
    }

    /** Hides the text behind the spinner and takes no clicks until stopLoading. */
    public void startLoading() {
        button.setText("");
        spinner.setVisibility(VISIBLE);
        setClickable(false);
    }

    /** Brings the text back and takes clicks again. */
    public void stopLoading() {
        spinner.setVisibility(GONE);
        button.setText(defaultText);
        setClickable(true);
    }

    public void setText(CharSequence text) {
        defaultText = text;
        button.setText(text);
    }

    public void setText(int resId) {
        setText(getContext().getText(resId));
    }

    @Override
    public void setBackgroundColor(int color) {
        button.setBackgroundColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }
}
