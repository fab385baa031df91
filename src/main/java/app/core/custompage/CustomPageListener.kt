/*
 * Both callbacks have empty default bodies, so an implementing screen overrides only the events it
 * cares about.
 */
package app.core.custompage

/**
 * A screen that shows a CMS custom page: told when the page has loaded and when its tab is
 * selected.
 */
interface CustomPageListener {
    fun onCustomPageLoaded(pageId: String, displayMode: String, listModeName: String) {
    }

    fun onTabSelected() {
    }
}
