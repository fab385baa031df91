/*
 * Reacts only while the fragment still has a view, so a result arriving after the page's view is
 * gone changes nothing.
 */
package com.torlanix.module.shoppingcart.ui

import app.core.base.rx.BaseObserver
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.module.shoppingcart.listener.OnDeleteItemListener

/**
 * Tells the listener when the server confirmed the removal ("API0001"); a refused removal or a
 * failed request only hides the fragment's progress bar.
 */
open class DeleteItemSubscriber(
    private val fragment: AbsShoppingCartDataFragment,
    private val listener: OnDeleteItemListener
) : BaseObserver<Any>() {

    override fun onNext(result: Any) {
        if (fragment.view == null) return
        // A result that is not a ReturnCode also counts as success, so the listener runs for any
        // other response type.
        if (result !is ReturnCode || "API0001" == result.ReturnCode) {
            listener.onDeleted()
        } else {
            fragment.hideProgressBar()
        }
    }

    override fun onError(e: Throwable) {
        // super.onError runs first, so BaseObserver's own error handling happens even when the
        // fragment has no view left.
        super.onError(e)
        if (fragment.view != null) {
            fragment.hideProgressBar()
        }
    }
}
