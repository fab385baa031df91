/*
 * Gson-mapped attributes for an activity module: first-view flag, title, schedule window, font
 * colours and spacing.
 */
package app.cms.module.activity

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key missing from the JSON is left null.
 */
data class ActivityAAttributesResponse(
    @SerializedName("isFirstView")
    val isFirstView: Boolean? = null,
    @SerializedName("title")
    val title: TitleResponse? = null,
    @SerializedName("scheduleInfo")
    val scheduleInfo: ScheduleInfoResponse? = null,
    @SerializedName("fontStyle")
    val fontStyle: FontStyleResponse? = null,
    @SerializedName("spaceInfo")
    val spaceInfo: SpaceInfoResponse? = null,
)
