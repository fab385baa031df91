/*
 * A function object that looks up the radio group only when it is called, so it must run after the
 * dropdown layout is inflated. requireViewById throws if no view has that id.
 */
package app.main.staffboard.ui

import android.widget.RadioGroup
import app.R
import com.torlanix.ixrorix.ui.IxroRixFilterLayout

/**
 * Finds the radio group of a filter dropdown's inflated layout.
 */
class RadioGroupInit(private val layout: IxroRixFilterLayout) : () -> RadioGroup {
    override fun invoke(): RadioGroup = layout.requireViewById(R.id.radio_group)
}
