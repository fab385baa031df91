/*
 * Static helpers callable from Java. isLoggedIn defers to LoginState, showKeyboard focuses the
 * view before asking the input method service to show the keyboard, and toEdge turns a ratio
 * string into the height-to-width factor of a CmsProductCardEdge.
 */
package common.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.member.account.login.LoginState
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

/** Login state, soft keyboard and product card image ratio helpers. */
object ErrorReporter {

    @JvmStatic
    fun isLoggedIn(): Boolean = LoginState.isLoggedIn()

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        // showSoftInput acts on the focused view, so focus is requested first.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The image edge of a "width:height" ratio (e.g. "3:4"); a ratio that cannot be read is
     * square.
     */
    @JvmStatic
    fun toEdge(ratio: String?): CmsProductCardEdge {
        val parts = ratio?.split(":")
        val width = parts?.getOrNull(0)?.trim()?.toDoubleOrNull()
        val height = parts?.getOrNull(1)?.trim()?.toDoubleOrNull()
        // "3:4" gives width 3 and height 4, so the edge is 4/3, about 1.33. Null, "abc", "3" or
        // "0:4" fall back to 1.0, and a zero width never reaches the division. Parts after the
        // second are ignored.
        return if (width != null && height != null && width > 0) {
            CmsProductCardEdge(height / width)
        } else {
            CmsProductCardEdge(1.0)
        }
    }
}
