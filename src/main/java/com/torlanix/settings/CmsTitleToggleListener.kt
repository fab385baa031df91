/*
 * Dialog click listener that writes the cmsTitleToggle boolean into CmsConfig's preferences: the
 * shared ON instance stores true and OFF stores false, with commit writing synchronously before
 * onClick returns.
 */
package com.torlanix.settings

import android.content.DialogInterface
import app.config.CmsConfig

class CmsTitleToggleListener(private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only modes 0 and 1 are handled; any other mode given to the public constructor throws
        // NullPointerException on click.
        when (mode) {
            0 -> {
                CmsConfig.getInstance().preferences
                    .edit()
                    .putBoolean("com.torlanix.cms.preference.cmsTitleToggle", true)
                    .commit()
            }
            1 -> {
                CmsConfig.getInstance().preferences
                    .edit()
                    .putBoolean("com.torlanix.cms.preference.cmsTitleToggle", false)
                    .commit()
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val ON = CmsTitleToggleListener(0)
        @JvmField
        val OFF = CmsTitleToggleListener(1)
    }
}
