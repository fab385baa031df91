/*
 * Provides a dialog whose content is a PXPayPayTypeSelectView, created once and handed to the base
 * CustomViewDialogFragment. It logs an analytics view event whenever its view is created, and it
 * can always be dismissed.
 */
package com.torlanix.px

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.R
import app.main.pxpay.PXPayPayTypeCallback
import app.main.pxpay.PXPayPayTypeSelectView
import app.tracking.AnalyticsTracker
import com.torlanix.base.views.dialog.CustomViewDialogFragment

class PXPayPayTypeSelectDialogFragment : CustomViewDialogFragment() {

    /**
     * This is created lazily on the first read of customView. Reading it before the fragment is
     * attached throws.
     */
    private val customViewLazy by lazy {
        val context = this.context
            ?: throw NullPointerException("Context is null, you should not use customView before fragment can get context")

        // Unlike the not-installed dialog, this callback receives only the fragment and not the
        // context.
        val callback = PXPayPayTypeCallback(this)

        PXPayPayTypeSelectView(context, callback)
    }

    override val customView: View
        get() = customViewLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is logged on every view creation, including when the dialog is recreated.
        AnalyticsTracker.getInstance().logView(
            getString(R.string.fa_pxpay_check_install_view_type),
            getString(R.string.costum_view_pxpay_pay_type_close_title),
            getString(R.string.fa_pxpay_type_select_id),
            true
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Nothing extra happens when the custom view closes.
     */
    override fun onCloseCustomView() {
    }

    override fun isCancelable(): Boolean {
        return true
    }
}
