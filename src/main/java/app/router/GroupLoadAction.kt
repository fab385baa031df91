/*
 * Wraps an InterceptorSource as a function that adds its keys to a given list.
 */
package app.router

import app.router.init.InterceptorSource

internal class GroupLoadAction(val group: InterceptorSource) :
    (MutableList<String>) -> Unit {
    override fun invoke(list: MutableList<String>) {
        group.collectKeys(list)
    }
}
