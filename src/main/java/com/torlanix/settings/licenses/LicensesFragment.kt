/*
 * Builds its view in code as a ScrollView holding one padded TextView, whose text is the license
 * string array joined with blank lines. The action bar title is set once the activity has been
 * created.
 */
package com.torlanix.settings.licenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import app.R
import com.torlanix.base.views.appcompat.ActionBarFragment

/**
 * The notice of the third-party software the app uses, with each library's license.
 */
class LicensesFragment : ActionBarFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels and truncates the result, so a density of 2.0 gives 32 px on
        // every side and 1.5 gives 24 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            // Two newlines between entries leave a blank line between one license and the next.
            text = resources.getStringArray(R.array.member_licenses).joinToString("\n\n")
        }
        return ScrollView(context).apply { addView(text) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarTitle(R.string.member_licenses_title)
    }
}
