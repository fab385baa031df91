package app.selectstore.repo

import com.torlanix.data.model.px.AvailableLocationReturnCode

/**
 * Whether an address can be served, and by which location; all empty when the request failed.
 */
data class LocationResultEvent(
    val returnCode: AvailableLocationReturnCode? = null,
    val locationId: Long? = null,
    val locationName: String? = null,
    val locationOuterCode: String? = null,
    val isRetailStore: Boolean = false
)
