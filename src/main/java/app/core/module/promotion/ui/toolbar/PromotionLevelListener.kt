/*
 * Host contract through which promotion pages read and set the toolbar's elevation level and set
 * its colour as a colour int.
 */
package app.core.module.promotion.ui.toolbar

import androidx.annotation.ColorInt
import app.ui.theme.ElevationLevel

/**
 * The promotion screen's host, whose toolbar the promotion pages lift and colour.
 */
interface PromotionLevelListener {
    fun setElevation(elevation: ElevationLevel)
    val elevationLevel: ElevationLevel
    fun setToolbarColor(@ColorInt color: Int)
}
