/*
 * Sets one shared listener on each view found under the group's root view; an id with no view is
 * skipped, and a null listener clears the views' listeners.
 */
package common.view

import android.view.View
import androidx.constraintlayout.widget.Group

/** Click handling for the views of a constraint layout group. */
object ErrorReporter {

    /** Sets the listener on every view the group references (looked up from the group's root view). */
    @JvmStatic
    fun setGroupOnClickListener(group: Group, listener: View.OnClickListener?) {
        group.referencedIds.forEach { id ->
            group.rootView.findViewById<View>(id)?.setOnClickListener(listener)
        }
    }
}
