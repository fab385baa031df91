/*
 * Builds the select handler once from the wrapper, the tapped position and the tab id holder, then
 * passes every loaded sale page to it. A failed load only hides the progress bar, so the tap ends
 * without a dialog or message. Completion does nothing.
 */
package app.core.module.promotion.ui.engine

import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.subscribers.DisposableSubscriber
import promotion.detail.presenter.PromotionDetailPresenter
import promotion.detail.presenter.SalePageSelectHandler
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper

/** Hands the loaded sale page of a tapped item to SalePageSelectHandler (SKU dialog or basket). */
class SalePageSkuSubscriber(
    wrapper: PromotionSalePageWrapper,
    private val presenter: PromotionDetailPresenter,
    position: Int,
    tabId: StringBuilder,
) : DisposableSubscriber<SalePageWrapper>() {
    private val handler = SalePageSelectHandler(wrapper, presenter, position, tabId)

    override fun onNext(t: SalePageWrapper) = handler(t)

    override fun onError(t: Throwable) {
        presenter.view.hideProgressBar()
    }

    override fun onComplete() {}
}
