package app.util2

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) {
    /**
     * Prints like Pair or Triple, for example "(1, a, null, 2.0)", rather than the data-class
     * "Quadruple(first=...)" form.
     */
    override fun toString(): String =
        buildString { 
            append('(')
            append(first)
            append(", ")
            append(second)
            append(", ")
            append(third)
            append(", ")
            append(fourth)
            append(')')
        }
}
