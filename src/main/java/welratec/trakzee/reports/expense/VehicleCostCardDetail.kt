/*
 * Draws three bar charts of a vehicle's cost per distance, per day and per hour, each over three
 * values. onCreate reads a VehicleCostSummaryItem, the date range and a duration type from the
 * Intent. It collects each metric's numbered fields 1 to 3 into its own list. Each list then goes
 * with a label list from getFormatArray to setup_chart, which picks the chart view and colour by a
 * type string. The duration type only decides whether the labels use the month or the week word.
 */
package welratec.trakzee.reports.expense

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.ui.BaseActivity
import welratec.trakzee.databinding.ActivityVehicleCostCardDetailsBinding
import com.bpntrack.bpntrackv2.R
import com.github.mikephil.charting.components.Legend
import welratec.trakzee.models.VehicleCostSummaryItem

class VehicleCostCardDetail :
    BaseActivity<ActivityVehicleCostCardDetailsBinding>(ActivityVehicleCostCardDetailsBinding::inflate) {

    private var vehicleCostDetailsItem: VehicleCostSummaryItem? = null
    private var vehicleInfo = ""
    /**
     * Compared with the monthly_id string, so any other value, including an empty one, gives week
     * labels.
     */
    private var durationType = ""
    /**
     * Each list takes values in the order 1, 2, 3. A null field is skipped, so a list can hold
     * fewer than three values and the next value moves up a position.
     */
    private val distances = ArrayList<Float>()
    private val days = ArrayList<Float>()
    private val hours = ArrayList<Float>()

    /**
     * Returns three labels in order: last_label with " - 1" appended, then last_label, then
     * this_label, each followed by the month or week word. They pair with values 1, 2 and 3.
     */
    private fun getFormatArray(duration: String): ArrayList<String> {
        val durKey = if (duration == getString(R.string.monthly_id)) getString(R.string.month)
        else getString(R.string.week)
        val list = ArrayList<String>()
        list.add("${getString(R.string.last_label)} $durKey - 1")
        list.add("${getString(R.string.last_label)} $durKey")
        list.add("${getString(R.string.this_label)} $durKey")
        return list
    }

    /**
     * type must be exactly "Distance", "Hours" or "Days". Any other string returns without
     * drawing. Exceptions from the chart calls are caught and printed here, so one chart failing
     * does not stop the later setup_chart calls.
     */
    private fun setup_chart(
        formatterValueList: ArrayList<String>,
        list: ArrayList<Float>,
        type: String
    ) {
        var legend: Legend? = null
        try {
            when (type) {
                "Distance" -> {
                    binding.barChartDistanceDetail.setFormatterArray(formatterValueList.toTypedArray())
                    binding.barChartDistanceDetail.setChartData(
                        list,
                        ContextCompat.getColor(this, R.color.color_vehicle_per_distance_chart),
                        showValues = true, showLegend = true
                    )
                    binding.barChartDistanceDetail.legend.also { legend = it }
                }
                "Hours" -> {
                    binding.barChartPerHoursDetail.setFormatterArray(formatterValueList.toTypedArray())
                    binding.barChartPerHoursDetail.setChartData(
                        list,
                        ContextCompat.getColor(this, R.color.color_vehicle_hour),
                        showValues = true, showLegend = true
                    )
                    binding.barChartPerHoursDetail.legend.also { legend = it }
                }
                "Days" -> {
                    binding.barChartPerDayDetail.setFormatterArray(formatterValueList.toTypedArray())
                    binding.barChartPerDayDetail.setChartData(
                        list,
                        ContextCompat.getColor(this, R.color.color_vehicle_chart_per_day),
                        showValues = true, showLegend = true
                    )
                    binding.barChartPerDayDetail.legend.also { legend = it }
                }
                else -> return
            }
            // Runs only after a matched branch has stored its chart's legend. It lets long legend
            // entries wrap.
            legend?.isWordWrapEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        // A missing "duration_type" becomes "", which getFormatArray treats as weekly.
        intent?.let {
            vehicleCostDetailsItem = getIntent().getSerializableExtra("vehicleCostDetails") as VehicleCostSummaryItem
            vehicleInfo = vehicleCostDetailsItem?.vehicleInfo.toString()
            fromCalendar.timeInMillis = it.getLongExtra("from", 0)
            toCalendar.timeInMillis = it.getLongExtra("to", 0)
            durationType = it.getStringExtra("duration_type") ?: ""
        }

        showVehicleInfo(vehicleInfo)
        // If the item is null, every lookup here yields null. All three lists then stay empty, and
        // each chart is given an empty series.
        vehicleCostDetailsItem?.costPerDistance1?.let { distances.add(it.toFloat()) }
        vehicleCostDetailsItem?.costPerDistance2?.let { distances.add(it.toFloat()) }
        vehicleCostDetailsItem?.costPerDistance3?.let { distances.add(it.toFloat()) }
        vehicleCostDetailsItem?.costPerDay1?.let { days.add(it.toFloat()) }
        vehicleCostDetailsItem?.costPerDay2?.let { days.add(it.toFloat()) }
        vehicleCostDetailsItem?.costPerDay3?.let { days.add(it.toFloat()) }
        vehicleCostDetailsItem?.costPerHour1?.let { hours.add(it.toFloat()) }
        vehicleCostDetailsItem?.costPerHour2?.let { hours.add(it.toFloat()) }
        vehicleCostDetailsItem?.costPerHour3?.let { hours.add(it.toFloat()) }
        // Each chart gets its own label list from getFormatArray. The series passes through CollectionsKt.W
        // and is cast back to ArrayList<Float> before drawing.
        setup_chart(getFormatArray(durationType), distances.toMutableList() as ArrayList<Float>, "Distance")
        setup_chart(getFormatArray(durationType), days.toMutableList() as ArrayList<Float>, "Days")
        setup_chart(getFormatArray(durationType), hours.toMutableList() as ArrayList<Float>, "Hours")
    }
}
