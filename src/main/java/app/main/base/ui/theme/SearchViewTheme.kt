/*
 * The sub theme colour is read from CmsColor on every call, so each tint uses the current value.
 */
package app.main.base.ui.theme

import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.appcompat.widget.SearchView
import app.ui.theme.CmsColor

/** The shop's sub theme colour. */
fun getThemeSubColor(): Int = CmsColor.getInstance().getSubThemeColor()

/** Tints the search view's icon with the given id in the sub theme colour; a missing icon is skipped. */
fun SearchView.tintSearchIcon(@IdRes iconId: Int) {
    // ImageView.setColorFilter with a plain colour tints in SRC_ATOP mode.
    findViewById<ImageView>(iconId)?.setColorFilter(getThemeSubColor())
}
