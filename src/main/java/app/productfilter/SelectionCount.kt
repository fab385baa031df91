/*
 * Count of selections, checked by the tag listener against its limit of 20.
 */
package app.productfilter

interface SelectionCount {

    fun getCount(): Int
}
