package app.core.px.selectstore.area

/**
 * An area of the picked city was chosen.
 */
data class PointsPayClickListener(val areaName: String)
