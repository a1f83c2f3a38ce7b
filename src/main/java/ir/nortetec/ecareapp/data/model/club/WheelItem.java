package ir.nortetec.ecareapp.data.model.club;

import android.graphics.Bitmap;

/**
 * One slice of the lucky wheel: its colour and the icon drawn on it.
 */
public class WheelItem {

    /**
     * Set once in the constructor. The Bitmap is stored by reference, not copied, so changes to it
     * show on the wheel.
     */
    public final int color;
    public final Bitmap iconImage;

    public WheelItem(int color, Bitmap iconImage) {
        this.color = color;
        this.iconImage = iconImage;
    }
}
