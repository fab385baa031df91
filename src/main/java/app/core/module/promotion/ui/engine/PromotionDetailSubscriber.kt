/*
 * RxJava subscriber that forwards each non-null emission, and the completion, to a sale-page
 * observer built on the presenter. Errors are handled here instead. They are logged, the progress
 * bar is hidden, and the error's message is shown, or its string form when the message is null.
 */
package app.core.module.promotion.ui.engine

import android.util.Log
import io.reactivex.subscribers.DisposableSubscriber
import promotion.detail.presenter.PromotionDetailPresenter
import promotion.detail.presenter.PromotionSalePageObserver

/**
 * Takes the first pages of every tab of the promotion (zipped by tag id) into the presenter; a
 * failed request ends the loading with the error shown as a message.
 */
class PromotionDetailSubscriber(private val presenter: PromotionDetailPresenter) : DisposableSubscriber<Any?>() {
    private val observer = PromotionSalePageObserver(presenter)

    override fun onNext(t: Any?) {
        if (t != null) observer.onNext(t)
    }

    override fun onError(t: Throwable) {
        Log.e("PromotionDetail", "promotion detail failed", t)
        presenter.view.hideProgressBar()
        presenter.view.showMessageDialog(t.message ?: t.toString())
    }

    override fun onComplete() = observer.onComplete()
}
