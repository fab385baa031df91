/*
 * Holds three paging counts; each may be null and defaults to 0.
 */
package app.ixrorix

/**
 * Passing null keeps null; only an omitted argument gives 0.
 */
data class Paging(
    val next: Int? = 0,
    val length: Int? = 0,
    val totalLength: Int? = 0
)
