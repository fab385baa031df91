/*
 * start loads the items in a main-thread coroutine and then sets the pin and the box on the view.
 * The tap handlers read the same items list and activeItem, which stay empty and null until that
 * load ends. clear cancels the scope, and after that start launches nothing that runs.
 */
package app.main.toolbox

import app.error.ErrorReporter
import app.toolbox.item.ToolboxItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shows the box when the shop has toolbox items and the pin when one of them is pinned.
 */
class ToolboxPresenterImpl(
    private val repository: ToolboxRepository,
    private val view: ToolboxView
) : ToolboxPresenter {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Dispatchers.Main keeps the
     * view calls and the list writes on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var items: List<ToolboxItem> = emptyList()

    override var activeItem: ToolboxItem? = null
        private set

    override fun start() {
        scope.launch {
            try {
                items = repository.getToolboxItems()
            } catch (e: Exception) {
                // Any failure is reported and treated as having no items, so both the box and the
                // pin are hidden.
                ErrorReporter.report(e)
                items = emptyList()
            }
            // When several items are pinned, the first one in list order is shown.
            activeItem = items.firstOrNull { it.isPinned }
            val pinned = activeItem
            if (pinned != null) {
                view.showPin(pinned.itemId, pinned.imageUrlMobile)
            } else {
                view.hidePin()
            }
            if (items.isNotEmpty()) {
                view.showBox()
            } else {
                view.hideBox()
            }
        }
    }

    override fun clear() {
        scope.cancel()
    }

    override fun onCloseClicked() {
        view.showItems(items)
    }

    override fun onItemClicked() {
        activeItem?.let { view.openUrl(it.linkUrl) }
    }

    override fun onItemClick(index: Int) {
        // An index outside the list does nothing.
        items.getOrNull(index)?.let { view.openUrl(it.linkUrl) }
    }
}
