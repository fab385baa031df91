/*
 * Builds each option row in code with a fixed height and vertically centred text. The row carries
 * its filter so that click handling can read it back. The default style attribute is 0, so
 * styleRes is the only default style.
 */
package app.main.staffboard.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ixrorix.IxroRixFilter

/**
 * One option row of a staff board filter dropdown, holding the filter it stands for; styleRes is
 * the style resource of the row.
 */
class StaffBoardRadioButton(context: Context, attrs: AttributeSet?, styleRes: Int) :
    RadioButton(context, attrs, 0, styleRes) {

    /**
     * Stays null until setData runs, and the click handler then skips the callback.
     */
    private var data: IxroRixFilter? = null

    init {
        // The width fills the radio group. The 48 dp height is converted by the density and
        // truncated, so density 2.75 gives 132 px.
        layoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        )
        gravity = Gravity.CENTER_VERTICAL
    }

    fun getData(): IxroRixFilter? = data

    fun setData(filter: IxroRixFilter) {
        data = filter
    }

    /**
     * The added spaces become part of the text, so "Brand A" is stored as "  Brand A".
     */
    fun setButtonText(text: String) {
        // Two leading spaces keep the text apart from the radio icon.
        setText("  $text")
    }
}
