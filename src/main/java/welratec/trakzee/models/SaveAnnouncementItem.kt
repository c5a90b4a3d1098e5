/*
 * Both requests go through the same mutable object. Fields left null are dropped when Gson
 * serializes with default settings, so a mode-3 request with nothing else set carries only the
 * level and mode.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * The announcement request: mode 3 asks for the list of the user's level; an add sends mode 1
 * with the subject, message, priority and web page entered.
 */
class SaveAnnouncementItem {
    @SerializedName("user_level_id") var userLevelId: Int = 0
    @SerializedName("mode") var mode: Int = 0
    @SerializedName("subject") var subject: String? = null
    @SerializedName("message") var message: String? = null
    @SerializedName("priority") var priority: String? = null
    @SerializedName("message_url") var messageUrl: String? = null
}
