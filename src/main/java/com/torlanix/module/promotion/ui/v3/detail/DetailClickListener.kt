/*
 * Adapts a no-argument function into a View click listener and ignores the clicked view.
 */
package com.torlanix.module.promotion.ui.v3.detail

import android.view.View

internal class DetailClickListener(private val listener: Function0<Unit>) : View.OnClickListener {
    public override fun onClick(v: View) {
        listener()
    }
}
