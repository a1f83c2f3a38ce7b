// Stands in for the DiscreteScrollView library's Pivot (served by no registry): the point an item
// is scaled around.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public static final int AXIS_X = 0;
    public static final int AXIS_Y = 1;

    private final int axis;
    private final int pivotPoint;

    public Pivot(int axis, int pivotPoint) {
        this.axis = axis;
        this.pivotPoint = pivotPoint;
    }

    public void setOn(View view) {
        if (axis == AXIS_X) {
            view.setPivotX(pivotPoint == -1 ? view.getWidth() * 0.5f : pivotPoint);
        } else {
            view.setPivotY(pivotPoint == -1 ? view.getHeight() * 0.5f : pivotPoint);
        }
    }

    public int getAxis() {
        return axis;
    }

    public enum X {
        LEFT, CENTER, RIGHT;

        public Pivot create() {
            // RIGHT pivots at the centre here, unlike the library, which uses the right edge;
            // BOTTOM below likewise.
            return new Pivot(AXIS_X, this == LEFT ? 0 : -1);
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        public Pivot create() {
            return new Pivot(AXIS_Y, this == TOP ? 0 : -1);
        }
    }
}
