/*
 * A view whose action bar title is set from a string resource.
 */
package app.shop.base.view.actionbar

import androidx.annotation.StringRes

/** A screen with an action bar whose title can be set. */
interface ActionBarView {
    fun setActionBarTitle(@StringRes resid: Int)
}
