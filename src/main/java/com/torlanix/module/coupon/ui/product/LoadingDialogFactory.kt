package com.torlanix.module.coupon.ui.product

import com.torlanix.base.views.dialog.LoadingDialogFragment

/**
 * Creates a new loading dialog on each call.
 */
object LoadingDialogFactory : () -> Any {
    /**
     * Returns a fresh dialog each time, so callers never share one instance.
     */
    override fun invoke() = LoadingDialogFragment()
}
