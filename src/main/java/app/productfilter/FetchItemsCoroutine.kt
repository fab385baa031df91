/*
 * Posts the repository's fetched items to itemsData, or an empty list when there is no repository.
 * It reports errors only when reportError is set and always posts loading false at the end.
 */
package app.productfilter

import app.error.ErrorReporter

internal suspend fun fetchItemsCoroutine(reportError: Boolean, viewModel: ProductFilterViewModel) {
    try {
        with(viewModel) {
            itemsData.postValue(repository?.fetchItems() ?: listOf())
        }
    } catch (t: Throwable) {
        if (reportError) {
            ErrorReporter.report(t)
        }
    } finally {
        viewModel.loadingData.postValue(false)
    }
}
