/*
 * A mutable holder for an optional image scale type and a numeric scale factor; both start as
 * null.
 */
package app.base.ui.setting

import android.widget.ImageView

class CustomSetting {
    @JvmField
    var scaleType: ImageView.ScaleType? = null
    @JvmField
    var scaleFactor: Double? = null
}
