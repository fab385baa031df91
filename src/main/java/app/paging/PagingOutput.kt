/*
 * Immutable paging counts and positions; totalLength and previous default to -1.
 */
package app.paging

data class PagingOutput(

    val length: Int = 0,

    val totalLength: Int = -1,

    val next: Int = 0,

    val previous: Int = -1
)
