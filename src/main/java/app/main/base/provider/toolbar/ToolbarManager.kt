/*
 * One shared manager holds a helper through which the current toolbar is bound and read.
 */
package app.main.base.provider.toolbar

import androidx.appcompat.widget.Toolbar
import java.lang.ref.WeakReference

/** Keeps the toolbar of the activity in front, so helpers can reach it. */
class ToolbarManager private constructor() {

    class ToolbarHelper {
        /**
         * Held weakly, so the helper alone never keeps a bound toolbar from being collected;
         * toolbar turns null once that happens.
         */
        private var toolbarRef: WeakReference<Toolbar>? = null

        val toolbar: Toolbar?
            get() = toolbarRef?.get()

        fun bindToolbar(toolbar: Toolbar?) {
            // Binding null clears the reference.
            toolbarRef = toolbar?.let { WeakReference(it) }
        }
    }

    val helper = ToolbarHelper()

    companion object {
        private val manager = ToolbarManager()

        @JvmStatic
        fun getInstance(): ToolbarManager = manager
    }
}
