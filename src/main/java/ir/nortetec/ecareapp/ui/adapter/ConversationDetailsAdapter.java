/*
 * Fills one row per call-detail record. Each row shows the cost, a title with an optional usage
 * label, the weekday and date-time, an optional package title and, for records with a type, a
 * usage value. The adapter reads from the items list it was given, so the caller owns that list
 * and changes to it show up on the next bind. onCreateViewHolder inflates a row whose views the
 * holder binds at construction, and onBindViewHolder then writes the record at that position into
 * those views.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.CDRResult;

import java.util.ArrayList;

public class ConversationDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in onBindViewHolder and by size in getItemCount, so it must not be null.
     */
    public ArrayList<CDRResult.Result.Data> items;

	public ConversationDetailsAdapter(ArrayList<CDRResult.Result.Data> items) {
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		String internet = parent.getContext().getString(R.string.internet);
		String sms = parent.getContext().getString(R.string.sms);
		String voice = parent.getContext().getString(R.string.conversation);
		String vas = parent.getContext().getString(R.string.vas);
		String all = parent.getContext().getString(R.string.all_packages);
		return new ConversationDetailsVh(CommonUtils.inflate(parent, R.layout.item_conversation_detail, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

		// The cast holds because onCreateViewHolder is the only place in this adapter that makes
		// holders, and it returns a ConversationDetailsVh.
		ConversationDetailsVh holder = (ConversationDetailsVh) viewHolder;
		// Stays empty unless the call-type switch below matches one of its first five constants;
		// the title at the end gets this label appended only when it is non-empty.
		String usageType = "";
		String callType = items.get(position).getType();

		// A record without a type takes the else branch, which hides the usage and detail
		// sections.
		if (callType != null) {
			holder.seeMoreDetails.setVisibility(View.VISIBLE);
			holder.seeMoreDetails.setClickable(true);
			holder.usageLl.setVisibility(View.GONE);

			// valueOf throws IllegalArgumentException for a name that is no constant and
			// NullPointerException for a null name; both land in the catch below, which shows the
			// unknown_reward text. Reordering the enum's constants would change which formatting
			// each name gets. For example, usage 45 at ordinal 0 shows "45 " followed by the
			// seconds string.
			try {

				// switch on the declaration order of the service type
				switch (CDRResult.ServiceType.valueOf(items.get(position).getServiceName()).ordinal()) {
					case 0:
						holder.usageValueTv.setText(String.valueOf(items.get(position).getUsage()).concat(" ").concat(holder.itemView.getContext().getString(R.string.seconds)));
						break;
					case 1:
						holder.usageValueTv.setText(AppUtils.formatUsage(items.get(position).getUsage()));
						break;
					case 2:
						holder.usageValueTv.setText(AppUtils.formatUsageWithUnit(holder.itemView.getContext(), items.get(position).getUsage()));
						break;
					case 3:
						holder.usageValueTv.setText(String.valueOf(items.get(position).getUsage()));
						break;
					default:
						holder.usageValueTv.setText(holder.itemView.getContext().getString(R.string.unknown_reward));
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				holder.usageValueTv.setText(holder.itemView.getContext().getString(R.string.unknown_reward));
			}
			// Constants at ordinals 3 and 4 share one label. Any later constant gets the other
			// text without setting usageType, so no label is appended to its title. A type name
			// that is no constant is only logged, leaving usageTv with whatever text it had
			// before.
			try {
				// switch on the declaration order of the call type
				switch (CDRResult.Type.valueOf(callType).ordinal()) {
					case 0:
						usageType = holder.itemView.getContext().getString(R.string.ixp);
						holder.usageTv.setText(holder.itemView.getContext().getString(R.string.ixp));
						break;
					case 1:
						usageType = holder.itemView.getContext().getString(R.string.messengers);
						holder.usageTv.setText(holder.itemView.getContext().getString(R.string.messengers));
						break;
					case 2:
						usageType = holder.itemView.getContext().getString(R.string.free);
						holder.usageTv.setText(holder.itemView.getContext().getString(R.string.free));
						break;
					case 3:
					case 4:
						usageType = holder.itemView.getContext().getString(R.string.rbt_international);
						holder.usageTv.setText(holder.itemView.getContext().getString(R.string.rbt_international));
						break;
					default:
						holder.usageTv.setText(holder.itemView.getContext().getString(R.string.other));
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.seeMoreDetails.setVisibility(View.GONE);

		} else {
			holder.usageLl.setVisibility(View.GONE);
			holder.usageRl.setVisibility(View.GONE);
			holder.seeMoreDetails.setVisibility(View.GONE);
			holder.moreDetailsCv.setVisibility(View.GONE);
		}
		// With a zero amount, a serviceName equal to the name of Type.OTHER shows the free text.
		// Any other value shows conv_cost, including null, which String.valueOf turns into "null".
		// Any non-zero amount is formatted as a price.
		if (items.get(position).getAmount() == 0) {
			if (String.valueOf(items.get(position).getServiceName()).equals(String.valueOf(CDRResult.Type.OTHER))) {
				holder.conversationCost.setText(holder.itemView.getContext().getString(R.string.free));
			} else {
				holder.conversationCost.setText(holder.itemView.getContext().getString(R.string.conv_cost));
			}
		} else {
			holder.conversationCost.setText(AppUtils.formatPrice(holder.itemView.getContext(), items.get(position).getAmount()));
		}

		// A null or empty package title hides its view, so a reused row does not keep an earlier
		// title.
		if (items.get(position).getPackageTitle() != null && !items.get(position).getPackageTitle().isEmpty()) {
			holder.packageTitleTv.setVisibility(View.VISIBLE);
			holder.packageTitleTv.setText(items.get(position).getPackageTitle());
		} else {
			holder.packageTitleTv.setVisibility(View.GONE);
		}

		holder.dayOfWeekTv.setText(AppUtils.getDayOfWeek(items.get(position).getTs()));
		// Joins the first space-separated part of formatDate with the second space-separated part
		// of formatDateTime; the latter's result must contain a space, or indexing [1] throws.
		holder.dateTimeTv.setText(
				AppUtils.formatDate(items.get(position).getTs()).split(" ")[0].concat(" - ").concat(AppUtils.formatDateTime(items.get(position).getTs()).split(" ")[1])
		);
		if (!usageType.isEmpty()) {
			// getTitle must not be null here, as concat is called on it.
			holder.serviceType.setText(items.get(position).getTitle().concat(" ").concat(usageType));
		} else {
			holder.serviceType.setText(items.get(position).getTitle());
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id, -1.
		return -1;
	}

	@Override
	public int getItemViewType(int position) {
		// Each position gets its own view type, so RecyclerView reuses a holder only for the
		// position it was made for.
		return position;
	}

	/**
	 * Static nested holder; its constructor binds the annotated fields through ButterKnife.bind,
	 * which fails if any required view is missing from itemView.
	 */
	public static class ConversationDetailsVh extends RecyclerView.ViewHolder {
		@BindView(R.id.conversation_cost_tv)
		public TextView conversationCost;
		@BindView(R.id.service_type_conversations_details_item)
		public TextView serviceType;
		@BindView(R.id.day_of_week_tv_conversation_details_item)
		public TextView dayOfWeekTv;
		@BindView(R.id.date_time_tv_conversation_details_item)
		public TextView dateTimeTv;
		@BindView(R.id.usage_type_rl)
		public RelativeLayout usageLl;
		@BindView(R.id.usage_type_tv)
		public TextView usageTv;
		@BindView(R.id.usage_rl)
		public RelativeLayout usageRl;
		@BindView(R.id.usage_tv)
		public TextView usageValueTv;
		@BindView(R.id.see_more_details_ll)
		public LinearLayout seeMoreDetails;
		@BindView(R.id.more_details_ll)
		public LinearLayout moreDetailsCv;
		@BindView(R.id.package_title_tv_conv_item_detail)
		public TextView packageTitleTv;

		public ConversationDetailsVh(final View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}
}
