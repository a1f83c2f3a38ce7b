/*
 * Shows a list of FAQ questions whose answers open and close under a rotating arrow. Each bind
 * sets the question and answer text and builds a pair of rotate animations. It also attaches a
 * click handler on the arrow that flips the answer's visibility and stores the new state in the
 * question's expanded flag. The optional expandListener is called with the clicked arrow, tagged
 * with its position, whenever an answer opens.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.core.content.ContextCompat;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.widgets.JustifiedTextView;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.ExpandListener;

public class FaqAdapter extends RecyclerView.Adapter {

	public ArrayList<ConfigResult.Result.Data.FaqItem.FaqQuestions> faqQuestions;
	/**
	 * May stay null; the click handler checks it before calling.
	 */
	public ExpandListener expandListener;


	public FaqAdapter(ArrayList<ConfigResult.Result.Data.FaqItem.FaqQuestions> faqQuestions) {
		this.faqQuestions = faqQuestions;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(CommonUtils.inflate(parent, R.layout.faq_item, parent, false));

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

		ViewHolder holder = (ViewHolder) viewHolder;
		holder.title.setText(faqQuestions.get(position).getTitle());
		holder.desc.setText(faqQuestions.get(position).getAnswer());
		// A tap on the title does what a tap on the arrow does.
		holder.title.setOnClickListener(v -> holder.icon.performClick());

		// Both animations pivot on the arrow's centre and run for 200 ms. setFillAfter keeps the
		// arrow at its end angle instead of snapping back: 180 after opening and 0 after closing.
		final RotateAnimation rotate =
				new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
						0.5f);
		rotate.setDuration(200);
		rotate.setFillAfter(true);

		final RotateAnimation closeRotate =
				new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
						0.5f);
		closeRotate.setDuration(200);
		closeRotate.setFillAfter(true);

		// Only the first row can be shown opened at bind time, and only when its question is
		// flagged expanded.
		if (position == 0 && faqQuestions.get(position).isExpanded()) {
			if (faqQuestions.get(position).isExpanded()) {
				holder.icon.startAnimation(rotate);
				holder.desc.setVisibility(View.VISIBLE);
				holder.lin.setBackgroundColor(ContextCompat.getColor(holder.desc.getContext(), R.color.expand_card_view_header));
			}
		}

		// The current visibility of the answer, not the expanded flag, decides which way the click
		// goes.
		holder.icon.setOnClickListener(v -> {
			// Opening shows the answer on the expanded header colour and tells the listener, which
			// marks the other questions closed; closing hides it again.
			boolean expand = holder.desc.getVisibility() != View.VISIBLE;
			faqQuestions.get(position).setExpanded(expand);
			holder.icon.startAnimation(expand ? rotate : closeRotate);
			holder.desc.setVisibility(expand ? View.VISIBLE : View.GONE);
			holder.lin.setBackgroundColor(expand ? ContextCompat.getColor(holder.desc.getContext(), R.color.expand_card_view_header) : Color.TRANSPARENT);
			if (expand && expandListener != null) {
				// The position is put on the view's tag before the call, so the listener can read
				// which row opened from the view it receives.
				v.setTag(position);
				expandListener.onExpand(v, true);
			}
		});
	}

	@Override
	public int getItemCount() {
		return faqQuestions.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, and getItemViewType returns the position too, so each row has its
		// own view type and holders are not shared across positions.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.expand_title)
		public TextView title;
		@BindView(R.id.expand_description)
		public JustifiedTextView desc;
		@BindView(R.id.expand_iv)
		public ImageView icon;
		@BindView(R.id.expand_lin)
		public LinearLayout lin;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
