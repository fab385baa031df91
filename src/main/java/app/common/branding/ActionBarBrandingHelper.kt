package app.common.branding

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.ApiClientManager

/**
 * Builds the custom action bar view of a branded page: a title beside a toggle button.
 */
class ActionBarBrandingHelper {
    private var toggleButton: View? = null

    fun createActionBarView(@LayoutRes layoutId: Int, @IdRes toggleButtonId: Int): View {
        val view = LayoutInflater.from(ApiClientManager.appContext).inflate(layoutId, null)
        toggleButton = view.findViewById(toggleButtonId)
        return view
    }

    /** Shows or hides the toggle button that holds the title. */
    fun setTitleVisibility(visibility: Int) {
        toggleButton?.visibility = visibility
    }
}
