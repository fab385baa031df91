/*
 * Lets the parent supply filter state and info, and receive applied selections.
 */
package app.salepage.filter

interface SalePageFilterCallback {
    fun applySelectedOption(selectedOption: SelectedTelreMexFilterOption)

    fun getFilterState(): SalePageFilterState

    fun getFilterInfo(): TelreMexFilterInfo
}
