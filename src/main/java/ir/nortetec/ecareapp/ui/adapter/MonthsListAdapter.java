/*
 * Lists billing months for selection. Selectable months show a check box that is ticked when their
 * title equals selectedTitle, and tapping the row or checking the box hands that month to the
 * listener. Other months are disabled and instead show a bill date built from currentDate.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.PopupMenuModel;

import java.util.ArrayList;

import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class MonthsListAdapter extends RecyclerView.Adapter {
	public ArrayList<PopupMenuModel> months;
	public String selectedTitle;
	public AclSelectionListener<PopupMenuModel> listener;
	/**
	 * Set in onCreateViewHolder and read by onBindViewHolder for rows that are not selectable.
	 */
	public PersianDate currentDate;

	public MonthsListAdapter(ArrayList<PopupMenuModel> months, String selectedTitle, AclSelectionListener<PopupMenuModel> listener) {
		this.months = months;
		this.selectedTitle = selectedTitle;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		parent.getContext();
		// Depends on the first month's flag, so the list must hold at least one item whenever a
		// holder is created. The date is recomputed each time a new holder is made; the offset is
		// 30 × 86,400,000 ms.
		if (months.get(0).isBeforeThirdOfMonth()) {
			currentDate = new PersianDate(System.currentTimeMillis());
		} else {
			// thirty days ahead
			currentDate = new PersianDate(System.currentTimeMillis() + 2592000000L);
		}
		return new MonthsVh(CommonUtils.inflate(parent, R.layout.item_months_list, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		MonthsVh holder = (MonthsVh) viewHolder;
		if (months.get(position).isSelectable()) {
			holder.monthName.setText(months.get(position).getTitle()
					.concat("  ")
					.concat(months.get(position).getYear()));
			holder.itemView.setOnClickListener(v -> listener.onAclSelected(months.get(position)));
			holder.itemView.setEnabled(true);
			holder.monthSelectedIv.setVisibility(View.VISIBLE);
			holder.billDate.setVisibility(View.GONE);
			// The listener is removed before setChecked so that restoring the ticked state of a
			// reused row does not call onAclSelected. It is attached again afterwards and fires
			// only on a change to checked.
			holder.monthSelectedIv.setOnCheckedChangeListener(null);
			// Matching is by title alone, so selectedTitle must not be null; the year is not
			// compared.
			if (selectedTitle.equals(months.get(position).getTitle())) {
				holder.monthSelectedIv.setChecked(true);
			} else {
				holder.monthSelectedIv.setChecked(false);
			}
			holder.monthSelectedIv.setOnCheckedChangeListener((button, checked) -> {
				if (checked) listener.onAclSelected(months.get(position));
			});
		} else {
			holder.monthName.setText(months.get(position).getTitle()
					.concat("  ")
					.concat(months.get(position).getYear()));
			holder.monthSelectedIv.setVisibility(View.GONE);

			holder.billDate.setVisibility(View.VISIBLE);
			holder.itemView.setEnabled(false);

			// The month is shown as currentDate.month + 1 and the day is always 03. With year 1400
			// and month 6, the text ends in "1400/7/03".
			holder.billDate.setText(
					holder.itemView.getContext().getString(R.string.bill_date_exportation)
							.concat(String.valueOf(currentDate.year)).concat("/").concat(String.valueOf(currentDate.month + 1)).concat("/").concat("03")
			);

		}
	}


	@Override
	public int getItemCount() {
		return months.size();
	}

	public class MonthsVh extends RecyclerView.ViewHolder {
		@BindView(R.id.month_name_tv)
		public TextView monthName;
		@BindView(R.id.month_selected_iv)
		public CheckBox monthSelectedIv;
		@BindView(R.id.hint_final_bill_date)
		public TextView billDate;

		public MonthsVh(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
