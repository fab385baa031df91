package app.cache.list

/**
 * Receives product clicks with the adapter position and ids.
 */
interface ItemClickListener {
    fun onItemSelected(pos: Int, salePageId: String, salePageItemId: Int)
}
