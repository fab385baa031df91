/*
 * Dialog click listener that stores the cms_link_color_trigger boolean in CmsColor's preferences,
 * not CmsConfig's: ON commits true and OFF commits false before onClick returns.
 */
package com.torlanix.settings

import android.content.DialogInterface
import app.ui.theme.CmsColor

class LinkColorToggleListener(private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The mode is fixed at construction; a value other than 0 or 1 makes every click throw
        // NullPointerException.
        when (mode) {
            0 -> {
                CmsColor.getInstance().preferences
                    .edit()
                    .putBoolean("com.torlanix.cms.cms_link_color_trigger", true)
                    .commit()
            }
            1 -> {
                CmsColor.getInstance().preferences
                    .edit()
                    .putBoolean("com.torlanix.cms.cms_link_color_trigger", false)
                    .commit()
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val ON = LinkColorToggleListener(0)
        @JvmField
        val OFF = LinkColorToggleListener(1)
    }
}
