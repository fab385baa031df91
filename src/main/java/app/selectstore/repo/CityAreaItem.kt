package app.selectstore.repo

/**
 * One area of a city in the area picker.
 */
data class CityAreaItem(
    val id: Int,
    val name: String?,
    var isSelected: Boolean = false
)
