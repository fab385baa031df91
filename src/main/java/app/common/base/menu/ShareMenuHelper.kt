/*
 * Maps this package's ShareChannelType to the core enum by constant name, so the two enums must
 * keep matching names, or valueOf throws for the missing one.
 */
package app.common.base.menu

import android.app.Activity
import android.view.Menu

/**
 * Adds the share button to a page's menu, as app.core.base.menu.ShareMenuHelper adds it.
 */
object ShareMenuHelper {

    @JvmStatic
    fun createShareItem(activity: Activity, menu: Menu, channelType: ShareChannelType): app.core.base.menu.ShareMenuHelper.ShareMenuItem =
        app.core.base.menu.ShareMenuHelper.addShareItem(activity, menu, app.core.base.menu.ShareChannelType.valueOf(channelType.name))
}
