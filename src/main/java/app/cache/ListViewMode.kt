/*
 * The three layout modes a listing can be shown in.
 */
package app.cache

enum class ListViewMode {
    LARGE,

    GRID,

    LIST,
}
