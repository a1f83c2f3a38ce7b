/*
 * Shows a title and an icon from an inflated layout that is added centered and filling this frame.
 * The constructor fills both views from the title and icon styled attributes. After that, the
 * setters and getters work on the views, while the title and icon fields keep only the attribute
 * values.
 */
package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;


public class CustomNavigationButton extends FrameLayout {
    public CharSequence title = null;
    public Drawable icon = null;

    public TextView titleView = null;
    public ImageView iconView = null;

    public CustomNavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is false, so the layout params passed to addView below are the ones used.
        View custom = LayoutInflater.from(context).inflate(R.layout.layout_custom_navigation_button, this, false);

        this.titleView = custom.findViewById(R.id.tv_title);
        this.iconView = custom.findViewById(R.id.icon);

        // Index 0 is the title and index 1 the icon in the styleable array. finally recycles the
        // TypedArray even if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomNavigationButton, 0, 0);
        try {
            this.title = a.getString(0);
            this.icon = a.getDrawable(1);
        } finally {
            a.recycle();
        }

        this.titleView.setText(title);
        this.iconView.setImageDrawable(icon);

        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        addView(custom, params);
    }

    public void setTitleText(CharSequence title) {
        this.titleView.setText(title);
    }

    /**
     * A null icon sets the view to GONE before clearing its drawable. This method never makes the
     * view visible again.
     */
    public void setIcon(Drawable icon) {
        if(icon == null)
            this.iconView.setVisibility(GONE);

        this.iconView.setImageDrawable(icon);
    }

    public CharSequence getTitleText() {
        return this.titleView.getText();
    }

    public Drawable getIcon() {
        return this.iconView.getDrawable();
    }
}
