/*
 * Holds a settings helper and a mutable store count supplied by the caller, and reads a location
 * id from stored preferences when the preview page is in retail-store mode.
 */
package app.shoppingcart.buyextra;

import app.ApiClientManager;
import app.base.rx.CompositeDisposableHelper;
import app.preferences.PreviewPagePrefs;
import app.preferences.RetailStorePrefs;
import app.shoppingcart.preview.PreviewType;

public class BuyExtraConfig {

    public final CompositeDisposableHelper settings;

    public int storeCount;

    public BuyExtraConfig(CompositeDisposableHelper settings, int storeCount) {
        this.settings = settings;
        this.storeCount = storeCount;
    }

    /**
     * Returns the saved location id only when the current preview type maps to RetailStore; any
     * other preview type gives 0.
     */
    public final Integer getRetailStoreCount() {
        return PreviewType.Companion.fromValue(
                PreviewPagePrefs.Companion.getInstance(ApiClientManager.appContext).getCurrentPreviewType())
                == PreviewType.RetailStore ? RetailStorePrefs.BubbleHintSettingsProvider.getInstance(ApiClientManager.appContext)
                .getLocationId() : Integer.valueOf(0);
    }

}
