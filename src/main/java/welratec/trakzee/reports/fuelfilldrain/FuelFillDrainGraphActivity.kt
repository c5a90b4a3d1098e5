/*
 * Draws the fuel, speed, ignition and power history of one vehicle over a time range as a single
 * combined chart, with one fuel port shown at a time. init reads the vehicle and range from the
 * launching intent, asks the ViewModel to fetch the data, and on success indexes each port's rows
 * by port id. loadChartData turns the selected port's rows into line and bar data sets plus
 * parallel tooltip lists, all keyed by row index. The checkboxes and the port spinner write their
 * state to the ViewModel held in the companion object. updateVisibility and FuelMarkerView both
 * read that state back to show or hide series, axes, labels and tooltip rows.
 */
package welratec.trakzee.reports.fuelfilldrain

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.ViewModelProvider

import com.bpntrack.bpntrackv2.R
import com.github.mikephil.charting.animation.ChartAnimator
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler

import adapter.FuelPortAdapter
import app.ui.BaseActivity
import base.CustomCombinedChartRenderer
import base.CustomMarkerView
import databinding.ActivityFuelFillDrainGraphBinding
import dialog.BaseDialog
import filter.FilterDialog
import formatter.WholeNumberFormatter
import data.Resource
import welratec.trakzee.extra.AppPreferences
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.FuelData
import welratec.trakzee.models.FuelInfo
import viewmodel.FuelDrainGraphViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import kotlin.math.roundToInt

/**
 * Acts as the listener for the series checkboxes, the port spinner and the filter dialog, so all
 * three route back into this one activity.
 */
class FuelFillDrainGraphActivity : BaseActivity<ActivityFuelFillDrainGraphBinding>(ActivityFuelFillDrainGraphBinding::inflate),
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, FilterDialog.FilterListener {

    /**
     * Created in onCreate and only shown from the filter menu item.
     */
    private var filterDialog: BaseDialog? = null
    private lateinit var adFuelDrainPort: FuelPortAdapter
    /**
     * Rows for every port of the last successful response, keyed by portId; a repeated portId
     * keeps the rows of its last occurrence.
     */
    private val fuelDataByPort = Hashtable<Int, ArrayList<FuelData>>()
    /**
     * The data sets are kept as fields, rather than locals, so updateVisibility can flip their
     * visibility on a checkbox change without rebuilding the chart; they stay null until
     * loadChartData has run once.
     */
    private var algorithmDataSet: LineDataSet? = null
    private var rawDataSet: LineDataSet? = null
    private var speedDataSet: LineDataSet? = null
    private var eventDataSet: LineDataSet? = null
    private var historyDataSet: LineDataSet? = null
    private var ignitionDataSet: BarDataSet? = null
    private var pwrDataSet: BarDataSet? = null

    /**
     * Must run after the binding is inflated, because it wires views, and it sets the companion
     * ViewModel before any chart data or marker can read it.
     */
    private fun init() {
        setupToolbar()
        showBackButton()
        fuelDrainGraphModel = ViewModelProvider(this)[FuelDrainGraphViewModel::class.java]

        // A missing or non-numeric vehicleId extra falls back to 0, which is still passed to the
        // ViewModel and the fetch.
        val vehicleId = intent.getStringExtra("vehicleId")?.toIntOrNull() ?: 0
        val vehicleNumber = intent.getStringExtra("vehicleNumber")
        vehicleNumber?.let { setToolbarTitle(it) }
        fuelDrainGraphModel.setVehicleId(vehicleId)

        // Missing range extras become 0 millis, so the calendars then start at the epoch.
        fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
        toCalendar.timeInMillis = intent.getLongExtra("to", 0)
        // Builds a subtitle such as "[ <from> - <to> ]", with both ends in the user's date format
        // followed by the user's time format.
        setToolbarSubtitle(
            "[ " + DateFormatter.formatDate(
                helper.userDateFormat + " " + DateFormatter.getTimeFormat(
                    helper
                ), fromCalendar.timeInMillis
            ) + " - " + DateFormatter.formatDate(
                helper.userDateFormat + " " + DateFormatter.getTimeFormat(helper),
                toCalendar.timeInMillis
            ) + " ]"
        )

        // The spinner and its panel stay hidden until a successful response fills the adapter with
        // ports.
        adFuelDrainPort = FuelPortAdapter(this)
        binding.spinnerFuelPort.adapter = adFuelDrainPort
        binding.spinnerFuelPort.visibility = View.GONE
        binding.panelFuelPort.visibility = View.GONE
        // The checkboxes take their state from the ViewModel before listeners are attached, so
        // restoring them does not call onCheckedChanged.
        binding.chkFuelAlgorithm?.isChecked = fuelDrainGraphModel.isFuelAlgorithmEnabled()
        binding.chkFuelRawData?.isChecked = fuelDrainGraphModel.isRawDataEnabled()
        binding.chkIgnition?.isChecked = fuelDrainGraphModel.isIgnitionEnabled()
        binding.chkSpeed?.isChecked = fuelDrainGraphModel.isSpeedEnabled()
        binding.chkPwr?.isChecked = fuelDrainGraphModel.isPwrEnabled()

        // Bind listener on checkbox
        binding.chkFuelAlgorithm?.setOnCheckedChangeListener(this)
        binding.chkFuelRawData?.setOnCheckedChangeListener(this)
        binding.chkIgnition?.setOnCheckedChangeListener(this)
        binding.chkSpeed?.setOnCheckedChangeListener(this)
        binding.chkPwr?.setOnCheckedChangeListener(this)

        // Axis styling and the orientation-based label count are applied before data arrives, so
        // they already hold when the first data set is drawn.
        configureChart()

        // Loading is shown right after the fetch starts; the observer below hides it on every
        // emission, whatever its type.
        fuelDrainGraphModel.fetchFuelDrainGraph(vehicleId, fromCalendar, toCalendar)
        showLoading()

        fuelDrainGraphModel.getFuelDrainGraphData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // The spinner listener is detached while the adapter and selection change, so
                    // those updates do not go through onItemSelected until it is reattached below.
                    binding.spinnerFuelPort.onItemSelectedListener = null

                    val data = it.data
                    binding.tvFuelLabel.text = getString(R.string.fuel) + " (" + data.fuelUnit + ")"
                    binding.tvSpeedLabel.text = getString(R.string.speed) + " (" + data.speedUnit + ")"
                    binding.tvTimeLabel.text = getString(R.string.time)
                    // Max speed is rounded and stored because loadChartData uses it as the height
                    // of the ignition and power bars.
                    fuelDrainGraphModel.setMaxSpeed(data.maxspeed.roundToInt())
                    fuelDrainGraphModel.setFuelUnit(data.fuelUnit)

                    binding.spinnerFuelPort.visibility = View.VISIBLE
                    binding.panelFuelPort.visibility = View.VISIBLE
                    adFuelDrainPort.setData(data.fuelInfo)
                    val size = data.fuelInfo.size
                    var selectedIndex = 0
                    // With no port chosen yet (id 0), the first port becomes the selection; for
                    // ports [5, 7] and a stored id of 7, selectedIndex ends at 1 and port 5 is
                    // ignored.
                    for (index in 0 until size) {
                        if (fuelDrainGraphModel.getSelectedPortId() == 0) {
                            fuelDrainGraphModel.setSelectedPortId(data.fuelInfo[index].portId)
                        }
                        if (fuelDrainGraphModel.getSelectedPortId() == data.fuelInfo[index].portId) {
                            selectedIndex = index
                        }
                        // The row lists are indexed by port so that switching ports in the spinner
                        // needs no new fetch.
                        fuelDataByPort[data.fuelInfo[index].portId] =
                            data.fuelInfo[index].fuelData
                    }
                    // After reattaching, onItemSelected compares port ids, so a call for the same
                    // position only reloads the chart without resetting the toggles.
                    binding.spinnerFuelPort.onItemSelectedListener = null
                    binding.spinnerFuelPort.setSelection(selectedIndex)
                    binding.spinnerFuelPort.onItemSelectedListener = this@FuelFillDrainGraphActivity
                    loadChartData()
                }

                is Resource.Error -> {
                    showError()
                }

                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Shared look for all five line sets: the later assignments win, so lines end up 1 px wide,
     * straight-segment (LINEAR), unfilled, with no circles or value labels, and still
     * highlightable for the marker.
     */
    private fun styleLineDataSet(set: LineDataSet, color: Int) {
        set.color = ContextCompat.getColor(this, color)
        set.lineWidth = 8f
        set.setDrawFilled(false)
        set.lineWidth = 1f
        set.valueTextColor = R.color.colorPrimary
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set.isHighlightEnabled = true
        set.mode = LineDataSet.Mode.LINEAR
        set.setDrawCircles(false)
        set.setDrawValues(false)
    }

    /**
     * Fuel is plotted on the left axis and speed, ignition and power on the right; both start at 0
     * and show whole numbers only.
     */
    private fun configureChart() {
        val xAxis = binding.lineChartFuelDrain.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.yOffset = 5f
        xAxis.granularity = 1f

        val leftAxis = binding.lineChartFuelDrain.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.xOffset = 5f
        leftAxis.granularity = 1f
        leftAxis.valueFormatter = WholeNumberFormatter()

        val rightAxis = binding.lineChartFuelDrain.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.xOffset = 5f
        rightAxis.granularity = 1f
        rightAxis.valueFormatter = WholeNumberFormatter()

        binding.lineChartFuelDrain.description.isEnabled = false
        // The right axis starts disabled; updateVisibility turns it on only while speed is
        // selected.
        binding.lineChartFuelDrain.axisRight.isEnabled = false
        binding.lineChartFuelDrain.axisLeft.axisMinimum = 0f
        binding.lineChartFuelDrain.axisRight.axisMinimum = 0f


        binding.lineChartFuelDrain.legend.isEnabled = false
        // Zoom on the x axis is capped at 10 times the full range.
        binding.lineChartFuelDrain.viewPortHandler.setMaximumScaleX(10f)
        binding.lineChartFuelDrain.axisLeft.gridColor =
            ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.lineChartFuelDrain.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.lineChartFuelDrain.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)

        binding.lineChartFuelDrain.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.lineChartFuelDrain.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.lineChartFuelDrain.axisRight.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.lineChartFuelDrain.axisRight.textColor =
            ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)

        binding.lineChartFuelDrain.xAxis.gridColor =
            ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.lineChartFuelDrain.axisLeft.gridColor =
            ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.lineChartFuelDrain.axisRight.gridColor =
            ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.lineChartFuelDrain.xAxis.enableGridDashedLine(12f, 12f, 0f)
        binding.lineChartFuelDrain.axisLeft.enableGridDashedLine(12f, 12f, 0f)
        binding.lineChartFuelDrain.axisRight.enableGridDashedLine(12f, 12f, 0f)

        // An empty no-data text leaves the chart blank, rather than showing a message, between
        // clear() and the arrival of data.
        binding.lineChartFuelDrain.setNoDataText("");

        // Called directly so the current orientation's label count applies at start, not only
        // after a rotation.
        onConfigurationChanged(resources.configuration)
    }

    /**
     * Syncs the chart with the five toggles stored in the ViewModel; the event icons follow the
     * algorithm toggle, and the history dots have no toggle of their own.
     */
    private fun updateVisibility() {
        ignitionDataSet?.isVisible = fuelDrainGraphModel.isIgnitionEnabled()
        pwrDataSet?.isVisible = fuelDrainGraphModel.isPwrEnabled()
        rawDataSet?.isVisible = fuelDrainGraphModel.isRawDataEnabled()
        eventDataSet?.isVisible = fuelDrainGraphModel.isFuelAlgorithmEnabled()
        algorithmDataSet?.isVisible = fuelDrainGraphModel.isFuelAlgorithmEnabled()
        speedDataSet?.isVisible = fuelDrainGraphModel.isSpeedEnabled()

        binding.lineChartFuelDrain.axisRight.isEnabled = fuelDrainGraphModel.isSpeedEnabled()
        // The left (fuel) axis is needed by either fuel series, so it is on if either is selected.
        binding.lineChartFuelDrain.axisLeft.isEnabled = fuelDrainGraphModel.isFuelAlgorithmEnabled() || fuelDrainGraphModel.isRawDataEnabled()
        binding.tvSpeedLabel.visibility = if (fuelDrainGraphModel.isSpeedEnabled()) View.VISIBLE else View.GONE
        binding.panelIgnitionLabel.visibility = if (fuelDrainGraphModel.isIgnitionEnabled() || fuelDrainGraphModel.isPwrEnabled()) View.VISIBLE else View.GONE
        // The bar label names whichever bar series is on: both joined with " And ", ignition
        // alone, or otherwise power; the panel is hidden when neither is on.
        binding.tvIgnitionLabel.text = if (fuelDrainGraphModel.isIgnitionEnabled() && fuelDrainGraphModel.isPwrEnabled()) {
            getString(R.string.IGNITION_SUMMARY) + " And " + getString(R.string.master_pwr)
        } else if (fuelDrainGraphModel.isIgnitionEnabled()) {
            getString(R.string.IGNITION_SUMMARY)
        } else {
            getString(R.string.master_pwr)
        }
        // The time label follows the left axis, so it is hidden whenever neither fuel series is
        // shown.
        binding.tvTimeLabel.visibility = if (binding.lineChartFuelDrain.axisLeft.isEnabled) View.VISIBLE else View.GONE
        // With every series off, touch, pinch and double-tap zoom are disabled, and any highlight
        // is cleared so a marker does not stay over an empty chart.
        val enable =
            fuelDrainGraphModel.isIgnitionEnabled() || fuelDrainGraphModel.isRawDataEnabled() || fuelDrainGraphModel.isFuelAlgorithmEnabled() || fuelDrainGraphModel.isSpeedEnabled() || fuelDrainGraphModel.isPwrEnabled()
        binding.lineChartFuelDrain.isDoubleTapToZoomEnabled = enable
        binding.lineChartFuelDrain.setPinchZoom(enable)
        binding.lineChartFuelDrain.setTouchEnabled(enable)
        if (!enable) {
            binding.lineChartFuelDrain.highlightValue(null)
        }
        binding.lineChartFuelDrain.invalidate()
    }

    /**
     * Rebuilds the whole chart for the selected port; every entry uses the row index as its x
     * value, which is what lets the axis formatter and FuelMarkerView map an x back to its row.
     */
    private fun loadChartData() {
        try {
            // Clearing first means that a port with no stored rows leaves an empty chart instead
            // of the previous port's data.
            binding.lineChartFuelDrain.clear()
            fuelDataByPort[fuelDrainGraphModel.getSelectedPortId()]?.let { fuelData ->
                val labels = ArrayList<String>()
                val eventValues = ArrayList<Entry>()
                val rawDataValues = ArrayList<Entry>()
                val speedValues = ArrayList<Entry>()
                val ignitionValues = ArrayList<BarEntry>()
                val pwrValues = ArrayList<BarEntry>()
                val eventAllValues = ArrayList<Entry>()
                val historyValues = ArrayList<Entry>()
                // Each tooltip list gets exactly one string per row, in row order, so tooltip
                // index i matches entry x = i.
                val tooltipTime = ArrayList<String>()
                val tooltipFuel = ArrayList<String>()
                val tooltipRawData = ArrayList<String>()
                val tooltipSpeed = ArrayList<String>()
                val tooltipIgnition = ArrayList<String>()
                val tooltipPwr = ArrayList<String>()
                val tooltipObjectBattery = ArrayList<String>()
                val tooltipDeviceBattery = ArrayList<String>()
                val tooltipVoltage = ArrayList<String>()
                val tooltipAmbientTemperature = ArrayList<String>()
                val tooltipFuelImpurity = ArrayList<String>()
                val tooltipAngle = ArrayList<String>()
                val tooltipDistance = ArrayList<String>()
                val tooltipLocation = ArrayList<String>()
                val size = fuelData.size
                for (i in 0 until size) {
                    val fuelValueData = fuelData[i]

                    tooltipTime.add(
                        ": " + DateFormatter.formatDate(
                            helper.userDateFormat + " " + DateFormatter.getTimeFormat(
                                helper
                            ), fuelValueData.militime
                        )
                    )
                    // Fuel and raw values carry the unit from the response, while speed uses each
                    // row's own unit and is rounded to a whole number.
                    tooltipFuel.add(": " + fuelValueData.algorithm + " " + fuelDrainGraphModel.getFuelUnit())
                    tooltipRawData.add(": " + fuelValueData.rawdata + " " + fuelDrainGraphModel.getFuelUnit())
                    tooltipSpeed.add(": " + fuelValueData.speed.roundToInt() + " " + fuelValueData.unit)
                    tooltipIgnition.add(": " + fuelValueData.ignition)
                    tooltipPwr.add(": " + fuelValueData.pwr)
                    tooltipObjectBattery.add(": " + fuelValueData.objectBattery + " v")
                    tooltipDeviceBattery.add(": " + fuelValueData.deviceBattery + " v")
                    tooltipVoltage.add(": " + fuelValueData.voltage)
                    tooltipAmbientTemperature.add(": " + fuelValueData.ambientTemperature)
                    tooltipFuelImpurity.add(": " + fuelValueData.fuelImpurity)
                    tooltipAngle.add(": " + fuelValueData.angle)
                    tooltipDistance.add(": " + fuelValueData.distance)
                    tooltipLocation.add(": " + fuelValueData.location)
                    // The time is kept as a millis string; AxisTimeFormatter parses it back to
                    // format axis labels.
                    labels.add(fuelValueData.militime.toString())
                    // This list feeds algorithmDataSet, the fuel line drawn from the algorithm
                    // value.
                    eventValues.add(Entry(i.toFloat(), fuelValueData.algorithm.toFloat()))

                    // Only rows that carry an event add an entry, so the event set is sparse but
                    // its x values still match row indexes.
                    fuelValueData.event?.let {
                        // An event with no eventValue is plotted at y = 0 without an icon; one
                        // with a value is drawn as a bitmap icon at the fuel level.
                        val eventValue = if (fuelValueData.eventValue == null) {
                            Entry(i.toFloat(), 0f)
                        } else {
                            // A case-insensitive "fill" gets the fill icon in green; any other
                            // event text gets the drain icon in red.
                            val icon = if (it.equals("fill", true)) {
                                R.drawable.ic_fuel_drain_fill
                            } else {
                                R.drawable.ic_fuel_drain_drain
                            }
                            val color = if (it.equals("fill", true)) {
                                R.color.colorGreen
                            } else {
                                R.color.colorRed
                            }
                            val markerSpeedBitmap = ImageHelper(this).createBitmap(
                                icon,
                                fuelValueData.eventValue,
                                color
                            )
                            Entry(
                                i.toFloat(),
                                fuelValueData.algorithm.toFloat(),
                                markerSpeedBitmap.toDrawable(resources)
                            )
                        }
                        eventAllValues.add(eventValue)
                    }

                    // History rows are marked with a black dot drawn at their fuel level in a
                    // separate sparse set.
                    if (fuelValueData.isHistoryData) {
                        val historyValue = Entry(
                            i.toFloat(),
                            fuelValueData.algorithm.toFloat(),
                            ContextCompat.getDrawable(
                                applicationContext, R.drawable.fill_circle_black
                            )
                        )
                        historyValues.add(historyValue)
                    }

                    rawDataValues.add(Entry(i.toFloat(), fuelValueData.rawdata.toFloat()))

                    speedValues.add(Entry(i.toFloat(), fuelValueData.speed.toFloat()))

                    // Ignition "On" (any case) draws a bar as tall as the max speed on the right
                    // axis, otherwise 0; with a max speed of 80, an "On" row gives an 80-high bar.
                    val ignition = if (fuelValueData.ignition.equals(
                            "On", true
                        )
                    ) fuelDrainGraphModel.getMaxSpeed() else 0
                    ignitionValues.add(
                        BarEntry(
                            i.toFloat(),
                            ignition.toFloat()
                        )
                    )

                    // Power bars are the reverse: a row whose pwr is not "On" gets a bar of
                    // max-speed height, and an "On" row gets 0.
                    val pwr =
                        if (!fuelValueData.pwr.equals("On", true)) fuelDrainGraphModel.getMaxSpeed() else 0
                    pwrValues.add(BarEntry(i.toFloat(), pwr.toFloat()))

                }

                // A new formatter is built for every load, so its labels always match the current
                // port's rows.
                binding.lineChartFuelDrain.xAxis.valueFormatter = AxisTimeFormatter(labels, helper)

                val animator: ChartAnimator = binding.lineChartFuelDrain.animator
                val viewPortHandler: ViewPortHandler = binding.lineChartFuelDrain.viewPortHandler
                // The chart's renderer is replaced on each load, built from the chart's own
                // animator and viewport handler.
                binding.lineChartFuelDrain.renderer =
                    CustomCombinedChartRenderer(
                        binding.lineChartFuelDrain, animator, viewPortHandler
                    )
                val data = CombinedData()
                val lineData = ArrayList<ILineDataSet>()

                // The order in which sets are added fixes their draw order within the line layer:
                // algorithm, raw, speed, events, then history dots.
                algorithmDataSet = LineDataSet(eventValues, "")
                styleLineDataSet(algorithmDataSet!!, R.color.colorFuelAlgorithm)
                lineData.add(algorithmDataSet!!)

                rawDataSet = LineDataSet(rawDataValues, "")
                styleLineDataSet(rawDataSet!!, R.color.colorFuelRawData)
                lineData.add(rawDataSet!!)

                speedDataSet = LineDataSet(speedValues, "")
                styleLineDataSet(speedDataSet!!, R.color.colorSpeed)
                // Speed shares the right axis with the ignition and power bars, which is why those
                // bars are scaled to the max speed.
                speedDataSet!!.axisDependency = YAxis.AxisDependency.RIGHT
                lineData.add(speedDataSet!!)

                // The event and history sets use a transparent line, so only their icons show.
                eventDataSet = LineDataSet(eventAllValues, "")
                styleLineDataSet(eventDataSet!!, android.R.color.transparent)
                eventDataSet!!.setDrawIcons(true)
                eventDataSet!!.axisDependency = YAxis.AxisDependency.LEFT
                eventDataSet!!.setDrawValues(false)
                lineData.add(eventDataSet!!)

                historyDataSet = LineDataSet(historyValues, "")
                styleLineDataSet(historyDataSet!!, android.R.color.transparent)
                historyDataSet!!.setDrawIcons(true)
                historyDataSet!!.axisDependency = YAxis.AxisDependency.LEFT
                historyDataSet!!.setDrawValues(false)
                lineData.add(historyDataSet!!)

                val lineChartData = LineData(lineData)
                data.setData(lineChartData)

                ignitionDataSet = BarDataSet(ignitionValues, "")
                ignitionDataSet!!.color =
                    ContextCompat.getColor(this, R.color.colorIgnition)
                ignitionDataSet!!.isHighlightEnabled = true
                ignitionDataSet!!.setDrawValues(false)
                ignitionDataSet!!.axisDependency = YAxis.AxisDependency.RIGHT
                pwrDataSet = BarDataSet(pwrValues, "")
                pwrDataSet!!.color =
                    ContextCompat.getColor(this, R.color.colorAccident)
                pwrDataSet!!.isHighlightEnabled = true
                pwrDataSet!!.setDrawValues(false)
                pwrDataSet!!.axisDependency = YAxis.AxisDependency.RIGHT
                val barData = BarData(ignitionDataSet, pwrDataSet)
                // Bar width is in x-axis units, so each bar covers half the spacing between two
                // rows.
                barData.barWidth = 0.5f
                data.setData(barData)

                // The marker arrow drawable is painted into an ARGB bitmap at its intrinsic size
                // for FuelMarkerView; if the drawable cannot be loaded, no new marker is set.
                ContextCompat.getDrawable(this, R.drawable.ic_dashboard_chart_marker_arrow)?.let {
                    val icon = Canvas()
                    val canvasIcon = Bitmap.createBitmap(
                        it.intrinsicWidth,
                        it.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    icon.setBitmap(canvasIcon)
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    it.draw(icon)
                    // Set the marker
                    val mv = FuelMarkerView(
                        this,
                        R.layout.lay_chart_fuel_drain_marker_view,
                        tooltipTime,
                        tooltipFuel,
                        tooltipRawData,
                        tooltipSpeed,
                        tooltipIgnition,
                        tooltipPwr,
                        tooltipObjectBattery,
                        tooltipDeviceBattery,
                        tooltipVoltage,
                        tooltipAmbientTemperature,
                        tooltipFuelImpurity,
                        tooltipAngle,
                        tooltipDistance,
                        tooltipLocation,
                        canvasIcon
                    )
                    mv.chartView = binding.lineChartFuelDrain
                    binding.lineChartFuelDrain.marker = mv
                }
                // Visibility is applied to the new data sets before they are given to the chart,
                // so hidden series are not drawn even once.
                updateVisibility()
                binding.lineChartFuelDrain.data = data
                binding.lineChartFuelDrain.invalidate()
            }
        } catch (e: Exception) {
            // Any failure while building the chart is only printed, so the chart may be left
            // cleared or half built.
            e.printStackTrace()
        }
    }

    /**
     * Routes each checkbox to its ViewModel setter by view id and then refreshes what is shown;
     * calls from unknown views only refresh visibility.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.chkFuelAlgorithm -> fuelDrainGraphModel.setFuelAlgorithmEnabled(isChecked)
            R.id.chkFuelRawData -> fuelDrainGraphModel.setRawDataEnabled(isChecked)
            R.id.chkIgnition -> fuelDrainGraphModel.setIgnitionEnabled(isChecked)
            R.id.chkSpeed -> fuelDrainGraphModel.setSpeedEnabled(isChecked)
            R.id.chkPwr -> fuelDrainGraphModel.setPwrEnabled(isChecked)
        }
        updateVisibility()
    }

    /**
     * Tooltip that shows every reading for the highlighted row; each list must have an entry for
     * every x the chart can highlight.
     */
    class FuelMarkerView(
        context: Context,
        layoutResource: Int,
        private val tooltipTime: ArrayList<String>,
        private val tooltipFuel: ArrayList<String>,
        private val tooltipRawData: ArrayList<String>,
        private val tooltipSpeed: ArrayList<String>,
        private val tooltipIgnition: ArrayList<String>,
        private val tooltipPwr: ArrayList<String>,
        private val objetBatteryTooltip: ArrayList<String>,
        private val deviceBatteryTooltip: ArrayList<String>,
        private val voltageTooltip: ArrayList<String>,
        private val ambientTemperatureTooltip: ArrayList<String>,
        private val fuelImpurityTooltip: ArrayList<String>,
        private val angleTooltip: ArrayList<String>,
        private val distanceTooltip: ArrayList<String>,
        private val locationTooltip: ArrayList<String>,
        bitmap: Bitmap
    ) : CustomMarkerView(context, layoutResource, bitmap) {

        /**
         * Places the marker centered horizontally on the point, with its bottom edge at the point.
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }

        /**
         * Finds the views on every refresh, then sets which rows are shown from the toggles and
         * fills the texts for the highlighted row.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // With no rows, nothing is updated and the base class refresh is skipped.
            if (tooltipTime.size > 0) {
                val panelFuel: LinearLayout = findViewById(R.id.panelFuel)
                val panelRawData: LinearLayout = findViewById(R.id.panelRawData)
                val panelSpeed: LinearLayout = findViewById(R.id.panelSpeed)
                val panelIgnition: LinearLayout = findViewById(R.id.panelIgnition)
                val panelPwr: LinearLayout = findViewById(R.id.panelPwr)
                val panelObjectBattery: LinearLayout = findViewById(R.id.panelObjectBattery)
                val panelDeviceBattery: LinearLayout = findViewById(R.id.panelDeviceBattery)
                val panelVoltage: LinearLayout = findViewById(R.id.panelVoltage)
                val panelAmbientTemperature: LinearLayout =
                    findViewById(R.id.panelAmbientTemperature)
                val panelFuelImpurity: LinearLayout = findViewById(R.id.panelFuelImpurity)
                val panelAngle: LinearLayout = findViewById(R.id.panelAngle)
                val panelDistance: LinearLayout = findViewById(R.id.panelDistance)
                val panelLocation: LinearLayout = findViewById(R.id.panelLocation)

                val tvFuel: AppCompatTextView = findViewById(R.id.tvFuel)
                val tvTime: AppCompatTextView = findViewById(R.id.tvTime)
                val tvRawData: AppCompatTextView = findViewById(R.id.tvRawData)
                val tvIgnition: AppCompatTextView = findViewById(R.id.tvIgnition)
                val tvSpeed: AppCompatTextView = findViewById(R.id.tvSpeed)
                val tvPwr: AppCompatTextView = findViewById(R.id.tvPwr)
                val tvObjectBattery: AppCompatTextView = findViewById(R.id.tvObjectBattery)
                val tvDeviceBattery: AppCompatTextView = findViewById(R.id.tvDeviceBattery)
                val tvVoltage: AppCompatTextView = findViewById(R.id.tvVoltage)
                val tvAmbientTemperature: AppCompatTextView = findViewById(R.id.tvAmbientTemperature)
                val tvFuelImpurity: AppCompatTextView = findViewById(R.id.tvFuelImpurity)
                val tvAngle: AppCompatTextView = findViewById(R.id.tvAngle)
                val tvDistance: AppCompatTextView = findViewById(R.id.tvDistance)
                val tvLocation: AppCompatTextView = findViewById(R.id.tvLocation)

                // Reads the toggles from the companion ViewModel, because this nested class holds
                // no reference to the activity.
                val fuelDrainGraphModel = fuelDrainGraphModel
                panelFuel.visibility = if (fuelDrainGraphModel.isFuelAlgorithmEnabled()) View.VISIBLE else View.GONE
                panelRawData.visibility = if (fuelDrainGraphModel.isRawDataEnabled()) View.VISIBLE else View.GONE
                panelSpeed.visibility = if (fuelDrainGraphModel.isSpeedEnabled()) View.VISIBLE else View.GONE
                panelIgnition.visibility = if (fuelDrainGraphModel.isIgnitionEnabled()) View.VISIBLE else View.GONE
                panelPwr.visibility = if (fuelDrainGraphModel.isPwrEnabled()) View.VISIBLE else View.GONE
                // Object and device battery rows follow the power toggle, while voltage,
                // temperature, impurity, angle, distance and location follow the algorithm toggle.
                panelObjectBattery.visibility = if (fuelDrainGraphModel.isPwrEnabled()) View.VISIBLE else View.GONE
                panelDeviceBattery.visibility = if (fuelDrainGraphModel.isPwrEnabled()) View.VISIBLE else View.GONE
                panelVoltage.visibility = if (fuelDrainGraphModel.isFuelAlgorithmEnabled()) View.VISIBLE else View.GONE
                panelAmbientTemperature.visibility = if (fuelDrainGraphModel.isFuelAlgorithmEnabled()) View.VISIBLE else View.GONE
                panelFuelImpurity.visibility = if (fuelDrainGraphModel.isFuelAlgorithmEnabled()) View.VISIBLE else View.GONE
                panelAngle.visibility = if (fuelDrainGraphModel.isFuelAlgorithmEnabled()) View.VISIBLE else View.GONE
                panelDistance.visibility = if (fuelDrainGraphModel.isFuelAlgorithmEnabled()) View.VISIBLE else View.GONE
                panelLocation.visibility = if (fuelDrainGraphModel.isFuelAlgorithmEnabled()) View.VISIBLE else View.GONE

                // The row index comes from the entry's x, which every data set built in
                // loadChartData sets to the row index, whether the entry is from a line or a bar
                // set.
                val index = e.x.toInt()
                tvFuel.text = tooltipFuel[index]
                tvTime.text = tooltipTime[index]
                tvRawData.text = tooltipRawData[index]
                tvIgnition.text = tooltipIgnition[index]
                tvPwr.text = tooltipPwr[index]
                tvObjectBattery.text = objetBatteryTooltip[index]
                tvDeviceBattery.text = deviceBatteryTooltip[index]
                // The check looks for "On" anywhere in the text, in any case, including its ": "
                // prefix.
                val isIgnitionOn = tooltipIgnition[index].contains("On", true)
                tvIgnition.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isIgnitionOn) {
                            R.color.running
                        } else {
                            R.color.stop
                        }
                    )
                )
                // Power is colored as stopped when its text has no "On", and as running otherwise.
                val isPwrOff = !tooltipPwr[index].contains("On", true)
                tvPwr.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isPwrOff) {
                            R.color.stop
                        } else {
                            R.color.running
                        }
                    )
                )
                tvSpeed.text = tooltipSpeed[index]
                tvVoltage.text = voltageTooltip[index]
                tvAmbientTemperature.text = ambientTemperatureTooltip[index]
                tvFuelImpurity.text = fuelImpurityTooltip[index]
                tvAngle.text = angleTooltip[index]
                tvDistance.text = distanceTooltip[index]
                tvLocation.text = locationTooltip[index]

                // The base refresh is called last, after all texts and visibilities are set.
                super.refreshContent(e, highlight)
            }
        }
    }

    /**
     * Landscape gets 6 x-axis labels and portrait gets 4; false lets the library place them
     * without forcing exactly that count.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val labelCount = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 4
        binding.lineChartFuelDrain.xAxis.setLabelCount(labelCount, false)
        binding.lineChartFuelDrain.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is created before init so the menu item can show it as soon as the screen is
        // up.
        filterDialog = FilterDialog(this, this)
        init()
    }

    /**
     * Turns an x index into a time label using the millis strings built in loadChartData, in the
     * user's date and time formats.
     */
    class AxisTimeFormatter(
        private val alLabels: ArrayList<String>,
        private val helper: AppPreferences
    ) : IndexAxisValueFormatter() {
        /**
         * Holds the date of the previous label this formatter produced, so the output depends on
         * the order in which labels are requested.
         */
        private var lastDate: String = ""

        @SuppressLint("SimpleDateFormat")
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            var text = ""
            // Indexes outside the label list give an empty label.
            val index = value.roundToInt()
            if (index >= 0 && index < alLabels.size && index == value.roundToInt()) {
                val dateFormat = SimpleDateFormat(helper.userDateFormat)
                val date = dateFormat.format(Date(alLabels[index].toLong()))
                // Show the date for the first label or when the date changes, otherwise the time
                val dateFormat2 = SimpleDateFormat(DateFormatter.getTimeFormat(helper))
                val time = dateFormat2.format(Date(alLabels[index].toLong()))
                // The first index always shows its date; any other index shows its date when that
                // date differs from the last one formatted, otherwise its time. For example, three
                // rows on one day give date, time, time, and the first row of the next day shows
                // the new date.
                if (index == 0) {
                    text = date
                } else {
                    text = if (lastDate != date) {
                        date
                    } else {
                        time
                    }
                    lastDate = date
                }
            }
            return text
        }
    }

    /**
     * The filter item only opens the dialog; the super call still decides the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            filterDialog?.show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onFilterChanged(filterId: String) {

    }

    /**
     * Choosing a different port resets the toggles to the algorithm line only; choosing the same
     * port keeps them, and both cases then rebuild the chart.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (fuelDrainGraphModel.getSelectedPortId() != (adFuelDrainPort.getItem(position) as FuelInfo).portId) {
            fuelDrainGraphModel.setSelectedPortId((adFuelDrainPort.getItem(position) as FuelInfo).portId)
            fuelDrainGraphModel.setFuelAlgorithmEnabled(true)
            fuelDrainGraphModel.setRawDataEnabled(false)
            fuelDrainGraphModel.setIgnitionEnabled(false)
            fuelDrainGraphModel.setSpeedEnabled(false)
            fuelDrainGraphModel.setPwrEnabled(false)
            // Changing isChecked here fires onCheckedChanged for each box whose state actually
            // changes, which writes the same value back and refreshes visibility.
            binding.chkFuelAlgorithm?.isChecked = fuelDrainGraphModel.isFuelAlgorithmEnabled()
            binding.chkFuelRawData?.isChecked = fuelDrainGraphModel.isRawDataEnabled()
            binding.chkIgnition?.isChecked = fuelDrainGraphModel.isIgnitionEnabled()
            binding.chkSpeed?.isChecked = fuelDrainGraphModel.isSpeedEnabled()
            binding.chkPwr?.isChecked = fuelDrainGraphModel.isPwrEnabled()
        }
        loadChartData()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    companion object {
        /**
         * Kept in the companion so FuelMarkerView can reach it; it is assigned in init, so nothing
         * may read it before the first onCreate.
         */
        lateinit var fuelDrainGraphModel: FuelDrainGraphViewModel
    }
}
