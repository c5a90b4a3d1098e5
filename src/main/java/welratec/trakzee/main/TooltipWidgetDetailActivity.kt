/*
 * Shows the detail of one tooltip widget passed in through the launching Intent: a title, a status
 * icon chosen from its category and status value, and its widgets listed through
 * TooltipWidgetDetailAdapter. When the data has sub-widgets, one tab is added per sub-widget, and
 * selecting a tab narrows the list to widgets with that sub-widget id. The first tab is selected
 * at start. onCreate must load tooltipWidgetData before setupTabs runs, because the tabs and the
 * filter both read it. Tapping a clickable widget in category 96 or 97 opens AdasDmsObjectDetail
 * with the vehicle values read from the Intent.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import app.ui.BaseActivity
import app.viewbinding.ActivityTooltipWidgetDetailBinding
import welratec.trakzee.adapters.TooltipWidgetDetailAdapter
import welratec.trakzee.extra.AppConfig
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.reports.adas.AdasDmsObjectDetail

class TooltipWidgetDetailActivity :
    BaseActivity<ActivityTooltipWidgetDetailBinding>(ActivityTooltipWidgetDetailBinding::inflate) {

    private lateinit var mTooltipWidgetDetailAdapter: TooltipWidgetDetailAdapter
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0L
    private var vehicleNumber: String = ""
    /**
     * Anyone can read this, but only this class can set it. onCreate replaces it with the
     * Serializable extra, so the default instance is seen only before that.
     */
    var tooltipWidgetData: WidgetTooltipData = WidgetTooltipData()
        private set

    private fun setupTabs() {

        binding.tabLayout.isVisible = !tooltipWidgetData.subWidget.isNullOrEmpty()

        // Tabs are added without being selected, so no listener fires yet. Each tab carries its
        // sub-widget id as its tag, which onTabSelected passes to filterWidgets.
        tooltipWidgetData.subWidget?.forEach { subwidget ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setTag(subwidget.subWidgetId).setText(subwidget.label),
                false
            )
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab whose tag is not an Int is ignored, and the list stays as it is.
                tab?.let {
                    (tab.tag as? Int)?.let {
                        filterWidgets(it)
                    }
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }
        })

        if (tooltipWidgetData.subWidget?.size?:0 > 0) {
            binding.tabLayout.isVisible = true
            // The listener is registered above, so selecting tab 0 here calls filterWidgets with
            // its id and replaces the full list set in onCreate.
            binding.tabLayout.getTabAt(0)?.select()
        }
    }

    /**
     * Keeps only widgets whose subWidgetId matches. For example, widgets with ids [1, 2, 2] and
     * tab id 2 give two rows. A null widgets list or a failed cast gives an empty list.
     */
    private fun filterWidgets(subWidgetId: Int) {
        mTooltipWidgetDetailAdapter.setData(tooltipWidgetData.widgets?.filter { it.subWidgetId == subWidgetId }
            as? ArrayList<Widgets> ?: arrayListOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTooltipWidgetDetailAdapter = TooltipWidgetDetailAdapter(this)
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        vehicleNumber = intent.getStringExtra("vehicle_number") ?: ""
        imeiNo = intent.getLongExtra("imeiNo", 0L)
        // The cast needs the extra to be present; without it this line throws.
        tooltipWidgetData = intent.getSerializableExtra("tooltipWidgetData") as WidgetTooltipData
        binding.tvTitle.text = tooltipWidgetData.label
        binding.rvWidgets.adapter = mTooltipWidgetDetailAdapter
        // The full widget list is shown first, and setupTabs then narrows it when sub-widgets
        // exist.
        tooltipWidgetData.widgets?.let {
            mTooltipWidgetDetailAdapter.setData(it)
        }
        setupTabs()
        binding.ivCategoryIcon.setImageResource(
            AppConfig.getStatusIcon(
                tooltipWidgetData.categoryId,
                tooltipWidgetData.widgetStatusValue
            )
        )

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        mTooltipWidgetDetailAdapter.setOnItemClickListener { _, item ->

            if (item.isClickable && (tooltipWidgetData.categoryId == 96 || tooltipWidgetData.categoryId == 97)) {
                // Category 96 maps to ADAS and 97 maps to DMS; no other category gets past the
                // check above.
                val eventType = if (tooltipWidgetData.categoryId == 96) "ADAS" else "DMS"
                val adasDmsObjectSummaryItem =
                    AdasDmsObjectSummaryItem().apply {
                        this.vehicleID = vehicleId
                        this.vehicleNo = vehicleNumber
                        this.entityId = imeiNo.toString()
                    }
                // The "from" and "to" extras are the millisecond times from fromCalendar and
                // toCalendar.
                startActivity(
                    Intent(this, AdasDmsObjectDetail::class.java).putExtra(
                        "adas_dms_object_summary_data",
                        adasDmsObjectSummaryItem
                    )
                        .putExtra("from_tooltip", true)
                        .putExtra("event_type", eventType)
                        .putExtra(
                            "from",
                            fromCalendar.time.time
                        )
                        .putExtra("to", toCalendar.time.time).putExtra("datePosition", 1)
                )
            }
        }
    }
}
