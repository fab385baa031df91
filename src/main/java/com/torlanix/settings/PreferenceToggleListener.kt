/*
 * Click listener that turns the preview-page setting in PreviewPagePrefs on (mode 0) or off (mode
 * 1), using the context of the fragment passed as fg.
 */
package com.torlanix.settings

import android.content.DialogInterface
import app.preferences.PreviewPagePrefs

class PreferenceToggleListener(private val mode: Int, private val fg: Any) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // fg must be a SettingsFragment attached to a context at click time, otherwise the cast or
        // requireContext throws.
        when (mode) {
            0 -> PreviewPagePrefs.getInstance((fg as SettingsFragment).requireContext())
                .isPreviewPageEnable = true

            1 -> PreviewPagePrefs.getInstance((fg as SettingsFragment).requireContext())
                .isPreviewPageEnable = false

            else -> throw NullPointerException()
        }
    }
}
