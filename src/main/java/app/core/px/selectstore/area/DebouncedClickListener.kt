package app.core.px.selectstore.area

/**
 * An area was picked: its stores are to be listed.
 */
data class DebouncedClickListener(val storeId: Int)
