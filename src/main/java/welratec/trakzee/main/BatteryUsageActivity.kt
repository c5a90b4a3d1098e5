/*
 * Shows a vehicle's battery chart and a running/idle usage chart on one tooltip screen. onCreate
 * reads a vehicle id and a serialized WidgetTooltipData from the launching intent. It fills the
 * running/idle labels and the stacked widget chart directly from that payload, then asks
 * BatteryUsageViewModel for the battery percentage series. When that result succeeds,
 * observeStates inserts charging-start points and bindChartData draws a combined chart: one bar
 * per point, plus a stepped, filled line that shades charging runs and carries a charging icon.
 * Both charts place entries by list index, and their axis labels and marker texts come from lists
 * kept parallel to those indices.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bpntrack.bpntrackv2.R
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import dashboard.DashboardListWidget
import formatter.PercentAxisFormatter
import data.Resource as Resource2
import app.ui.BaseActivity
import geofencevisit.BitmapMarkerView
import panels.TooltipPanelController
import app.viewbinding.ActivityTooltipWidgetBatteryUsageBinding
import welratec.trakzee.extra.AppConfig
import welratec.trakzee.extra.AppPreferences
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.ChartBatteryValue
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.widget.DashboardLabelTextView
import util.ErrorDialogHelper
import viewmodel.BatteryUsageViewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

/**
 * Shows a vehicle's battery percentage chart, with its charging periods, together with the
 * running/idle battery usage widget chart passed in from the dashboard tooltip.
 */
class BatteryUsageActivity :
    BaseActivity<ActivityTooltipWidgetBatteryUsageBinding>(ActivityTooltipWidgetBatteryUsageBinding::inflate) {

    /**
     * Scoped to this activity; its batteryUsageData LiveData is the only source for the percentage
     * chart, read in observeStates.
     */
    private val viewModel: BatteryUsageViewModel by viewModels()
    /**
     * Set from intent extras in onCreate. vehicle_id falls back to 0 when absent, and that value
     * is what fetchBatteryUsage receives.
     */
    private var vehicleId: Int = 0
    private var vehicleNumber: String = ""
    private var imeiNo: Long = 0

    private fun setupViews() {
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Observed with the activity as lifecycle owner, so results arrive only while it is started.
     * The loading indicator is hidden on every emission, including errors and states handled by
     * the else branch.
     */
    private fun observeStates() = viewModel.batteryUsageData.observe(this) {
        hideLoading()
        when (it) {
            is Resource2.Success -> {
                // The model object is changed in place below, so anything else holding it also
                // sees the inserted charging-start points.
                val data = it.data
                // Insert a charging marker 1 ms after each point where charging starts.
                val batteryValueList = ArrayList<ChartBatteryValue>()
                // Each point is compared with the one before it. A run that begins at index 0 has
                // no earlier point, so it gets no charging-start marker.
                for (index in data.batteryPercentage.indices) {
                    // Trace: isCharging flags [F, T, T, F] produce a marker before index 1 only.
                    // The check on the previous point's isChargingStart skips insertion when the
                    // source data already has a start marker just before the charging point.
                    if (index > 0 && data.batteryPercentage[index].isCharging
                        && !data.batteryPercentage[index - 1].isCharging
                        && !data.batteryPercentage[index - 1].isChargingStart
                    ) {
                        // The marker goes into the list before the charging point even though its
                        // millis is one later. Points are placed by list position, so the marker
                        // gets its own x slot.
                        val chargingStart = ChartBatteryValue(
                            isChargingStart = true,
                            millis = data.batteryPercentage[index].millis + 1
                        )
                        batteryValueList.add(chargingStart)
                    }
                    batteryValueList.add(data.batteryPercentage[index])
                }
                // Every later stage (bars, icon entries, axis time labels, marker texts) is built
                // from this list. Each inserted marker therefore shifts all following indices by
                // one.
                data.batteryPercentage = batteryValueList

                renderChart(data)
            }
            is Resource2.Error -> ErrorDialogHelper.handleError(it, this)
            else -> Unit
        }
    }

    /**
     * The y-axis caption comes from the server result and is set before the chart data.
     */
    private fun renderChart(data: ChartBatteryUsage) {
        binding.tvBatteryPercentageYLabel.text = data.yLabel
        bindChartData(data)
    }

    /**
     * Returns three lists, each parallel to batteryPercentage by index: bar entries, overlay line
     * entries and marker-popup texts. The texts hold the battery percent, not a time, and
     * LabelMarkerView displays them.
     */
    private fun buildChartEntries(data: ChartBatteryUsage):
            Triple<ArrayList<BarEntry>, ArrayList<Entry>, ArrayList<String>> {
        val values = ArrayList<BarEntry>()
        val chargeIcons = ArrayList<Entry>()
        val timeLabels = ArrayList<String>()

        // Only the first point of each charging run carries the charging icon.
        var showCharging = true
        data.batteryPercentage.forEachIndexed { index, batteryValue ->
            val percentage = batteryValue.batteryPercent

            // x is the list index rather than a timestamp; y is the raw percent.
            values.add(BarEntry(index.toFloat(), percentage.toFloat()))
            timeLabels.add("${batteryValue.batteryPercent}")

            if (batteryValue.isCharging) {
                // Trace: flags [F, T, T, F] give line entries (0,0), (1.5,100,icon), (2,100),
                // (3,0). The half-step shift on the first charging point keeps x increasing,
                // because the next entry sits at the following whole index.
                val icon: Entry = if (showCharging) {
                    Entry(
                        index - 0f + 0.5f,
                        100f,
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.ic_charging_status
                        )
                    )
                } else {
                    // Later points in the same run keep y at 100 with no icon, so the stepped fill
                    // stays at full height across the run.
                    Entry(index - 0f, 100f)
                }
                chargeIcons.add(icon)
                showCharging = false
            } else {
                // y of 0 leaves no fill. Resetting the flag lets the next charging run get its own
                // icon.
                chargeIcons.add(Entry(index - 0f, 0f))
                showCharging = true
            }
        }
        return Triple(values, chargeIcons, timeLabels)
    }

    /**
     * The stroke colour is a colour resource id. With zero line width, only the fill and icons are
     * visible.
     */
    private fun createLineData(
        chargeIcons: ArrayList<Entry>,
        @ColorRes strokeColor: Int,
    ): LineData {
        val dataSet = LineDataSet(chargeIcons, "")

        val lineData = LineData()

        dataSet.color = ContextCompat.getColor(this, strokeColor)
        dataSet.setDrawFilled(true)
        dataSet.setDrawIcons(true)
        dataSet.lineWidth = 0.0f
        dataSet.fillColor =
            ContextCompat.getColor(this, R.color.tooltipBatteryChargingStatus)
        dataSet.valueTextColor = R.color.colorPrimary
        dataSet.isHighlightEnabled = true

        // STEPPED mode holds each y until the next x, so each charging run fills as a flat block
        // up to 100.
        dataSet.mode = LineDataSet.Mode.STEPPED
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        // Pixel offset of each icon from its entry point, shifting it right and down.
        dataSet.iconsOffset = MPPointF(7f, 15f)

        // Bound to the left axis, which setupBatteryChart fixes at 0–100, so y = 100 fills the
        // full plot height.
        dataSet.axisDependency = YAxis.AxisDependency.LEFT
        lineData.addDataSet(dataSet)

        return lineData
    }

    /**
     * Styles only the percentage bars. The widget chart sets up its own dataset inline in
     * bindWidgetChart.
     */
    private fun styleBarDataSet(dataSet: BarDataSet) {
        dataSet.highLightAlpha = 255
        dataSet.barShadowColor = ContextCompat.getColor(
            applicationContext,
            R.color.colorBarUnFill
        )
        dataSet.color =
            ContextCompat.getColor(applicationContext, R.color.colorChartBattery)
        dataSet.valueTextColor = R.color.colorPrimary
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)
    }

    private fun bindChartData(data: ChartBatteryUsage) {
        // Blank no-data text, so an empty chart shows nothing while loading.
        binding.chartBatteryPercentage.setNoDataText("")
        // In MPAndroidChart, values and icons stop drawing once the entry count exceeds this
        // limit. The very high value keeps charging icons visible on long series.
        binding.chartBatteryPercentage.setMaxVisibleValueCount(10000000)

        binding.chartBatteryPercentage.setExtraOffsets(0f, 0f, 0f, 4f)
        // Drops any previously bound data before the new entries are set.
        binding.chartBatteryPercentage.clear()

        binding.chartBatteryPercentage.axisRight.isEnabled = false
        binding.chartBatteryPercentage.isDoubleTapToZoomEnabled = false
        binding.chartBatteryPercentage.setPinchZoom(true)
        binding.chartBatteryPercentage.isScaleYEnabled = false
        binding.chartBatteryPercentage.isScaleXEnabled = false
        binding.chartBatteryPercentage.setTouchEnabled(true)

        // Built from the list that already contains markers, so it stays index-aligned with the
        // bar entries.
        val timeList = ArrayList<String>()
        for (log in data.batteryPercentage) {
            timeList.add(log.millis.toString())
        }

        // helper supplies the user's time format, which TimeAxisValueFormatter reads for each
        // label.
        binding.chartBatteryPercentage.xAxis.valueFormatter = TimeAxisValueFormatter(timeList, helper)

        val (values, chargeIcons, timeLabels) = buildChartEntries(data)

        val barDataSet = BarDataSet(values, "")
        styleBarDataSet(barDataSet)
        val dataSets = arrayOf<IBarDataSet>(barDataSet)
        val barData = BarData(*dataSets)
        // Each bar takes 0.6 of one index unit.
        barData.barWidth = 0.6f

        // Despite the name, this is a CombinedData holding both the bar data and the line data.
        // setData stores each by type.
        val lineData = CombinedData()
        lineData.setData(barData)
        lineData.setData(createLineData(chargeIcons, android.R.color.transparent))

        // The arrow drawable is rasterised at its intrinsic size into a bitmap for the marker. If
        // the drawable resolves to null, no marker is attached and tapping shows no popup.
        val markerDrawable = ContextCompat.getDrawable(
            applicationContext,
            R.drawable.ic_dashboard_chart_marker_arrow_blank
        )
        val canvas = Canvas()
        if (markerDrawable != null) {
            val mBitmap = Bitmap.createBitmap(
                markerDrawable.intrinsicWidth,
                markerDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(mBitmap)
            markerDrawable.setBounds(
                0,
                0,
                markerDrawable.intrinsicWidth,
                markerDrawable.intrinsicHeight
            )
            markerDrawable.draw(canvas)

            val labelMarkerView = DashboardListWidget.LabelMarkerView(
                applicationContext,
                R.layout.lay_dashboard_log_widget_chart_marker_view,
                timeLabels,
                mBitmap,
                R.drawable.bg_sms_log
            )

            labelMarkerView.chartView = binding.chartBatteryPercentage
            binding.chartBatteryPercentage.marker = labelMarkerView
        }

        // lineData.xMax covers both the bars and the line entries. A charging run that starts at
        // the last index (x = n − 1 + 0.5) therefore widens the axis.
        binding.chartBatteryPercentage.xAxis.axisMinimum = -0.2f
        binding.chartBatteryPercentage.xAxis.axisMaximum = lineData.xMax + 0.25f

        binding.chartBatteryPercentage.data = lineData

        // Both axes animate over 2000 ms.
        binding.chartBatteryPercentage.animateXY(2000, 2000)

        binding.chartBatteryPercentage.invalidate()
    }

    /**
     * Stacked running/idle bar chart for the `battery_chart` widget, with a [BatteryMarkerView] popup.
     */
    private fun bindWidgetChart(data: ArrayList<Widgets.ChartValue>?) {
        // A null list returns before clear(), so the chart keeps whatever state it had.
        if (data == null) return
        binding.chartBatteryUsage.setNoDataText("")
        binding.chartBatteryUsage.setExtraOffsets(0f, 0f, 0f, 4f)
        binding.chartBatteryUsage.clear()

        val timeList = ArrayList<String>()
        // Epoch-millisecond strings, parallel to the entries, used by TooltipTimeFormatter to
        // label each index.
        for (log in data) {
            timeList.add(log.millis.toString())
        }
        binding.chartBatteryUsage.axisRight.isEnabled = false
        binding.chartBatteryUsage.xAxis.valueFormatter =
            TooltipPanelController.TooltipTimeFormatter(timeList, helper)

        val values = ArrayList<BarEntry>()
        for (index in data.indices) {
            // Stack order is running then idle. The two colours set on set1 below follow the same
            // order, so running draws as the lower segment.
            val yVals = floatArrayOf(
                data[index].running.toFloat(),
                data[index].idle.toFloat()
            )
            values.add(BarEntry(index.toFloat(), yVals))
        }

        binding.chartBatteryUsage.isDoubleTapToZoomEnabled = false
        binding.chartBatteryUsage.setPinchZoom(false)
        binding.chartBatteryUsage.isScaleYEnabled = false
        binding.chartBatteryUsage.isScaleXEnabled = false
        binding.chartBatteryUsage.setTouchEnabled(true)

        val set1 = BarDataSet(values, "")
        set1.highLightAlpha = 255
        set1.barShadowColor = ContextCompat.getColor(
            applicationContext,
            R.color.colorBarUnFill
        )
        val dataSets = arrayOf<IBarDataSet>(set1)
        val barData = BarData(*dataSets)
        // Narrower than the percentage bars (0.4 of an index unit).
        barData.barWidth = 0.4f

        val colors: MutableList<Int> = ArrayList()
        colors.add(ContextCompat.getColor(applicationContext, R.color.tooltipBatteryRunning))
        colors.add(ContextCompat.getColor(applicationContext, R.color.tooltipBatteryIdle))
        set1.colors = colors
        set1.valueTextColor = R.color.colorPrimary
        set1.isHighlightEnabled = true

        val markerDrawable = ContextCompat.getDrawable(
            applicationContext,
            R.drawable.ic_dashboard_chart_marker_arrow_blank
        )
        val canvas = Canvas()
        if (markerDrawable != null) {
            val mBitmap = Bitmap.createBitmap(
                markerDrawable.intrinsicWidth,
                markerDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(mBitmap)
            markerDrawable.setBounds(
                0,
                0,
                markerDrawable.intrinsicWidth,
                markerDrawable.intrinsicHeight
            )
            markerDrawable.draw(canvas)

            val labelMarkerView = BatteryMarkerView(
                applicationContext,
                R.layout.lay_dashboard_log_widget_chart_marker_view,
                mBitmap,
                R.drawable.bg_sms_log
            )
            labelMarkerView.chartView = binding.chartBatteryUsage
            binding.chartBatteryUsage.marker = labelMarkerView
        }

        set1.setDrawValues(false)

        binding.chartBatteryUsage.data = barData

        binding.chartBatteryUsage.animateXY(2000, 2000)

        binding.chartBatteryUsage.invalidate()
    }

    /**
     * Static axis styling, applied once in onCreate before any data arrives. bindChartData sets
     * only the x bounds and the data.
     */
    private fun setupBatteryChart() = with(binding.chartBatteryPercentage) {
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 8f
        // Forces six evenly spaced labels, which can land between indices. TimeAxisValueFormatter
        // rounds each position to the nearest index.
        xAxis.setLabelCount(6, true)

        axisLeft.setDrawGridLines(true)
        axisLeft.axisLineColor =
            ContextCompat.getColor(
                applicationContext,
                R.color.report_detail_divider_color
            )
        axisLeft.xOffset = 10f
        axisLeft.granularity = 1f
        axisLeft.labelCount = 5
        // Together with the minimum of 0 below, this fixes the left axis at 0–100. The overlay's y
        // = 100 depends on that.
        axisLeft.axisMaximum = 100f
        axisLeft.valueFormatter = PercentAxisFormatter()

        legend.isWordWrapEnabled = true

        description.isEnabled = false

        axisRight.isEnabled = false

        axisLeft.axisMinimum = 0f
        axisRight.axisMinimum = 0f

        legend.isEnabled = false

        xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)

        axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        axisLeft.minWidth = 40f

        invalidate()
    }

    /**
     * Configures the axes and styling of the `battery_chart` widget chart.
     */
    private fun setupWidgetChart() = with(binding.chartBatteryUsage) {
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 8f
        xAxis.xOffset = 8f
        xAxis.granularity = 1f
        xAxis.setLabelCount(6, true)

        axisLeft.setDrawGridLines(true)
        axisLeft.axisLineColor =
            ContextCompat.getColor(
                applicationContext,
                R.color.report_detail_divider_color
            )
        axisLeft.xOffset = 8f
        axisLeft.granularity = 1f
        axisLeft.valueFormatter = PercentAxisFormatter()
        axisLeft.labelCount = 2

        legend.isWordWrapEnabled = true

        description.isEnabled = false

        axisRight.isEnabled = false
        axisRight.axisMinimum = 0f
        legend.isEnabled = false

        // Caps horizontal zoom at 10×.
        viewPortHandler.setMaximumScaleX(10f)

        xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)

        axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        axisLeft.minWidth = 40f

        invalidate()
    }

    /**
     * Popup for the widget chart. It shows the tapped segment's value above the touched point.
     */
    class BatteryMarkerView(
        context: Context,
        layoutResource: Int,
        mBitmap: Bitmap,
        private val backgroundRes: Int
    ) : BitmapMarkerView(context, layoutResource, mBitmap) {

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val tvContent = findViewById<DashboardLabelTextView>(R.id.tvValue)!!

            if (e is BarEntry) {
                // For stacked entries, stackIndex selects the touched segment. yVals [12, 30] with
                // stackIndex 1 shows "30", formatted with zero decimals.
                tvContent.text = Utils.formatNumber(e.yVals[highlight.stackIndex], 0, false)
            } else {
                // Any non-bar entry shows its x value instead.
                tvContent.text = Utils.formatNumber(e.x, 0, false)
            }
            // The background is reapplied on every refresh, before the base class draws its
            // content.
            tvContent.setBackground(ContextCompat.getDrawable(context, backgroundRes))
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Centres the view horizontally and places it fully above the point. An 80×40 view
            // gives (−40, −40).
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // vehicle_id is the only extra the fetch uses; it defaults to 0.
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        intent.getStringExtra("vehicle_number")?.let {
            vehicleNumber = it
        }
        imeiNo = intent.getLongExtra("imeiNo", 0)
        // The launching intent must carry this extra. If it is missing, the non-null cast throws
        // and onCreate stops.
        val widgetTooltipData =
            intent.getSerializableExtra("tooltipWidgetData") as WidgetTooltipData

        widgetTooltipData.widgets?.let {
            for (value in it) {
                // Keys are matched by exact string in separate ifs. A repeated key overwrites
                // earlier values, so the last one wins.
                if (value.keyItem == "running") {
                    binding.tvRunningLabel.text = value.label
                    binding.tvRunningValue.text = "${value.value} ${value.unit}"
                }
                if (value.keyItem == "idle") {
                    binding.tvIdleLabel.text = value.label
                    binding.tvIdleValue.text = "${value.value} ${value.unit}"
                }
                if (value.keyItem == "battery_chart") {
                    binding.tvBatteryUsageYLabel.text = value.yLabel
                    // Axis styling runs even when there is no data, so the chart is configured if
                    // it is ever shown.
                    setupWidgetChart()
                    // An empty chartData hides the chart and shows tvNoData instead.
                    if (value.chartData.isNotEmpty()) {
                        bindWidgetChart(value.chartData)
                        binding.chartBatteryUsage.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                    } else {
                        binding.chartBatteryUsage.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.tvTitle.text = widgetTooltipData.label

        // The icon is chosen from the widget's category and status value.
        binding.ivWidgetIcon.setImageResource(
            AppConfig.getStatusIcon(
                widgetTooltipData.categoryId,
                widgetTooltipData.widgetStatusValue
            )
        )
        setupViews()
        // The fetch starts before observeStates registers. LiveData delivers its latest value when
        // observation begins, so an early result is still rendered.
        viewModel.fetchBatteryUsage(vehicleId = vehicleId)
        showLoading()
        // Axis styling must come before data binding, because bindChartData does not set these
        // properties.
        setupBatteryChart()

        observeStates()
    }

    /**
     * labels holds epoch-millisecond strings indexed by entry position. The text shown is a time
     * only, in the user's chosen format.
     */
    class TimeAxisValueFormatter(
        private val labels: ArrayList<String>,
        private val helper: AppPreferences
    ) : IndexAxisValueFormatter() {
        @SuppressLint("SimpleDateFormat")
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Positions round to the nearest index: 2.4 → 2 and 2.6 → 3. Anything below 0 or at or
            // past labels.size yields an empty label.
            val intValue = value.roundToInt()
            return if (intValue >= 0 && intValue < labels.size &&
                intValue == value.roundToInt()
            ) {
                val dateFormat = SimpleDateFormat(helper.getUserDateFormat())
                val date = dateFormat.format(Date(labels[intValue].toLong()))

                // Each label must parse as a Long. bindChartData builds the list from
                // millis.toString(), so it does.
                SimpleDateFormat(DateFormatter.getTimeFormat(helper))
                    .format(Date(labels[intValue].toLong()))
            } else ""
        }
    }

}
