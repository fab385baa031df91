/*
 * Each emitted page goes to a mapper built once from the presenter and the start index. On error
 * the progress bar is hidden and nothing else is shown, so the list keeps the rows it had.
 * Completion needs no work.
 */
package app.core.module.promotion.ui.engine

import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import io.reactivex.subscribers.DisposableSubscriber
import promotion.detail.presenter.PromotionDetailPresenter
import promotion.detail.presenter.TelreMexMapper

/** Appends one further page (starting at [startIndex]) of the selected tab's sale pages. */
class SalePageListSubscriber(private val presenter: PromotionDetailPresenter, startIndex: Int) :
    DisposableSubscriber<PromotionEngineTelreMex>() {
    private val mapper = TelreMexMapper(presenter, startIndex)

    override fun onNext(t: PromotionEngineTelreMex) = mapper(t)

    override fun onError(t: Throwable) {
        presenter.view.hideProgressBar()
    }

    override fun onComplete() {}
}
