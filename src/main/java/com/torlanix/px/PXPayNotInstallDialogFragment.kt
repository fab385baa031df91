/*
 * Provides a dialog whose content is a PXPayNotInstallView with its callback, built once for the
 * base CustomViewDialogFragment. An analytics view event is logged each time the dialog creates
 * its view, and the dialog can be dismissed.
 */
package com.torlanix.px

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.R
import app.main.pxpay.PXPayNotInstallCallback
import app.main.pxpay.PXPayNotInstallView
import app.tracking.AnalyticsTracker
import com.torlanix.base.views.dialog.CustomViewDialogFragment

class PXPayNotInstallDialogFragment : CustomViewDialogFragment() {

    /**
     * Built on the first read of customView and reused after that. It throws if read before the
     * fragment has a context.
     */
    private val customViewLazy by lazy {
        val context = this.context
            ?: throw NullPointerException("Context is null, you should not use customView before fragment can get context")
        val callback = PXPayNotInstallCallback(context, this)

        PXPayNotInstallView(context, callback)
    }

    override val customView: View
        get() = customViewLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs on every onCreateView, so a recreated dialog logs the view again.
        AnalyticsTracker.getInstance().logView(
            getString(R.string.fa_pxpay_check_install_view_type),
            getString(R.string.custom_view_pxpay_not_install_title),
            getString(R.string.fa_pxpay_not_install_id),
            true
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Closing the custom view needs no extra handling here.
     */
    override fun onCloseCustomView() {
    }

    /**
     * Always true, so the user can dismiss the dialog.
     */
    override fun isCancelable(): Boolean {
        return true
    }
}
