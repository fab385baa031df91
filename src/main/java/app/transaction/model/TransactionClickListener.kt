/*
 * Handles a tap on a point-record row by opening the record's trade order in a web view with
 * controls, routed from the point view's fragment activity.
 */
package app.transaction.model

import app.prompt.CoroutineUtils
import app.ws.AppConfigFlags

/**
 * Opens the trade order of a purchase record in the web view; other records (and purchases whose
 * detail link the shop has turned off, OccurType.TransactionNoDetail) have no detail page.
 */
class TransactionClickListener(private val pointView: LoyaltyPointViewImpl) {
    fun onClick(item: TransactionInfoWrapper) {
        val code = item.code
        // Both checks must pass: any other kind, and a Transaction with a null or empty code,
        // leave the tap without effect.
        if (item.occurType == OccurType.Transaction && !code.isNullOrEmpty()) {
            CoroutineUtils.webViewWithControlsRequest(AppConfigFlags.getTradesOrderDetailV2Url(code))
                .route(pointView.fragment.activity)
        }
    }
}
