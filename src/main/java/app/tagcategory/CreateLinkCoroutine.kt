/*
 * Suspends while building a value from the dynamic-link parameters and posts it to the view
 * model's keyword LiveData, posting true to the empty-state flag before the work and false after
 * it.
 */
package app.tagcategory

import app.dynamiclink.DynamicLinkParameters
import lib.base.util.ErrorReporter

suspend fun createLinkCoroutine(
    viewModel: TagCategoryViewModel,
    dynamicLinkParameters: DynamicLinkParameters
) {
    viewModel.mutableEmptyState.postValue(true)
    // Inside this block postValue targets keywordLiveData, not the empty-state flag.
    with(viewModel.keywordLiveData) {
        // Failures are swallowed; the flag is reset below either way.
        try {
            val keyword = ErrorReporter.report(dynamicLinkParameters)
            try {
                postValue(keyword)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }
    viewModel.mutableEmptyState.postValue(false)
}
