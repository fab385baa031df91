/*
 * Runs the core CustomPageStoreChecker's retail store load with the given disposables, adapting an
 * optional Kotlin lambda to its StoreCheckFinishListener.
 */
package app.shop.store

import android.content.Context

/**
 * Checks the retail stores of the shop's custom pages (see app.core.store.CustomPageStoreChecker)
 * and runs onFinish when the check is done.
 */
class CustomPageStoreChecker(private val context: Context?) {

    /** Without a context (a detached screen) nothing is checked. */
    fun check(disposables: Any, onFinish: (() -> Unit)?) {
        // With a null context it returns at once and onFinish is never called, so callers must not
        // wait on it.
        val context = context ?: return
        app.core.store.CustomPageStoreChecker(context).loadRetailStores(
            disposables,
            object : app.core.store.CustomPageStoreChecker.StoreCheckFinishListener {
                override fun onFinish() {
                    onFinish?.invoke()
                }
            }
        )
    }
}
