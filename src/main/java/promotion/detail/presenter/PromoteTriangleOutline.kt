/*
 * Outline provider that shapes a view as a downward-pointing triangle spanning the view's full
 * width.
 */
package promotion.detail.presenter

import android.graphics.Outline
import android.graphics.Path
import android.view.View
import android.view.ViewOutlineProvider

class PromoteTriangleOutline : ViewOutlineProvider(){
    override fun getOutline(view: View, outline: Outline) {
        // The points run top-left, top-right, bottom centre; e.g. a 100×40 view gives (0,0),
        // (100,0), (50,40), closing back to (0,0).
        val path = Path().apply {
            moveTo(0F,0F)
            lineTo(view.width.toFloat(), 0F)
            lineTo(view.width.toFloat() / 2 , view.height.toFloat())
            lineTo(0F, 0F)
        }
        outline.setConvexPath(path)
    }
}
