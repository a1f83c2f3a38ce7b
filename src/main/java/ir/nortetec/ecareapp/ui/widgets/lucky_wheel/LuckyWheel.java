/*
 * Hosts a WheelView and an arrow image, turns a qualifying swipe into a spin animation, and
 * reports when the spin stops. setTarget must give a non-negative slice index before any touch is
 * accepted. onTouch then calls spinToTarget, which sets the spinning flag so further touches are
 * ignored. When the rotation ends, the wheel's TargetReachedListener is called and then onSpinEnd
 * clears spinning, because this view registers itself as the wheel's SpinListener. The target
 * index is kept after a spin, so another swipe spins to the same slice.
 */
package ir.nortetec.ecareapp.ui.widgets.lucky_wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ir.nortetec.ecareapp.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.DecelerateInterpolator;
import ir.nortetec.ecareapp.ui.listener.SpinListener;
import ir.nortetec.ecareapp.ui.listener.TargetReachedListener;

public class LuckyWheel extends FrameLayout implements View.OnTouchListener, SpinListener {

    public WheelView wheel;
    public ImageView arrow;

    /**
     * -1 means no target yet, and onTouch ignores all input while it is negative.
     */
    public int targetIndex = -1;

    public float downX, upX;
    public float downY, upY;
    public float deltaX, deltaY;
    public boolean spinning = false;

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with this view as root, so the children are attached here and can be found with
        // findViewById.
        inflate(getContext(), R.layout.lucky_wheel_layout, this);
        setOnTouchListener(this);
        wheel = findViewById(R.id.wv_main_wheel);
        wheel.spinListener = this;
        arrow = findViewById(R.id.iv_arrow);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.LuckyWheel, 0, 0);
        try {
            int borderColor = attributes.getColor(R.styleable.LuckyWheel_background_color, Color.GREEN);
            int arrowImage = attributes.getResourceId(R.styleable.LuckyWheel_arrow_image, R.drawable.arrow_small_left);
            int borderWidth = attributes.getDimensionPixelSize(R.styleable.LuckyWheel_border_width, 0);

            // This colour fills the wheel's whole background circle, which shows as a ring around
            // the slices because they are drawn inset by the padding.
            wheel.color = borderColor;
            wheel.invalidate();
            wheel.borderWidth = borderWidth;
            wheel.invalidate();
            arrow.setImageResource(arrowImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        attributes.recycle();
    }

    /**
     * rotation() sets an absolute angle, so the zero-duration step first resets it to 0; without
     * that, a repeat spin to the same target would end where the wheel already is and not move.
     */
    public void spinToTarget(final int target) {
        // Set before any animation starts, so a touch that arrives mid-spin is rejected.
        spinning = true;
        // Back to the zero angle first, then fifteen turns that stop with the target slice under
        // the arrow.
        wheel.animate().setDuration(0).rotation(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                wheel.clearAnimation();
                float sweep = 360f / wheel.sectors.size();
                // Canvas angles run clockwise from 3 o'clock and slice i is centred at sweep*i +
                // sweep/2, so rotating by 270 minus that centre brings the slice to the top.
                // Example: 8 slices, target 2: sweep 45, targetCenter 270 - 90 - 22.5 = 157.5,
                // final rotation 5400 + 157.5 = 5557.5.
                float targetCenter = 270 - sweep * target - sweep / 2;
                wheel.animate().setInterpolator(new DecelerateInterpolator()).setDuration(3000)
                        .rotation(360 * 15 + targetCenter).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                wheel.clearAnimation();
                                // The target listener runs before onSpinEnd, so spinning is still
                                // true while it runs and swipes stay blocked.
                                if (wheel.targetListener != null) wheel.targetListener.onReachTarget();
                                wheel.spinListener.onSpinEnd();
                            }
                        }).start();
            }
        }).start();
    }

    @Override
    public void onSpinEnd() {
        spinning = false;
    }

    // A swipe left or down longer than 100px starts the spin
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the event pass on while there is no target or a spin is still
        // running.
        if (targetIndex < 0 || spinning) {
            return false;
        } else {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // Stops the parent, such as a scrolling container, from taking over the
                    // gesture between down and up. ACTION_UP releases it again.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    upX = event.getX();
                    upY = event.getY();

                    deltaX = upX - downX;
                    deltaY = upY - downY;

                    // The axis with the larger movement decides the direction. Example: down at
                    // (300, 200) and up at (150, 230) give deltaX -150 and deltaY 30, so the
                    // horizontal branch runs and 150 > 100 starts the spin. A swipe to the right
                    // or upward never spins.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        if (deltaX < 0) {
                            if (Math.abs(deltaX) > 100) {
                                spinToTarget(targetIndex);
                            }
                        }
                    } else {
                        if (deltaY > 0) {
                            if (Math.abs(deltaY) > 100) {
                                spinToTarget(targetIndex);
                            }
                        }
                    }
                    break;
            }

            // Consuming ACTION_DOWN here is what makes ACTION_UP of the same gesture reach this
            // listener.
            return true;
        }
    }

    public void setLuckyWheelReachTheTarget(TargetReachedListener targetListener) {
        wheel.targetListener = targetListener;
    }

    public void setTarget(int targetIndex) {
        this.targetIndex = targetIndex;
    }
}
