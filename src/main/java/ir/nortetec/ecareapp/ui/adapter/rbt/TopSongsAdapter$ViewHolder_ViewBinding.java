/*
 * Fills a TopSongsAdapter.ViewHolder's five view fields from an inflated top-song row and clears
 * them on unbind. Each lookup goes through findRequiredView and castView. A missing id or a view
 * of another type therefore fails while the holder is being built, and the error names the quoted
 * field.
 */
package ir.nortetec.ecareapp.ui.adapter.rbt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class TopSongsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    public TopSongsAdapter.ViewHolder holder;

    @UiThread
    public TopSongsAdapter$ViewHolder_ViewBinding(TopSongsAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.rbtThumbnail = Utils.castView(Utils.findRequiredView(source, R.id.ring_back_tone_iv, "field 'rbtThumbnail'"), R.id.ring_back_tone_iv, "field 'rbtThumbnail'", ImageView.class);
        holder.rbtName = Utils.castView(Utils.findRequiredView(source, R.id.rbt_name_tv, "field 'rbtName'"), R.id.rbt_name_tv, "field 'rbtName'", TextView.class);
        holder.rbtArtist = Utils.castView(Utils.findRequiredView(source, R.id.rbt_artist_tv, "field 'rbtArtist'"), R.id.rbt_artist_tv, "field 'rbtArtist'", TextView.class);
        holder.rbtCode = Utils.castView(Utils.findRequiredView(source, R.id.rbt_code_tv, "field 'rbtCode'"), R.id.rbt_code_tv, "field 'rbtCode'", TextView.class);
        // The play button is bound like the other views; onBindViewHolder swaps its image and sets
        // its click listener.
        holder.playButtonIv = Utils.castView(Utils.findRequiredView(source, R.id.play_current_ring_back_tone_iv_waiting_song_item, "field 'playButtonIv'"), R.id.play_current_ring_back_tone_iv_waiting_song_item, "field 'playButtonIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        TopSongsAdapter.ViewHolder holder = this.holder;
        // The reference is set to null before the fields are cleared, so a second call fails here.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            holder.rbtThumbnail = null;
            holder.rbtName = null;
            holder.rbtArtist = null;
            holder.rbtCode = null;
            holder.playButtonIv = null;
        }
    }
}
