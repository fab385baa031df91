/*
 * Lets the presenter get a Context from the view it drives.
 */
package app.sidebar.presenter

import android.content.Context

/** The side menu's view as its presenter sees it. */
interface SidebarViewContract {
    fun getContext(): Context
}
