/*
 * Callback for the filter option the user picks from a dropdown.
 */
package app.board

import app.ixrorix.IxroRixFilter

/**
 * Receives the option picked in one of the staff board filter dropdowns.
 */
interface FilterSelectListener {
    fun onFilterSelected(ixroRixFilter: IxroRixFilter)
}
