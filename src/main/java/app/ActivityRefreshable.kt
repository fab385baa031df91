package app

/**
 * Callbacks for a screen that shows the retail store bubble hint: the main screen's bubble
 * (MainActivity) and the custom page's bubble (CustomPageFragment). The tabs and the store
 * selector report through the last four, which hand on to the screen's bubble.
 */
interface ActivityRefreshable {

    fun showRetailStoreBubble() {}

    fun setBubbleHintMessage(message: String) {}

    fun hideRetailStoreBubble() {}

    fun showBubbleIfNeeded() {}

    fun showBubbleMessage(message: String) {}

    fun hideBubble() {}

    fun onRetailStoreSelected() = showRetailStoreBubble()

    fun onDefaultTabSelected() = hideRetailStoreBubble()

    fun showBubbleHint(message: String?) {
        if (message != null) showBubbleMessage(message)
    }

    fun onRetailStoreSelectorClick() = hideBubble()
}
