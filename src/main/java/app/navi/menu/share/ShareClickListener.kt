/*
 * The core onShareClick is implemented here, so implementers write only onShareClicked, and every
 * core share tap reaches it.
 */
package app.navi.menu.share

/**
 * Share-tap listener whose callback is [onShareClicked]; usable wherever the share action view
 * takes its listener.
 */
interface ShareClickListener : app.main.navi.share.listener.ShareClickListener {

    fun onShareClicked()

    override fun onShareClick() {
        onShareClicked()
    }
}
