/*
 * Holds the preview cards as non-null live data and exposes one-shot event streams for the
 * progress bar, an empty result, a type selection and retail-store setup. The fetch extension
 * fills previewData.
 */
package app.shoppingcart.preview

import android.content.Context
import androidx.lifecycle.ViewModel
import app.livedata2.NonNullMutableLiveData
import app.livedata.SingleEventLiveData
import app.preferences.PreviewPagePrefs
import app.preferences.RetailStorePrefs
import app.ui.theme.notifyObserver

class ShoppingCartPreviewViewModel : ViewModel() {
    val repo = ShoppingCartPreviewRepo()
    val progressBarEvents by lazy { SingleEventLiveData<ShowProgressBar>() }
    val previewEvents by lazy { SingleEventLiveData(EmptyPreviewEvent()) }
    val dialogEvents by lazy { SingleEventLiveData(PreviewTypeSelectedEvent()) }

    val retailStoreEvents by lazy { SingleEventLiveData(RetailStoreEvent()) }

    val previewData = NonNullMutableLiveData<List<ShoppingCartPreviewWrapper>>(listOf())

    /**
     * The type is saved first either way. RetailStore opens the selection dialog only when
     * location stores are enabled; otherwise the retail-store event fires. Every other type,
     * unknown strings included, opens the dialog.
     */
    fun selectPreviewType(context: Context, previewType: String) {
        PreviewPagePrefs.getInstance(context).setCurrentPreviewType(previewType)
        if (PreviewType.fromValue(previewType) == PreviewType.RetailStore) {
            if (RetailStorePrefs.getInstance(context).isLocationStoreEnable) {
                dialogEvents.notifyObserver()
            } else {
                retailStoreEvents.notifyObserver()
            }
        } else {
            dialogEvents.notifyObserver()
        }
    }
}
