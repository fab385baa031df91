/*
 * Chooses whether a fetch replaces the list or adds to it.
 */
package app.board

/**
 * NORMAL loads the list from its first page again; LOAD_MORE appends the next page.
 */
enum class LoadType {
    NORMAL,
    LOAD_MORE
}
