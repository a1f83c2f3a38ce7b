/*
 * Lists top ring-back tones, each row showing a thumbnail, name, artist, code and a play or stop
 * button. A tap on the row goes to itemListener with the song. A tap on the button goes to
 * indexedListener with the position and the song, so the caller can start or stop playback and
 * then rebind that row. The button image follows each song's isPlaying flag, so a change to that
 * flag shows only after the row is bound again.
 */
package ir.nortetec.ecareapp.ui.adapter.rbt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.RingBackToneModel;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import java.util.ArrayList;

public class TopSongsAdapter extends RecyclerView.Adapter {
    public final String className = TopSongsAdapter.class.getName();

    public Context context;
    public ArrayList<RingBackToneModel> songs;
    public ActivationListener<Integer, RingBackToneModel> indexedListener;
    public ItemCallback<RingBackToneModel> itemListener;

    public TopSongsAdapter(ActivationListener<Integer, RingBackToneModel> indexedListener, ItemCallback<RingBackToneModel> itemListener, ArrayList<RingBackToneModel> songs, Context context) {
        this.songs = songs;
        this.indexedListener = indexedListener;
        this.itemListener = itemListener;
        // Used for every string lookup and Glide request in onBindViewHolder; the holder's own
        // context is not read there.
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.itemView.setOnClickListener(v -> itemListener.onItemClick(songs.get(position)));

        viewHolder.rbtName.setText(songs.get(position).getSongName());
        // Selecting the name and artist views lets them scroll as a marquee when the row layout
        // sets that ellipsize mode.
        viewHolder.rbtName.setSelected(true);
        viewHolder.rbtArtist.setText(songs.get(position).getSongArtist());
        viewHolder.rbtArtist.setSelected(true);
        // The song code is appended directly after R.string.code, with no separator added here;
        // concat throws if getSongCode returns null.
        viewHolder.rbtCode.setText(context.getString(R.string.code).concat(songs.get(position).getSongCode()));

        // Both branches set an image, so a recycled holder never keeps the icon of the song it
        // showed before.
        if (songs.get(position).isPlaying()) {
            viewHolder.playButtonIv.setImageResource(R.drawable.stop_music);
        } else {
            viewHolder.playButtonIv.setImageResource(R.drawable.play_music);
        }

        viewHolder.playButtonIv.setOnClickListener(v -> indexedListener.onActivate(position, songs.get(position)));

        String thumbnailUrl = songs.get(position).getThumbnailUrl();
        // RESOURCE keeps only the decoded, transformed image in the disk cache.
        Glide.with(context).load(thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(viewHolder.rbtThumbnail);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.waiting_song_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ring_back_tone_iv)
        public ImageView rbtThumbnail;
        @BindView(R.id.rbt_name_tv)
        public TextView rbtName;
        @BindView(R.id.rbt_artist_tv)
        public TextView rbtArtist;
        @BindView(R.id.rbt_code_tv)
        public TextView rbtCode;
        @BindView(R.id.play_current_ring_back_tone_iv_waiting_song_item)
        public ImageView playButtonIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
