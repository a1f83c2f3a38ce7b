/*
 * Shows voice package usage as expandable RecyclerView rows, each with a donut PieChart. bind
 * fills the chart and texts from a VoicePackageResponse, and onBindViewHolder then shows or hides
 * the details block from expandedStates. A click listener flips that flag and asks for the row to
 * be bound again. On a chart, init must run before setPieChartData: the first sets the look, the
 * second sets the two slices and the center text.
 */
package ir.nortetec.ecareapp.Adapter.ListView

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import android.graphics.Color
import android.graphics.Typeface
import ir.nortetec.ecareapp.Adapter.BaseAdapter
import ir.nortetec.ecareapp.Adapter.ViewHolder
import ir.nortetec.ecareapp.Models_Array.VoicePackageResponse
import ir.nortetec.ecareapp.R
import ir.nortetec.ecareapp.calendar.PersianDate
import ir.nortetec.ecareapp.Utils.PersianDateFormat
import android.widget.TextView

/**
 * Sets fixed styling on the chart; it runs on every bind, so it also reloads the font asset each
 * time.
 */
fun PieChart.init() {
    setExtraOffsets(5f, 10f, 5f, 5f)
    setDescription("")
    setDragDecelerationFrictionCoef(0.95f)
    setCenterTextColor(context.resources.getColor(R.color.white))
    setDrawHoleEnabled(true)
    setHoleColor(context.resources.getColor(R.color.transparent))
    setTransparentCircleColor(Color.WHITE)
    setTransparentCircleAlpha(110)
    val tfRegular = Typeface.createFromAsset(context.assets, "fonts/BMitra.ttf")

    setHoleRadius(90f)
    setTransparentCircleRadius(61f)
    setDrawCenterText(true)

    setRotationAngle(0f)

    setRotationEnabled(false)
    setHighlightPerTapEnabled(true)
    setCenterTextTypeface(tfRegular)
    setDescriptionTypeface(tfRegular)

    val l = getLegend()
    l.setEnabled(false)
    // selection events are ignored
    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry, dataSetIndex: Int, h: Highlight) {
        }

        override fun onNothingSelected() {
        }
    })
}

/**
 * Draws two slices from one share. The clamped input is the second slice, and 100 minus it is both
 * the first slice and the center text. Example: 30 gives slices 70 and 30 with center 70, and 130
 * is clamped to 100, giving 0 and 100.
 */
fun PieChart.setPieChartData(percentage: Int){
    var remainPercentage = 0

    // keep the share within 0..100
    if (percentage < 0){
        remainPercentage = 0
    }else if(percentage > 100){
        remainPercentage = 100
    } else {
        remainPercentage = percentage
    }
    val usedPercentage = 100 - remainPercentage

    val mParties = intArrayOf(usedPercentage, remainPercentage)

    // Colors go to slices in entry order, so the first color marks the slice of 100 minus the
    // input.
    val colors = intArrayOf(Color.rgb(85, 197, 208), Color.rgb(241, 114, 35))

    val centerTextRemainUsage = usedPercentage



    val entries = java.util.ArrayList<Entry>()

    // NOTE: The order of the entries when being added to the entries array determines their position around the center of
    // the chart.
    for (i in mParties.indices)
        // The second Entry argument is the x index that ties each slice to the label at the same
        // place in xVals.
        entries.add(Entry(mParties[i].toFloat(), i))

    val xVals = java.util.ArrayList<String>()

    for (i in mParties.indices)
        xVals.add(mParties[i].toString())

    val dataSet = PieDataSet(entries, "")
    dataSet.setSelectionShift(5f)


    val cols = java.util.ArrayList<Int>()
    for (c in colors) cols.add(c)
    cols.add(ColorTemplate.getHoloBlue())
    dataSet.setColors(cols)


    val pieData = PieData(xVals, dataSet)
    pieData.setValueFormatter(PercentFormatter())
    // A text size of zero keeps slice values from showing, so only the center text carries the
    // number.
    pieData.setValueTextSize(0f)
    pieData.setValueTextColor(Color.WHITE)
    setData(pieData)


    highlightValues(null)
    setCenterText(context.getString(R.string.center_chart_string, centerTextRemainUsage))
    setCenterTextSize(18f)
    setVisibility(View.VISIBLE)
    animateY(1000, Easing.EasingOption.EaseInOutQuad)
    invalidate()
}

class CallPackagesUsageAdapter(data: List<VoicePackageResponse>) :
        BaseAdapter<VoicePackageResponse>(R.layout.item_expandable_header_call_usage) {

    /**
     * Holds one flag per row, indexed by adapter position and sized from the constructor list;
     * true means the details are shown.
     */
    private val expandedStates: MutableList<Boolean>

    init {
        submitList(data)
        expandedStates = when {
            // A single package starts expanded; with any other count, every row starts collapsed.
            data.size == 1 -> {
                mutableListOf(true)
            }
            else -> {
                MutableList(data.size) { false }
            }
        }
    }

    override fun bind(view: View, data: VoicePackageResponse) {
        // The same view is looked up again below, and both names refer to one PieChart.
        val pieChart = view.findViewById(R.id.donut_progress_sms_usage) as PieChart

        pieChart.init()

        val chart = view.findViewById(R.id.donut_progress_sms_usage) as PieChart
        val usage: Int = data.usagePercent
        chart.setPieChartData(usage)

        view.findViewById<TextView>(R.id.txt_sms_package_name).text = data.offerName

        view.findViewById<TextView>(R.id.txt_sms_package_total).text =
                data.initialAmount?.let { "\u0645\u0642\u062f\u0627\u0631 \u06a9\u0644: " + it.split(".")[0] + " " + data.unit } ?: "-"

        view.findViewById<TextView>(R.id.txt_sms_package_remain).text =
                data.unusedAmount?.let { "\u0645\u0627\u0646\u062f\u0647: " + it.split(".")[0] + " " + data.unit } ?: "-"



        val df = PersianDateFormat("\u0627\u062e\u0631\u06cc\u0646 \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc H:i \u062a\u0627\u0631\u06cc\u062e Y/m/d \u0645\u06cc \u0628\u0627\u0634\u062f.")


        // The stamp is the device's current date and time at bind, formatted with the pattern
        // above, not a value from data.
        view.findViewById<TextView>(R.id.txt_sms_package_last_update).text = df.format(PersianDate())

        view.findViewById<TextView>(R.id.txt_package_mount).text = data.initialAmount?.let { it.split(".")[0] + " " + data.unit }
                ?: "-"
        view.findViewById<TextView>(R.id.txt_package_price).text = data.packagePrice ?: "-"
        view.findViewById<TextView>(R.id.txt_package_start_date).text = data.startDate ?: "-"
        view.findViewById<TextView>(R.id.txt_entire_remain_conversation).text = data.unusedAmount?.let { it.split(".")[0] + " " + data.unit }
                ?: "-"

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // super runs bind first, so visibility and the listener are set on a row that is already
        // filled.
        super.onBindViewHolder(holder, position)

        val view = holder.containerView

        val rlDetails = view.findViewById<LinearLayout>(R.id.detailsTableLV)
        // Visibility is set again on every bind because a recycled row view may still hold another
        // row's state.
        rlDetails.visibility = when {
            expandedStates[position] -> View.VISIBLE
            else -> View.GONE
        }

        view.setOnClickListener(ExpandToggleListener(view, this, position))
    }

    /**
     * Handles a click on one row: it turns the indicator, flips that row's flag and asks the
     * adapter to bind the row again.
     */
    private class ExpandToggleListener(
            private val itemView: View,
            private val adapter: CallPackagesUsageAdapter,
            private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when {
                // The animation is chosen from the flag before it flips: an expanded row turns the
                // indicator to 1 degree and a collapsed row to 180, over 200 ms.
                adapter.expandedStates[position] -> itemView.findViewById<ImageView>(R.id.img_indicator).animate()
                        .rotation(1F)
            .setDuration(200).start()
                else -> itemView.findViewById<ImageView>(R.id.img_indicator).animate().rotation(180F)
                        .setDuration(200).start()
            }
            adapter.expandedStates[position] = !adapter.expandedStates[position]
            // notifyItemChanged leads to onBindViewHolder for this position, which shows or hides
            // the details from the new flag.
            adapter.notifyItemChanged(position)
        }
    }
}
