package com.torlanix.base.views.dialog

import android.view.View
import android.widget.ProgressBar

class LoadingDialogFragment : CustomViewDialogFragment() {
    /**
     * Lazy so the ProgressBar is only built on first customView read, once the fragment has a
     * context; earlier use throws.
     */
    private val progressBar = lazy {
        val context = context
            ?: throw NullPointerException("Context is null, you should not use customView before fragment can get context")
        ProgressBar(context)
    }

    override val customView: View
        get() = progressBar.value

    override fun onCloseCustomView() {
    }

    override fun isCancelable(): Boolean = false
}
