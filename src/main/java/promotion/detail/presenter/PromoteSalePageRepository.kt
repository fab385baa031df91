/*
 * Data source for promotion sale-page lists: it builds the engine request through the API client
 * and runs it through a shared Flowable transform that is labelled with the call name.
 */
package promotion.detail.presenter

import android.content.SharedPreferences
import app.config.AppConfig
import app.promotion.dialog.CheckedDialogPromotionStore
import app.settings.locale.LanguageConfig
import app.util3.CommonHelpers
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

class PromoteSalePageRepository {
    /**
     * These are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var filterState: CheckedDialogPromotionStore
    lateinit var promotionService : LanguageConfig

    /**
     * Sends the app's version code with every request; page and pageSize are passed through as
     * given, and the tab-selection caller passes its selected tab id as tagIds.
     */
    fun fetchTelreMex(shopId: Int, categoryId: Int, page: Int, pageSize: Int, tagIds: String): Flowable<PromotionEngineTelreMex> {
        return CommonHelpers.applyFlowableTransformChecked(TorlaNixApiClient.getPromotionEngineTelreMex(AppConfig.instance.versionCode, shopId, categoryId, page, pageSize, tagIds), "getPromotionEngineTelreMex")
    }

}
