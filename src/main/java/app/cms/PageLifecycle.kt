/*
 * Lifecycle and visibility callbacks that a page forwards to its hosted content.
 */
package app.cms

interface PageLifecycle {
    fun onPause()

    fun onStart()

    fun onRefresh()

    fun onResume()

    fun onStop()

    fun scrollToTop()

    fun onUserVisible()
}
