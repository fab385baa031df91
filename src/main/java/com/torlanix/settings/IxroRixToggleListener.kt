/*
 * Dialog click listener for the ixroRixToggle boolean in CmsConfig's preferences: the ON instance
 * commits true and the OFF instance commits false, synchronously within onClick.
 */
package com.torlanix.settings

import android.content.DialogInterface
import app.config.CmsConfig

class IxroRixToggleListener(private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Modes other than 0 and 1 reach the else branch and throw NullPointerException when the
        // button is clicked.
        when (mode) {
            0 -> {
                CmsConfig.getInstance().preferences
                    .edit()
                    .putBoolean("com.torlanix.cms.preference.ixroRixToggle", true)
                    .commit()
            }
            1 -> {
                CmsConfig.getInstance().preferences
                    .edit()
                    .putBoolean("com.torlanix.cms.preference.ixroRixToggle", false)
                    .commit()
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val ON = IxroRixToggleListener(0)
        @JvmField
        val OFF = IxroRixToggleListener(1)
    }
}
