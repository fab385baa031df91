/*
 * Resolves a layout view inside the search result fragment's root by the kind fixed at
 * construction, searching again on every call.
 */
package com.torlanix.search.result

import android.view.View
import app.main.R

// Looks up one of the result page's layouts, chosen by kind.
class LayoutViewFinder(private val kind: Int, private val fragment: SearchResultFragment) :
    Function0<View> {

    override fun invoke(): View {
        // Kind 0 is the fixed count header, 1 the hot-suggestion layout and 2 the main list
        // layout; any other kind throws NullPointerException.
        return when (kind) {
            0 -> SearchResultFragment.getRootOf(fragment).findViewById<View>(R.id.search_count_fixed_view)
            1 -> SearchResultFragment.getRootOf(fragment).findViewById<View>(R.id.search_hotsuggest_layout)
            2 -> SearchResultFragment.getRootOf(fragment).findViewById<View>(R.id.salepage_list_main_layout)
            else -> throw NullPointerException()
        }
    }

}
