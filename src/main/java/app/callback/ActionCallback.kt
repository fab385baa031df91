/*
 * Callback contract with two hooks, one for dismissal and one for refresh.
 */
package app.callback

interface ActionCallback {
    fun onDismiss()

    fun onRefresh()
}
