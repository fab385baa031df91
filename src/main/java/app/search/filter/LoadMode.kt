/*
 * Two load modes, NORMAL and LOAD_MORE, with no behaviour attached here.
 */
package app.search.filter

enum class LoadMode {
    NORMAL,
    LOAD_MORE,
}
