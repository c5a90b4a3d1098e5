/*
 * Hosts a settings dialog for track playback: a set of switches plus three pickers (stoppage, idle
 * and speed) that edit a PlaybackSettingItem supplied by an activity-scoped
 * PlaybackSettingsViewModel. Each time the ViewModel's settings change, the switches and pickers
 * are reloaded and an untouched copy is kept in savedItem. Switch changes and picker callbacks
 * then write into currentItem and usually notify the PlaybackSettingsListener at once. On back, a
 * changed item is saved through the ViewModel and the dialog closes only when the save state
 * reports Success. Closing always reports the speed settings, and the idle settings once an idle
 * value exists.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import app.viewbinding.PlaybackSettingsBinding
import util.ErrorDialogHelper
import com.bpntrack.bpntrackv2.R
import data.Resource as Resource2
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.main.PlaybackJobActivity
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.viewmodel.PlaybackSettingsViewModel

/**
 * Dialog for various playback settings.
 */
class PlaybackSettingsDialog(
    private val hostContext: Context,
    themeResId: Int,
    private val speedUnit: String,
    private val isJobMode: Boolean = false
) : AppCompatDialog(hostContext, themeResId),
    StoppageDialog.StoppageListener,
    IdleDialog.IdleListener,
    SpeedFilterDialog.SpeedSelectionListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Callbacks to the screen that draws the playback, so it can react to each setting as the user
     * changes it.
     */
    interface PlaybackSettingsListener {
        fun onStoppageChanged(stoppageTime: Int, stoppageVisibility: Boolean)
        fun onIdleChanged(isVisible: Boolean, idleTime: Int)
        fun onPlanRouteToggled(isVisible: Boolean)
        fun onLoadToggled(isVisible: Boolean)
        fun onAlertToggled(isVisible: Boolean)
        fun onInactiveToggled(isVisible: Boolean)
        fun onTollToggled(isVisible: Boolean)
        fun onRouteToggled(isVisible: Boolean)
        fun onDataPointsToggled(isVisible: Boolean)
        fun onSpeedSettingsChanged(applySpeed: Boolean, speedType: Boolean, speedLimit: String)
    }

    /**
     * The layout is inflated with the host context, so the dialog's views exist as soon as the
     * object is constructed.
     */
    private val binding = PlaybackSettingsBinding.inflate(LayoutInflater.from(hostContext))
    private val turn_on = hostContext
    /**
     * The cast throws if the context is not an AppCompatActivity, so this dialog can only be
     * created from such an activity.
     */
    private val hostActivity = hostContext as AppCompatActivity

    // Get the ViewModel. It will be scoped to the Activity.
    private val viewModel = ViewModelProvider(hostActivity).get(PlaybackSettingsViewModel::class.java)

    /**
     * The three child pickers are created once and reused, so the selection they hold survives
     * between openings.
     */
    private val stoppageDialog = StoppageDialog(hostContext, R.style.FullScreenDialogFilter, 0)
    private val idleDialog = IdleDialog(hostContext, R.style.FullScreenDialogFilter, 0)
    private val speedDialog = SpeedFilterDialog(hostContext, R.style.FullScreenDialogFilter, speedUnit)
    private var loadEventVisible = false


    /**
     * The listener stays null until setListener is called, and several callbacks below do nothing
     * while it is null.
     */
    private var listener: PlaybackSettingsListener? = null
    /**
     * savedItem is a copy of the last loaded settings, and currentItem is edited in place;
     * onBackPressed compares the two to decide whether to save.
     */
    private var savedItem: PlaybackSettingItem? = null
    private var currentItem: PlaybackSettingItem? = null
    private var speedEnabled: Boolean = false
    private var speedType: Boolean = true
    /**
     * speedValue and idleValue stay empty until a value is chosen or loaded; an empty idleValue
     * stops dismiss from reporting idle.
     */
    private var speedValue: String = ""
    private var idleValue: String = ""

    init {
        setContentView(binding.root)
        stoppageDialog.setListener(this@PlaybackSettingsDialog)
        idleDialog.setListener(this@PlaybackSettingsDialog)
        speedDialog.setListener(this@PlaybackSettingsDialog)
        // turn_on is the same object as hostContext.
        binding.layoutToolbar.toolbar.title = turn_on.getString(R.string.SETTINGS)

        // Replaced by the handler set at the end of this init block, because a toolbar keeps only
        // one navigation click listener.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            dismiss()
            if (speedValue == "") binding.swNoSpeed.isChecked = false
        }
        binding.groupPlanRoute.visibility = if ("sampleapp".equals("Waste", true)) View.VISIBLE else View.GONE

        // Observe the LiveData from the ViewModel
        viewModel.settings.observe(hostActivity) { item ->
            currentItem = item
            // copy() takes a snapshot here, so later edits to currentItem make the two differ.
            savedItem = currentItem?.copy()
            binding.swShowStoppage.isChecked = item.showStoppage
            binding.swNoSpeed.isChecked = item.applySpeed
            speedEnabled = item.applySpeed
            binding.swShowIdle.isChecked = item.showIdle
            binding.swShowAlert.isChecked = item.showAlert
            binding.swShowInactive.isChecked = item.showInactive
            binding.swShowRoute.isChecked = item.showRoute
            binding.swShowDataPoints.isChecked = item.showdatapoints
            binding.swShowTollInfo.isChecked = item.showToll
            binding.swShowLoad.isChecked = item.showLoad
            binding.swShowPlanRoute.isChecked = item.showPlanRoute

            // The stored minutes divided by 5 give the picker row. For example, 15 gives row 3,
            // which is selected and also passed to onStoppageSelected to refresh the label and
            // currentItem.
            val stoppage = item.stoppage / 5
            stoppageDialog.setSelected(stoppage)
            onStoppageSelected(stoppage)
            val idle = item.idle / 5
            idleDialog.setSelected(idle)
            onIdleSelected(idle)
            val speed = item.speed / 5
            // The speed row is offset by one more. For example, a speed of 40 gives 40/5 = 8 and
            // selects index 7.
            speedDialog.setSelectedSpeed(speed - 1)
            speedDialog.selectTab(item.speedType)
            // A speedType of 0 means "at most" (<=), and any other value means "at least" (>=).
            onSpeedSelected(item.speedType != 0, item.speed.toString())
        }

        binding.swShowStoppage.setOnCheckedChangeListener(this@PlaybackSettingsDialog)
        binding.swShowAlert.setOnCheckedChangeListener(this@PlaybackSettingsDialog)
        binding.swShowIdle.setOnCheckedChangeListener(this@PlaybackSettingsDialog)
        binding.swShowInactive.setOnCheckedChangeListener(this@PlaybackSettingsDialog)
        binding.swShowRoute.setOnCheckedChangeListener(this@PlaybackSettingsDialog)
        binding.swNoSpeed.setOnCheckedChangeListener(this@PlaybackSettingsDialog)
        binding.swShowDataPoints.setOnCheckedChangeListener(this@PlaybackSettingsDialog)
        binding.swShowTollInfo.setOnCheckedChangeListener(this@PlaybackSettingsDialog)
        binding.swShowLoad.setOnCheckedChangeListener(this@PlaybackSettingsDialog)
        binding.swShowPlanRoute.setOnCheckedChangeListener(this@PlaybackSettingsDialog)

        binding.viewStoppage.setOnClickListener { onValueViewClick(it) }
        binding.viewSelectIdle.setOnClickListener { onValueViewClick(it) }
        binding.viewSpeed.setOnClickListener { onValueViewClick(it) }

        // Observe the state for navigation events after saving
        viewModel.state.observe(hostActivity) { state ->
            when (state) {
                is Resource2.Success -> {
                    // When save is successful, close this dialog
                    dismissAndBack()
                }
                is Resource2.Error -> {
                    ErrorDialogHelper.handleError(state, hostActivity)
                }
                else -> { }
            }
        }

        // Routes the toolbar's navigation button through the same change check as the system back
        // button.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * If no speed value was ever set, the speed switch is turned off first, so its change handler
     * clears the speed display before dismiss reports the speed settings.
     */
    private fun dismissAndBack() {
        // Dismisses the dialog and then runs the dialog's default back handling
        if (speedValue == "") binding.swNoSpeed.isChecked = false
        dismiss()
        super.onBackPressed()
    }

    // Rounds to the nearest multiple of 5
    private fun round(value: Int): Int {
        // Finds the multiples of 5 on each side and returns the closer one. For example, 37 gives
        // a=35 and b=40: 2 is not greater than 3, so the result is 35. For 38, 3 > 2, so the
        // result is 40. No tie can occur with integers.
        val a = (value / 5) * 5
        val b = a + 5
        return if (value - a > b - value) b else a
    }

    /**
     * Opens the picker that matches the clicked row. Any other view id is ignored.
     */
    fun onValueViewClick(view: View) {
        when (view.id) {
            R.id.viewSelectIdle -> idleDialog.show()
            R.id.viewSpeed -> speedDialog.show()
            R.id.viewStoppage -> stoppageDialog.show()
        }
    }

    /**
     * Every close passes through here, so the listener receives the current speed state. The idle
     * state is sent only when idleValue is non-empty, because toInt would fail on an empty string.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onSpeedSettingsChanged(speedEnabled, speedType, speedValue)
        if (listener != null && idleValue != "") listener?.onIdleChanged(binding.swShowIdle.isChecked, idleValue.toInt())
    }

    /**
     * Updates both the local fields and currentItem, so a new speed makes onBackPressed see a
     * change. The label stays blank while the speed filter is off.
     */
    override fun onSpeedSelected(isAbove: Boolean, checkValue: String) {
        speedType = isAbove
        speedValue = checkValue
        currentItem?.speed = checkValue.toInt()
        currentItem?.speedType = if (isAbove) 1 else 0
        binding.tvSpeedValue.text = if (!speedEnabled) "" else "${if (isAbove) ">= " else "<= "}$checkValue $speedUnit"
    }

    fun setListener(clickListener: PlaybackSettingsListener) {
        listener = clickListener
    }

    /**
     * Rounds the raw limit to find the picker entry. If the rounded value is not in R.array.speed,
     * indexOf returns -1. The label still shows the unrounded value; for example, 37 selects the
     * "35" entry but displays 37.
     */
    fun setSpeedFromValue(rValue: Int) {
        val selectedSpeed = round(rValue)
        val list: Array<String> = context.resources.getStringArray(R.array.speed)
        val index = list.indexOf(selectedSpeed.toString())
        speedDialog.setSelectedSpeed(index)
        speedValue = rValue.toString()
        binding.tvSpeedValue.text = if (!speedEnabled) "" else "${if (speedType) ">= " else "<= "}$rValue $speedUnit"
    }

    /**
     * The flag is also passed to saveSettings on back.
     */
    fun setLoadEventVisible(visible: Boolean) {
        binding.groupLoadEvent.visibility = if(visible) View.VISIBLE else View.GONE
        loadEventVisible = visible
    }

    override fun onBackPressed() {
        // This is a structural comparison only if PlaybackSettingItem's equals compares fields,
        // which its copy() suggests.
        val isNotChanged = savedItem == currentItem
        if (!isNotChanged) {


            // If the host activity is not of the expected class, the safe cast makes these calls
            // do nothing.
            if (isJobMode) (hostActivity as? PlaybackJobActivity)?.setSettingsOpen(true) else (hostActivity as? PlaybackActivity)?.setSettingsOpen(
                true
            )
            // The dialog stays open here. It closes when the state observer receives Success.
            viewModel.saveSettings(loadEventVisible)

            if (isJobMode) {
                (hostActivity as? PlaybackJobActivity)?.refreshAfterSettings()
            } else {
                (hostActivity as? PlaybackActivity)?.refreshAfterSettings()
            }
        } else {
            dismissAndBack()
            if (isJobMode) (hostActivity as? PlaybackJobActivity)?.setSettingsOpen(false) else (hostActivity as? PlaybackActivity)?.setSettingsOpen(
                false
            )
        }
    }

    /**
     * Every branch first records the new value in currentItem, so the change check in
     * onBackPressed includes it, and then mostly forwards the new state to the listener.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.swNoSpeed -> {
                currentItem?.applySpeed = isChecked
                speedEnabled = isChecked
                // Turning the speed filter off clears the picker selection and the label. Turning
                // it on loads the host activity's speed limit through setSpeedFromValue.
                if (!isChecked) {
                    speedDialog.setSelectedSpeed(-1)
                    binding.tvSpeedValue.text = ""
                }
                else {
                    if (isJobMode) (hostActivity as? PlaybackJobActivity)?.let {
                        setSpeedFromValue(
                            it.getSpeedLimit())
                    } else (hostActivity as? PlaybackActivity)?.let { setSpeedFromValue(it.getSpeedLimit()) }
                }
                binding.groupSpeed.visibility = if (speedEnabled) View.VISIBLE else View.GONE
                // The listener is told immediately only when the filter is turned off. An enabled
                // filter is reported from dismiss.
                if (listener == null || speedEnabled) return
                listener?.onSpeedSettingsChanged(false, speedType, speedValue)
            }
            R.id.swShowIdle -> {
                currentItem?.showIdle = isChecked
                if (listener != null) {
                    // The idle row's visibility and the default "0" are applied only once a
                    // listener is set. The "0" lets dismiss report idle.
                    binding.groupIdle.visibility = if (binding.swShowIdle.isChecked) View.VISIBLE else View.GONE
                    if (idleValue == "") idleValue = "0"
                }
            }
            R.id.swShowAlert -> {
                currentItem?.showAlert = isChecked
                listener?.onAlertToggled(binding.swShowAlert.isChecked)
            }
            R.id.swShowInactive -> {
                currentItem?.showInactive = isChecked
                listener?.onInactiveToggled(binding.swShowInactive.isChecked)
            }
            R.id.swShowRoute -> {
                currentItem?.showRoute = isChecked
                listener?.onRouteToggled(binding.swShowRoute.isChecked)
            }
            R.id.swShowDataPoints -> {
                currentItem?.showdatapoints = isChecked
                listener?.onDataPointsToggled(binding.swShowDataPoints.isChecked)
            }
            R.id.swShowTollInfo -> {
                currentItem?.showToll = isChecked
                listener?.onTollToggled(binding.swShowTollInfo.isChecked)
            }
            R.id.swShowLoad -> {
                currentItem?.showLoad = isChecked
                listener?.onLoadToggled(binding.swShowLoad.isChecked)
            }
            R.id.swShowPlanRoute -> {
                currentItem?.showPlanRoute = isChecked
                listener?.onPlanRouteToggled(binding.swShowPlanRoute.isChecked)
            }
            R.id.swShowStoppage -> {
                currentItem?.showStoppage = isChecked
                // The stoppage row's visibility follows the switch whether or not a listener
                // exists.
                binding.groupStoppage.visibility = if (isChecked) View.VISIBLE else View.GONE
                if (listener != null) {
                    currentItem?.let { item ->
                        listener?.onStoppageChanged(item.stoppage, item.showStoppage)
                    }
                }
            }
        }
    }

    override fun onIdleSelected(row: Int) {
        // Idle choices share the stoppage string array. The selected string becomes both the
        // stored minutes and the label.
        idleValue = context.resources.getStringArray(R.array.stoppage)[row]
        currentItem?.idle = idleValue.toInt()
        binding.tvIdleValue.text = " >= $idleValue ${context.getString(R.string.min)}"
    }

    override fun onStoppageSelected(row: Int) {
        // The row must be a valid index into R.array.stoppage, and its entry must parse as an
        // integer.
        val stoppageValue = context.resources.getStringArray(R.array.stoppage)[row]
        currentItem?.stoppage = stoppageValue.toInt()
        binding.tvStoppageValue.text = " >= $stoppageValue ${context.getString(R.string.min)}"
        // The listener receives the parsed minutes together with the current visibility flag, so
        // the stoppage display is updated at once.
        if (listener != null) {
            currentItem?.let { item ->
                val showStoppage = item.showStoppage
                listener?.onStoppageChanged(context.resources.getStringArray(R.array.stoppage)[row].toInt(), showStoppage)
            }
        }
    }
}
