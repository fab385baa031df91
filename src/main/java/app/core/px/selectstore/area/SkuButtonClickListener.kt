package app.core.px.selectstore.area

/**
 * A city was picked in the area picker.
 */
data class SkuButtonClickListener(val cityName: String)
