/*
 * One shared click listener that takes clicks and does nothing with them.
 */
package app.ui.product

import android.view.View

/** A click listener that takes the click and does nothing; the view's state changes elsewhere. */
class DummyClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View?) {}

    /**
     * The private constructor and this field give a single shared instance.
     */
    companion object {
        @JvmField
        val instance = DummyClickListener()
    }
}
