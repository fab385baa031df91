/*
 * Single-method callback for a chosen product row, so a Kotlin lambda can stand in for it.
 */
package app.cache.list

fun interface ItemClickListener {
    fun onItemSelected(pos: Int, salePageId: String, salePageItemId: Int)
}
