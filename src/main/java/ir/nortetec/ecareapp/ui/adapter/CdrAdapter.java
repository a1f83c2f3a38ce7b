/*
 * Shows usage records in a RecyclerView, one row per VoiceCDRResult entry. The cdrType given to
 * the constructor picks the usage label and unit for every row. onBindViewHolder formats each
 * record's timestamp, counterpart number, package title and amount through AppUtils helpers. No
 * click listeners are set, so rows are display only.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.VoiceCDRResult;

import java.util.List;

import ir.nortetec.ecareapp.ui.model.CdrType;

public class CdrAdapter extends RecyclerView.Adapter {

    public List<VoiceCDRResult.Result.Data> cdrs;
    /**
     * Applies to all rows. Only CDR_SMS and CDR_CALL change the usage label and text; any other
     * value leaves those views as they were.
     */
    public CdrType cdrType;

    public CdrAdapter(List<VoiceCDRResult.Result.Data> cdrs, CdrType cdrType) {
        this.cdrs = cdrs;
        this.cdrType = cdrType;
    }

    @Override
    public int getItemCount() {
        return cdrs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CdrViewHolder cdrViewHolder = (CdrViewHolder) holder;
        switch (cdrType) {
            // SMS rows show the raw usage count, while call rows add a Persian seconds suffix. For
            // example, usage 45 becomes "45" followed by that suffix.
            case CDR_SMS:
                cdrViewHolder.lengthTv.setText("تعداد پیامک : ");
                cdrViewHolder.usageTv.setText(String.valueOf(cdrs.get(position).getUsage()));
                break;
            case CDR_CALL:
                cdrViewHolder.lengthTv.setText("زمان مکالمه : ");
                cdrViewHolder.usageTv.setText(String.valueOf(cdrs.get(position).getUsage()).concat(" ثانیه "));
        }

        // A null or empty package title hides the view with GONE, so the row reserves no space for
        // it.
        if (cdrs.get(position).getPackageTitle() != null && !cdrs.get(position).getPackageTitle().isEmpty()) {
            cdrViewHolder.packageTitleTv.setVisibility(View.VISIBLE);
            cdrViewHolder.packageTitleTv.setText(cdrs.get(position).getPackageTitle());
        } else
            cdrViewHolder.packageTitleTv.setVisibility(View.GONE);

        cdrViewHolder.dayOfWeekTv.setText(AppUtils.getDayOfWeek(cdrs.get(position).getTs()));
        // Uses the first two space-separated parts of AppUtils.formatDateTime's result, joined by
        // " - ", so "A B" shows as "A - B". A result without a space throws
        // ArrayIndexOutOfBoundsException.
        cdrViewHolder.dateAndTimeTv.setText(AppUtils.formatDateTime(cdrs.get(position).getTs()).split(" ")[0]
                .concat(" - ").concat(AppUtils.formatDateTime(cdrs.get(position).getTs()).split(" ")[1]));
        cdrViewHolder.typeTv.setText(cdrs.get(position).getTitle());

        // Numbers starting with 98 are turned into local form: "98912..." drops the 98 and gains a
        // leading 0, giving "0912...". Other numbers are shown as stored.
        if (cdrs.get(position).getMt().startsWith("98"))
            cdrViewHolder.mtNumberTv.setText("0".concat(cdrs.get(position).getMt().substring(2)));
        else
            cdrViewHolder.mtNumberTv.setText(cdrs.get(position).getMt());

        cdrViewHolder.amountTv.setText(AppUtils.formatPrice(holder.itemView.getContext(), cdrs.get(position).getAmount()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CdrViewHolder(CommonUtils.inflate(parent, R.layout.cdr_item, parent, false));
    }

    public class CdrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.day_of_week_tv_cdr_item)
        public TextView dayOfWeekTv;
        @BindView(R.id.date_time_tv_cdr_item)
        public TextView dateAndTimeTv;
        @BindView(R.id.service_type_cdr_item)
        public TextView typeTv;
        @BindView(R.id.amount_cdr_tv)
        public TextView amountTv;
        @BindView(R.id.time_cdr_item)
        public TextView usageTv;
        @BindView(R.id.length_tv_cdr_item)
        public TextView lengthTv;
        @BindView(R.id.mt_number_cdr_item)
        public TextView mtNumberTv;
        @BindView(R.id.package_title_tv)
        public TextView packageTitleTv;


        public CdrViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
