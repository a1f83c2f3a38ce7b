/*
 * Shows ring-back-tone search results as a list of rows, each with a thumbnail, name, code and
 * artist, and reports a tapped row's tone to the listener given at construction. RecyclerView
 * calls onCreateViewHolder before it binds any row, and that call sets the shared context that
 * onBindViewHolder later uses to load thumbnails. SearchRbtVh relies on ButterKnife to fill its
 * view fields from the row layout.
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

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.RingBackToneModel;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import java.util.List;

public class SearchRbtAdapter extends RecyclerView.Adapter {

    public List<RingBackToneModel> songs;
    public AclSelectionListener searchListener;
    /**
     * Null until the first onCreateViewHolder, which takes it from the parent RecyclerView.
     */
    public Context context;

    public SearchRbtAdapter(List<RingBackToneModel> songs, AclSelectionListener searchListener) {
        this.songs = songs;
        this.searchListener = searchListener;
    }

    @Override
    public int getItemCount() {
        // The constructor stores the caller's list itself, so the caller must call a notify method
        // after changing it.
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SearchRbtVh viewHolder = (SearchRbtVh) holder;
        RingBackToneModel ringBackToneModel = songs.get(position);
        ImageLoader.loadUrlWithScale(context, ringBackToneModel.getThumbnailUrl(), false, viewHolder.thumbnail);
        viewHolder.rbtName.setText(ringBackToneModel.getSongName());
        viewHolder.rbtCode.setText(ringBackToneModel.getSongCode());
        viewHolder.rbtArtist.setText(ringBackToneModel.getSongArtist());

        // At click time the song is looked up again by the position captured during this bind and
        // handed to onAclSelected.
        viewHolder.itemView.setOnClickListener(v -> searchListener.onAclSelected(songs.get(position)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new SearchRbtVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_rbt, parent, false));
    }

    public static class SearchRbtVh extends RecyclerView.ViewHolder {

        @BindView(R.id.rbt_thumbnail_iv)
        public ImageView thumbnail;
        @BindView(R.id.rbt_name_tv)
        public TextView rbtName;
        @BindView(R.id.rbt_code_tv)
        public TextView rbtCode;
        @BindView(R.id.rbt_artist_tv)
        public TextView rbtArtist;

        public SearchRbtVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
