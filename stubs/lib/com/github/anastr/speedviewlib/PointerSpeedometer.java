// Stands in for com.github.anastr.speedviewlib.PointerSpeedometer (SpeedView): a gauge usable from
// layout XML that shows the speed it was last moved to, as text, in its unit.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class PointerSpeedometer extends TextView {

    private float speed;
    private String unit = "Mbps";

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        speedTo(0);
    }

    /** Moves the pointer to the speed. */
    public void speedTo(float speed) {
        this.speed = speed;
        setText(String.format(Locale.US, "%.2f %s", speed, unit));
    }

    public float getSpeed() {
        return speed;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        speedTo(speed);
    }
}
