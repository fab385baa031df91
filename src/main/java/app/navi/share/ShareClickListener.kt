/*
 * Implementers write only onShare; the inherited onShareClick already passes each tap on to it.
 */
package app.navi.share

/**
 * Share-tap listener whose callback is [onShare]; usable wherever the share action view takes its
 * listener.
 */
interface ShareClickListener : app.main.navi.share.listener.ShareClickListener {

    fun onShare()

    override fun onShareClick() {
        onShare()
    }
}
