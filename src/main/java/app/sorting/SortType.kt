/*
 * Defines the single sort order the list supports.
 */
package app.sorting

/**
 * Sort orders of the member promotion list, sent by name.
 */
enum class SortType {
    /**
     * Renaming this constant changes the text that is sent.
     */
    Newest
}
