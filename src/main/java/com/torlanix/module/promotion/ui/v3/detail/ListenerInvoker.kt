/*
 * Wraps a no-argument function in another Function0 that simply calls it.
 */
package com.torlanix.module.promotion.ui.v3.detail

internal class ListenerInvoker(private val listener: Function0<Unit>) : Function0<Unit> {
    public override fun invoke() {
        listener()
    }
}
