/*
 * Start and end times are kept as raw, unparsed strings, each nullable.
 */
package app.cms.module.activity

import com.google.gson.annotations.SerializedName

data class ScheduleInfoResponse(
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("endTime")
    val endTime: String? = null,
)
