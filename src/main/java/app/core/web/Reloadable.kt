/*
 * Single-method contract for screens that can reload their content.
 */
package app.core.web

/**
 * A screen whose content can be loaded again from the menu.
 */
interface Reloadable {
    fun reload()
}
