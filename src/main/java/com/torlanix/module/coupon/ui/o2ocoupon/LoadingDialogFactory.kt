/*
 * Factory function object that returns a fresh LoadingDialogFragment on every call.
 */
package com.torlanix.module.coupon.ui.o2ocoupon

import com.torlanix.base.views.dialog.LoadingDialogFragment

class LoadingDialogFactory : () -> LoadingDialogFragment {
    override fun invoke(): LoadingDialogFragment = LoadingDialogFragment()
}
