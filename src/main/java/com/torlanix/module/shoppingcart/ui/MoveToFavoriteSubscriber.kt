package com.torlanix.module.shoppingcart.ui

import app.core.base.rx.BaseObserver
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.module.shoppingcart.listener.OnMoveToFavoriteListener

/**
 * Tells the listener when the item was moved ("API0001" from the removal that follows the
 * favourite); otherwise only the fragment's progress bar is hidden.
 */
class MoveToFavoriteSubscriber(
    private val fragment: AbsShoppingCartDataFragment,
    private val listener: OnMoveToFavoriteListener
) : BaseObserver<Any>() {

    override fun onNext(result: Any) {
        if (fragment.view == null) return
        if (result !is ReturnCode || "API0001" == result.ReturnCode) {
            listener.onMoved()
        } else {
            fragment.hideProgressBar()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (fragment.view != null) {
            fragment.hideProgressBar()
        }
    }
}
