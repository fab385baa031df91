/*
 * The list lives in a companion field, so every ToolboxDataStore instance reads and writes the
 * same value, and null means it is not loaded yet.
 */
package app.main.toolbox.data

import app.toolbox.item.ToolboxItem

/**
 * Keeps the toolbox items for the rest of the app process, so a re-attached toolbox does not fetch
 * them again.
 */
class ToolboxDataStore {
    var items: List<ToolboxItem>?
        get() = cached
        set(value) {
            cached = value
        }

    private companion object {
        @Volatile
        var cached: List<ToolboxItem>? = null
    }
}
