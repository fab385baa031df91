package app.shoppingcart.preview

import app.ui.theme.notifyObserver

suspend fun ShoppingCartPreviewViewModel.getShoppingCartPreviewData() {
    val liveDataRef = previewData
    try {
        // Types that map to UnKnown are dropped before publishing, so the empty check counts only
        // supported types.
        val previewData = repo.fetchShoppingCartPreviewData()
            .filter { PreviewType.fromValue(it.previewType) != PreviewType.UnKnown }
        liveDataRef.value = previewData
        if (liveDataRef.value.isEmpty()) {
            previewEvents.notifyObserver()
        }
        // On failure this is skipped, so the progress bar is not hidden by this call.
        progressBarEvents.postValue(ShowProgressBar(shouldShowProgressBar = false))
    } catch (throwable: Exception) {
        // Failures are ignored; the current preview data is kept.
    }
}
