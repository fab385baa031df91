package app.selectstore.repo

/**
 * A city and its areas in the area picker.
 */
data class CityAreaGroup(
    val cityName: String?,
    val cityAreaList: List<CityAreaItem>
)
