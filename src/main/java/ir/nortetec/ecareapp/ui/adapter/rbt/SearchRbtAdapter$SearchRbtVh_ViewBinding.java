/*
 * Fills a SearchRbtVh's four view fields from an inflated search-result row and empties them again
 * on unbind. The constructor looks each view up by id and casts it to the field's type. A row
 * layout that lacks one of these ids, or holds a different view type there, therefore fails while
 * binding rather than later in onBindViewHolder.
 */
package ir.nortetec.ecareapp.ui.adapter.rbt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SearchRbtAdapter$SearchRbtVh_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public SearchRbtAdapter.SearchRbtVh holder;

    @UiThread
    public SearchRbtAdapter$SearchRbtVh_ViewBinding(SearchRbtAdapter.SearchRbtVh holder, View source) {
        this.holder = holder;

        holder.thumbnail = Utils.castView(Utils.findRequiredView(source, R.id.rbt_thumbnail_iv, "field 'thumbnail'"), R.id.rbt_thumbnail_iv, "field 'thumbnail'", ImageView.class);
        holder.rbtName = Utils.castView(Utils.findRequiredView(source, R.id.rbt_name_tv, "field 'rbtName'"), R.id.rbt_name_tv, "field 'rbtName'", TextView.class);
        holder.rbtCode = Utils.castView(Utils.findRequiredView(source, R.id.rbt_code_tv, "field 'rbtCode'"), R.id.rbt_code_tv, "field 'rbtCode'", TextView.class);
        holder.rbtArtist = Utils.castView(Utils.findRequiredView(source, R.id.rbt_artist_tv, "field 'rbtArtist'"), R.id.rbt_artist_tv, "field 'rbtArtist'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchRbtAdapter.SearchRbtVh holder = this.holder;
        // Unbinding twice is an error, not a no-op.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            holder.thumbnail = null;
            holder.rbtName = null;
            holder.rbtCode = null;
            holder.rbtArtist = null;
        }
    }
}
