/*
 * Fluent badge contract: each setter returns the badge so calls can be chained, as QBadgeView does
 * by returning itself.
 */
package app.shop.core.widget.badge

import android.view.View

/** A small count or text badge drawn on a target view. */
interface Badge {
    fun bindTarget(target: View?): Badge
    fun setBadgeNumber(number: Int): Badge
    fun setBadgeText(text: String?): Badge
    fun setBadgeTextSize(size: Float, isSpValue: Boolean): Badge
    fun setShowShadow(showShadow: Boolean): Badge
}
