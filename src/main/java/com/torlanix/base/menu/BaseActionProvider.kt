/*
 * Base for toolbar action providers that handle their own clicks and carry an icon scale.
 */
package com.torlanix.base.menu

import android.content.Context
import android.view.View
import androidx.core.view.ActionProvider

abstract class BaseActionProvider(context: Context) : ActionProvider(context), View.OnClickListener {

    @JvmField
    var iconScale = 1f
}
