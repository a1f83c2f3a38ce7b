/*
 * Spinner adapter that shows each category's title in a TextView and loads its icon with Picasso
 * into the right-hand drawable, scaled to a 24 dp square. getView and getDropDownView do the same
 * work, for the closed spinner and for its open list. Each load uses a fresh Target held in the
 * shared targets set from creation until it loads or fails, so Picasso's weak reference does not
 * let it be collected early.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import ir.nortetec.ecareapp.Models_Array.CategoryDetailModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.util.TypedValue;

public class ClubGiftSpinnerAdapter extends ArrayAdapter<CategoryDetailModel> {

    /**
     * The items go through addAll into the adapter's own list; the layout resource needs a
     * TextView root because both view methods cast to it.
     */
    public ClubGiftSpinnerAdapter(@NonNull Context context, int resource, List<CategoryDetailModel> objects) {
        super(context, resource);
        this.addAll(objects);
    }

    // Picasso keeps only weak references to targets, so pending ones are held here until done.
    private final Set<Target> targets = new HashSet<>();

    /**
     * Adds the target to the set and returns it, so the call can wrap the argument passed to
     * into().
     */
    private Target keep(Target target) {
        targets.add(target);
        return target;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull final ViewGroup parent) {
        final TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        CategoryDetailModel item = getItem(position);
        if (item != null) {
            v.setText(item.getTitle());

            Picasso.get().load(item.getIcon()).into(keep(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Drops the strong reference once the bitmap arrives; onPrepareLoad leaves it
                    // in place.
                    targets.remove(this);
                    Resources resource = parent.getContext().getResources();
                    // Converts 24 dp to pixels for each side, e.g. 48 px at a density of 2.
                    BitmapDrawable ob = new BitmapDrawable(resource, Bitmap.createScaledBitmap(bitmap
                            , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, parent.getContext().getResources().getDisplayMetrics())
                            , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, parent.getContext().getResources().getDisplayMetrics()), true));
                    v.setCompoundDrawablesWithIntrinsicBounds(null, null, ob, null);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable drawable) {
                    // A failed load also releases the target, leaving the text without an icon.
                    targets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }
            }));

        }
        return v;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull final ViewGroup parent) {
        // Same steps as the drop-down row, for the selected item shown in the closed spinner.
        final TextView v = (TextView) super.getView(position, convertView, parent);
        CategoryDetailModel item = getItem(position);
        if (item != null) {
            v.setText(item.getTitle());
            Picasso.get().load(item.getIcon()).into(keep(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    targets.remove(this);
                    Resources resource = parent.getContext().getResources();
                    BitmapDrawable ob = new BitmapDrawable(resource, Bitmap.createScaledBitmap(bitmap
                            , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, parent.getContext().getResources().getDisplayMetrics())
                            , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, parent.getContext().getResources().getDisplayMetrics()), true));
                    v.setCompoundDrawablesWithIntrinsicBounds(null, null, ob, null);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable drawable) {
                    targets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }
            }));
        }
        return v;
    }
}
