package app.ixrorix

/**
 * Every field defaults to zero yet stays nullable, so decoded JSON can still leave nulls.
 */
data class Paging2(
    val next: Int? = 0,
    val length: Int? = 0,
    val totalLength: Int? = 0
) {
    /**
     * Prints the name Paging rather than Paging2, so log lines read the same either way.
     */
    override fun toString(): String =
        "Paging(next=$next, length=$length, totalLength=$totalLength)"
}
