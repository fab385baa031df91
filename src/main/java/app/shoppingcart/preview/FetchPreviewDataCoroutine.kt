package app.shoppingcart.preview

import app.ui.theme.notifyObserver
import kotlin.coroutines.cancellation.CancellationException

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
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Exception) {
        // Failures are ignored; the current preview data is kept.
    } finally {
        // The progress bar is hidden whether the request succeeds or fails.
        progressBarEvents.postValue(ShowProgressBar(shouldShowProgressBar = false))
    }
}
