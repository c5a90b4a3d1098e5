package welratec.trakzee.models

/**
 * What the playback map shows: the stoppage, idle and speed markers with their thresholds (minutes,
 * speed, speedType 0 "at most" or 1 "at least"), and the alert, inactive, route, data point, toll,
 * load and planned route layers. Stored as JSON under the playBackSettings preference.
 */
data class PlaybackSettingItem(
    var showStoppage: Boolean = true,
    var stoppage: Int = 5,
    var showIdle: Boolean = false,
    var idle: Int = 5,
    var applySpeed: Boolean = false,
    var speed: Int = 60,
    var speedType: Int = 1,
    var showAlert: Boolean = false,
    var showInactive: Boolean = false,
    var showRoute: Boolean = true,
    var showdatapoints: Boolean = false,
    var showToll: Boolean = false,
    var showLoad: Boolean = false,
    var showPlanRoute: Boolean = false
)
