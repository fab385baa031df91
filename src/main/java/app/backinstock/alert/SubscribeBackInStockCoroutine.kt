/*
 * Subscribes the current member to back-in-stock alerts for one SKU and reacts to the server's
 * reply. The notification settings sent with the request are built from variantId. A "success"
 * reply, in any letter case, notifies finishListener, logs an analytics select-content event and
 * shows a confirmation toast. Any other reply shows a retry toast.
 */
package app.backinstock.alert

import com.torlanix.shop.s039996.R
import app.tracking.AnalyticsTracker
import lib.base.util.ErrorReporter

class SubscribeBackInStockCoroutine(
    private val showErrors: Boolean,
    private val controller: BackInStockAlertManager,
    private val salePageId: String,
    private val skuId: String,
    private val variantId: String,
) {
    suspend fun run() {
        try {
            val repo = controller.apiService
            val result = repo.subscribeBackInStock(
                controller.idManager.memberCode,
                salePageId,
                skuId,
                controller.idManager.guid,
                BackInStockAlertManager.buildNotifySettingsInput(controller, variantId)
            )

            if ("success".equals(result, ignoreCase = true)) {
                // finishListener may be null; tracking and the toast still run.
                controller.finishListener?.onFinish()
                AnalyticsTracker.getInstance().logSelectContent(
                    controller.context.getString(R.string.fa_back_in_stock_alert),
                    salePageId,
                    BackInStockAlertManager.getAlertButtonText(controller),
                    controller.lastSalePageId,
                    controller.lastSkuId,
                    null
                )
                ErrorReporter.showToast(controller.context, controller.context.getString(R.string.subscribe_back_in_stock_alert))
            } else {
                ErrorReporter.showToast(controller.context, controller.context.getString(R.string.retry_message))
            }
        } catch (e: Throwable) {
            // Every exception is swallowed without a toast; showErrors only decides whether it is
            // logged.
            if (showErrors) {
                ErrorReporter.logError(e)
            }
        }
    }
}
