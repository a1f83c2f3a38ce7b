/*
 * Shows each string of releaseNotes as one text row; the holder binds its text view when created,
 * and onBindViewHolder sets the string at that position.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;

import java.util.List;

public class ReleaseNoteAdapter extends RecyclerView.Adapter {
	/**
	 * The caller's list is stored as is, so edits to it appear on the next bind. It must not be
	 * null, since getItemCount reads its size.
	 */
	public List<String> releaseNotes;

	public ReleaseNoteAdapter(List<String> releaseNotes) {
		this.releaseNotes = releaseNotes;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ReleaseNoteVh(CommonUtils.inflate(parent, R.layout.item_release_note, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		ReleaseNoteVh holder = (ReleaseNoteVh) viewHolder;
		holder.releaseNoteTv.setText(releaseNotes.get(position));

	}

	@Override
	public int getItemCount() {
		return releaseNotes.size();
	}

	public class ReleaseNoteVh extends RecyclerView.ViewHolder {
		@BindView(R.id.release_note_tv)
		public TextView releaseNoteTv;

		public ReleaseNoteVh(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
