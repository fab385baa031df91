/*
 * createActionBarView must run first: before it, setTitleVisibility does nothing and reading
 * iconView throws, because the lateinit property is not yet set. The view is inflated with no
 * parent, so the caller attaches it to the action bar.
 */
package app.common.branding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.ApiClientManager
import app.R

/**
 * Builds the custom action bar view of a branded page: a title beside a toggle button.
 */
class ActionBarBrandingHelper {
    /**
     * Stays null until createActionBarView finds the button in the inflated layout.
     */
    private var toggleButton: View? = null

    /** The brand icon beside the title; pages that show only text hide it. */
    lateinit var iconView: View
        private set

    fun createActionBarView(@LayoutRes layoutId: Int, @IdRes toggleButtonId: Int): View {
        // Inflated in the application's theme (the manifest's), as the app context is themed on a device
        val context = ApiClientManager.appContext
        // With a null root, the layout root's own layout params are not applied, so the caller's
        // container decides the size.
        val view = LayoutInflater.from(ContextThemeWrapper(context, context.applicationInfo.theme)).inflate(layoutId, null)
        toggleButton = view.findViewById(toggleButtonId)
        // The layout passed in must contain this icon id, whatever toggle id is given.
        iconView = view.findViewById(R.id.actionbar_shop_icon)
        return view
    }

    /** Shows or hides the toggle button that holds the title. */
    fun setTitleVisibility(visibility: Int) {
        toggleButton?.visibility = visibility
    }
}
