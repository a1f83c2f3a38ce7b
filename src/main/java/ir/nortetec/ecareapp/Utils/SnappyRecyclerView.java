package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that comes to rest with the item nearest its centre centred (snaps to items). */
public class SnappyRecyclerView extends RecyclerView {

    public SnappyRecyclerView(Context context) {
        this(context, null);
    }

    public SnappyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so the snap helper is attached once; it installs itself as
        // the view's fling listener.
        new LinearSnapHelper().attachToRecyclerView(this);
    }
}
