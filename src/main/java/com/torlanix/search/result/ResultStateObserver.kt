/*
 * Observes integer updates for the search result fragment, with behaviour chosen by the kind fixed
 * at construction. Kind 0 treats the value as a selected-filter count and sets the filter button's
 * label and colour from it. Kind 1 treats the value as a result-state code and shows toasts. For
 * code 1 it also loads hot keywords through the fragment's view model, shows the empty view and
 * hides the count header. Any other kind throws on every update.
 */
package com.torlanix.search.result

import android.view.View
import androidx.lifecycle.Observer
import app.lib.rx.observer.ErrorReporter
import app.main.R
import app.prompt.AppUtils
import app.search.filter.SuggestionConsumer
import app.ui.theme.CmsColor

// Kind 0 shows the selected filter count on the filter button, kind 1 reacts to empty result states.
class ResultStateObserver(
    private val kind: Int,
    private val fragment: SearchResultFragment,
) : Observer<Int?> {

    override fun onChanged(it: Int?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null count, so a null update throws here.
                it!!
                with(SearchResultFragment.getRootOf(fragment).context) {
                    // A count from 1 to 99 is shown in brackets after the filter label, in red;
                    // for example, 5 appends the brackets string filled with "5". Counts of 100 or
                    // more show "99+", and zero or negative counts reset to the plain label in
                    // faded black.
                    if (it in IntRange(1, 99)) {
                        fragment.filterButton.text = getString(R.string.search_filter) + getString(
                            R.string.brackets,
                            it.toString(),
                        )
                        fragment.filterButton.setTextColor(
                            CmsColor.getInstance().resolveColor(getColor(R.color.cms_color_regularRed)),
                        )
                    } else if (it >= 100) {
                        fragment.filterButton.text = getString(R.string.search_filter) + getString(
                            R.string.brackets,
                            "99+",
                        )
                        fragment.filterButton.setTextColor(
                            CmsColor.getInstance().resolveColor(getColor(R.color.cms_color_regularRed)),
                        )
                    } else {
                        fragment.filterButton.text = getString(R.string.search_filter)
                        fragment.filterButton.setTextColor(getColor(R.color.cms_color_black_20))
                    }
                }
            }
            1 -> {
                // Codes other than 0 and 1, including null, are ignored.
                when (it) {
                    // Code 0 only shows the no-more-data toast.
                    0 -> {
                        AppUtils.showLongToast(
                            fragment.activity,
                            fragment.getText(R.string.search_no_more_data),
                        )
                    }
                    1 -> {
                        with(
                            SearchResultFragment.getViewModelOf(fragment)
                        ) {
                            // Each hot-keyword emission is passed to SuggestionConsumer together
                            // with the view model. Errors go to the ErrorReporter subscriber, and
                            // the subscription is kept in the view model's disposables.
                            disposables.add(
                                repository.getHotKeywords()
                                    .doOnNext(SuggestionConsumer(this))
                                    .subscribeWith(ErrorReporter.createSubscriber())
                            )
                        }
                        // The empty view is shown and the result count header hidden, as for an
                        // empty first page.
                        fragment.emptyView.visibility = View.VISIBLE
                        fragment.fixedView.visibility = View.GONE
                        AppUtils.showLongToast(
                            fragment.activity,
                            fragment.getText(R.string.search_no_data),
                        )
                    }
                    else -> {
                    }
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

}
