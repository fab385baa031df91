/*
 * Single callback that asks a page to reload its content.
 */
package app.cms

interface ReloadListener {
    fun reload()
}
