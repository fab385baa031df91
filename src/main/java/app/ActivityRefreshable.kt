package app

/**
 * Callbacks for a screen that shows a message and then reports confirm or cancel.
 */
interface ActivityRefreshable {

    fun showMessage(message: String)

    fun onConfirm()

    fun onCancel()
}
