/*
 * Resolves a text view inside the search result fragment's root view. The view id is picked by the
 * kind fixed at construction, and each call searches the root again rather than keeping the view.
 */
package com.torlanix.search.result

import android.widget.TextView
import app.main.R

// Looks up one of the result page's text views, chosen by kind.
class FilterViewFinder(private val kind: Int, private val fragment: SearchResultFragment) :
    Function0<TextView> {

    override fun invoke(): TextView {
        // Kinds 0 to 4 map to the count title, the empty-page powered-by label, the filter button,
        // the order button and the list powered-by label; any other kind throws
        // NullPointerException.
        return when (kind) {
            0 -> SearchResultFragment.getRootOf(fragment).findViewById<TextView>(R.id.salepage_list_count_title)
            1 -> SearchResultFragment.getRootOf(fragment).findViewById<TextView>(R.id.search_empty_powered_by_awoo)
            2 -> SearchResultFragment.getRootOf(fragment).findViewById<TextView>(R.id.salepage_list_filter_button)
            3 -> SearchResultFragment.getRootOf(fragment).findViewById<TextView>(R.id.salepage_list_orderby_button)
            4 -> SearchResultFragment.getRootOf(fragment).findViewById<TextView>(R.id.salepage_list_powered_by_awoo)
            else -> throw NullPointerException()
        }
    }

}
