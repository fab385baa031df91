/*
 * Adapts a lambda to the debounced listener, ignoring the middle Long argument.
 */
package app.util2

import android.view.View

/**
 * Lambda-based debounced click listener.
 */
class LambdaClickListener(
    private val action: (View) -> Unit,
    @Suppress("UNUSED_PARAMETER") dummy: Long,
    debounceIntervalMs: Long
) : DebouncedClickListener(debounceIntervalMs) {

    override fun onDebouncedClick(view: View) {
        action(view)
    }
}
