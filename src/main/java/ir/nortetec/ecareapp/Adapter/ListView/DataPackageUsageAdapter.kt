/*
 * Shows a list of data-package usage cards, each with a pie chart, summary texts and a details
 * table that opens and closes on tap. The constructor hands the list to the base adapter and
 * builds a parallel expanded list that keeps one open flag per position. Each bind fills the card
 * from the item, then hides or shows the details table from that flag and installs a click
 * listener. The listener flips the flag, turns the indicator arrow and asks for the row to be
 * rebound, which rereads the flag.
 */
package ir.nortetec.ecareapp.Adapter.ListView

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.PieChart

import ir.nortetec.ecareapp.Adapter.BaseAdapter
import ir.nortetec.ecareapp.Adapter.ViewHolder
import ir.nortetec.ecareapp.Models_Array.DataPackageResponse
import ir.nortetec.ecareapp.R
import ir.nortetec.ecareapp.calendar.PersianDate
import ir.nortetec.ecareapp.Utils.PersianDateFormat
class DataPackageUsageAdapter(data: List<DataPackageResponse>) :
    BaseAdapter<DataPackageResponse>(R.layout.item_expandable_header_data_usage) {
    /**
     * One open flag per list position, sized once from the constructor list, so positions must
     * stay within that original size.
     */
    private val expanded: MutableList<Boolean>

    init {
        submitList(data)
        // A single package starts open so its details show without a tap; with two or more, every
        // card starts closed, and an empty list gives an empty flag list.
        expanded = if (data.size == 1) ArrayList(listOf(true)) else ArrayList(List(data.size) { false })
    }

    /**
     * Shows whole amounts without decimals and others with two, both with default-locale grouping:
     * "2048" gives "2,048" and "1024.5" gives "1,024.50". A non-numeric string throws
     * NumberFormatException from toFloat.
     */
    fun formatAmount(amount: String): String {
        val s: String
        val f: Float = amount.toFloat()
        val i: Int = f.toInt()
        // A nonzero fraction left after truncating to Int selects the two-decimal format.
        s = if ((f - i) != 0f) {
            String.format("%,.2f", f)
        } else {
            String.format("%,d", i)
        }
        return s
    }

    override fun bind(view: View, data: DataPackageResponse) = view.run {
        //setup pieChart
        val mPiechart: PieChart = findViewById(R.id.donut_progress_data_package_usage_info)
        mPiechart.init()

        findViewById<PieChart>(R.id.donut_progress_data_package_usage_info).setPieChartData(
            data.usagePercent
        )
        findViewById<TextView>(R.id.text_get_data_package_offer_name).text =
            data.offerName
        findViewById<TextView>(R.id.text_get_data_package_usage_initial_amount).text =
            if (data.initialAmount != null) {
                "حجم کل: ${formatAmount(data.initialAmount)} ${data.unit}"
            } else {
                "-"
            }

        findViewById<TextView>(R.id.text_get_data_package_usage_rest_net).text =
            if (data.unusedAmount != null) {
                "مانده: ${formatAmount(data.unusedAmount)} ${data.unit}"
            } else {
                "-"
            }

        // The update line is built from the device's current Persian date and time at bind, not
        // from a time in the response.
        val format = PersianDateFormat("اخرین به روز رسانی H:i تاریخ Y/m/d می باشد.")
        findViewById<TextView>(R.id.txt_data_package_last_update).text =
            format.format(PersianDate())


        findViewById<TextView>(R.id.text_get_data_package_usage_start_date).text =
            data.startDate ?: "-"
        findViewById<TextView>(R.id.text_get_data_package_usage_start_time).text =
            data.startTime ?: "-"
        findViewById<TextView>(R.id.text_get_data_package_usage_end_date).text =
            data.endDate ?: "-"
        findViewById<TextView>(R.id.text_get_data_package_usage_end_time).text =
            data.endTime ?: "-"
        findViewById<TextView>(R.id.text_get_data_package_usage_total_net).text =
            if (data.initialAmount != null) formatAmount(data.initialAmount) + " " + data.unit else "-"

        // For UNLIMITED packages the used and remaining traffic cells show "-" even when amounts
        // exist, while the header line above still shows the unused amount.
        findViewById<TextView>(R.id.text_get_data_package_usage_used_traffic).text =
            if (data.packageType != "UNLIMITED" && data.usedAmount != null)
                formatAmount(data.usedAmount) + " " + data.unit
            else
                "-"

        findViewById<TextView>(R.id.text_get_data_package_usage_remaining_traffic).text =
            if (data.packageType != "UNLIMITED" && data.unusedAmount != null)
                formatAmount(data.unusedAmount) + " " + data.unit
            else
                "-"

        findViewById<TextView>(R.id.text_get_data_package_usage_used_days).text =
            data.usedDays ?: "-"
        findViewById<TextView>(R.id.text_get_data_package_usage_remaining_days).text =
            data.remainingDays ?: "-"
        findViewById<TextView>(R.id.text_get_data_package_usage_next_package).text =
            data.nextPackageName ?: "-"
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val itemView: View = holder.containerView
        val infoTv: LinearLayout = itemView.findViewById(R.id.detailsTableLV)
        // Visibility is set again on every bind because a recycled view keeps whatever state the
        // previous card left.
        infoTv.visibility = if (expanded[position]) View.VISIBLE else View.GONE
        // The position is captured at bind time, and a fresh listener replaces the old one on each
        // rebind.
        itemView.setOnClickListener(ToggleClickListener(itemView, this, position))
    }

    private class ToggleClickListener(
        private val itemView: View,
        private val adapter: DataPackageUsageAdapter,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Rotation targets are absolute: an open card turns the arrow back to about 0 degrees
            // and a closed one turns it to 180, over 200 ms.
            if (adapter.expanded[position])
                itemView.findViewById<ImageView>(R.id.img_indicator).animate().rotation(1f)
                    .setDuration(200).start()
            else
                itemView.findViewById<ImageView>(R.id.img_indicator).animate().rotation(180f)
                    .setDuration(200).start()
            // The flag flips only after the branch above has read the old state; notifyItemChanged
            // then rebinds the row so onBindViewHolder applies the new visibility.
            adapter.expanded[position] = !adapter.expanded[position]
            adapter.notifyItemChanged(position)
        }
    }

}
