/*
 * Shows SMS package usage cards with a pie chart, counts and a details table that expands on tap.
 * It uses a per-position expanded flag set in the constructor, reapplied in onBindViewHolder and
 * flipped by a click listener that animates the arrow and rebinds the row. Counts are shown by
 * cutting the text at the first dot rather than by number formatting.
 */
package ir.nortetec.ecareapp.Adapter.ListView

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.PieChart

import ir.nortetec.ecareapp.Adapter.BaseAdapter
import ir.nortetec.ecareapp.Adapter.ViewHolder
import ir.nortetec.ecareapp.Models_Array.SmsPackageResponse
import ir.nortetec.ecareapp.R
import ir.nortetec.ecareapp.calendar.PersianDate
import ir.nortetec.ecareapp.Utils.PersianDateFormat
class SMSPackagesUsageAdapter(data: List<SmsPackageResponse>) :
    BaseAdapter<SmsPackageResponse>(R.layout.item_expandable_header_sms_usage) {

    /**
     * Open flags indexed by position, sized once from the constructor list.
     */
    private val expanded: MutableList<Boolean>

    init {
        submitList(data)
        // A lone package starts expanded; otherwise every card starts collapsed.
        expanded = if (data.size == 1) ArrayList(listOf(true)) else ArrayList(List(data.size) { false })
    }

    override fun bind(view: View, data: SmsPackageResponse) = view.run {

        val mPieChart: PieChart = findViewById(R.id.donut_progress_sms_usage)
        mPieChart.init()
        findViewById<PieChart>(R.id.donut_progress_sms_usage).setPieChartData(data.usagePercent)

        findViewById<TextView>(R.id.txt_sms_package_name).text = data.offerName
        // Keeping only the text before the first dot drops decimals without rounding: "150.0"
        // shows "150" and "99.9" shows "99". No thousands grouping is added.
        findViewById<TextView>(R.id.txt_sms_package_total).text =
            if (data.initialAmount != null) "تعداد کل: ${data.initialAmount?.split(".")!![0]} ${data.unit}"
            else "-"

        findViewById<TextView>(R.id.txt_sms_package_remain).text =
            if (data.unusedAmount != null) "مانده: ${data.unusedAmount?.split(".")!![0]} ${data.unit}"
            else "-"

        // The timestamp comes from the device clock at bind time.
        val format = PersianDateFormat("اخرین به روز رسانی H:i تاریخ Y/m/d می باشد.")
        findViewById<TextView>(R.id.txt_sms_package_last_update).text =
            format.format(PersianDate())
        findViewById<TextView>(R.id.txt_package_mount).text =
            if (data.initialAmount != null) "${data.initialAmount?.split(".")!![0]} ${data.unit}"
            else "-"
        findViewById<TextView>(R.id.txt_package_price).text = data.packagePrice ?: "-"
        findViewById<TextView>(R.id.txt_package_start_date).text = data.startDate ?: "-"

        findViewById<TextView>(R.id.txt_entire_remain_conversation).text =
            if (data.unusedAmount != null) "${data.unusedAmount?.split(".")!![0]} ${data.unit}"
            else "-"
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val itemView: View = holder.containerView
        // Set on every bind so a recycled row does not keep another card's open state.
        itemView.findViewById<LinearLayout>(R.id.detailsTableLV).visibility =
            if (expanded[position]) View.VISIBLE else View.GONE
        itemView.setOnClickListener(ToggleClickListener(itemView, this, position))
    }

    private class ToggleClickListener(
        private val itemView: View,
        private val adapter: SMSPackagesUsageAdapter,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The arrow turns to an absolute angle: back near 0 when closing and to 180 when
            // opening, in 200 ms.
            if (adapter.expanded[position])
                itemView.findViewById<ImageView>(R.id.img_indicator).animate().rotation(1f)
                    .setDuration(200).start()
            else
                itemView.findViewById<ImageView>(R.id.img_indicator).animate().rotation(180f)
                    .setDuration(200).start()
            // The flag flips after the branch above has read the old value; the rebind then shows
            // or hides the details table.
            adapter.expanded[position] = !adapter.expanded[position]
            adapter.notifyItemChanged(position)
        }
    }
}
