/*
 * Passes quantity-change outcomes to OnUpdateQtyListener only while the fragment still has a view,
 * so the listener never runs against a view that is gone.
 */
package com.torlanix.module.shoppingcart.ui

import app.core.base.rx.BaseObserver
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.module.shoppingcart.listener.OnUpdateQtyListener

/**
 * Hands the result of a quantity change to the listener while the fragment still has its view.
 */
class UpdateQtySubscriber(
    private val fragment: AbsShoppingCartDataFragment,
    private val listener: OnUpdateQtyListener
) : BaseObserver<ReturnCode>() {

    override fun onNext(returnCode: ReturnCode) {
        if (fragment.view != null) {
            listener.onResponse(returnCode)
        }
    }

    override fun onError(e: Throwable) {
        // The base observer's error handling always runs first; only then, and only with a view,
        // is the listener told.
        super.onError(e)
        if (fragment.view != null) {
            listener.onError()
        }
    }
}
