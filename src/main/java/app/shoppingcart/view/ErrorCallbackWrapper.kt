/*
 * Adapts a no-argument lambda to ErrorCallback and invokes it on each error.
 */
package app.shoppingcart.view

import i.a.a.a.callback.ErrorCallback

class ErrorCallbackWrapper(
    private val callback: () -> Unit
) : ErrorCallback {

    override fun onError() {
        callback()
    }
}
