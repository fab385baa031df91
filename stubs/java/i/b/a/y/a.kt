// Thin stand-in for the R8-shortened name i.b.a.y.a, a class into which R8 merged static helpers of served
// libraries. E is androidx.core's ColorUtils.setAlphaComponent() with the alpha given as a 0-to-1 fraction:
// no served member takes the alpha that way, so this one stays.
package i.b.a.y

import androidx.core.graphics.ColorUtils

object a {
    /** ColorUtils.setAlphaComponent(): [color] with the alpha [fraction] of fully opaque. */
    @JvmStatic
    fun E(fraction: Float, color: Int): Int = ColorUtils.setAlphaComponent(color, (255 * fraction).toInt())
}
