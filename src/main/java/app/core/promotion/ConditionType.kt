/*
 * Codes map both ways: toInt gives the JSON code and from turns it back, returning null for
 * unknown codes such as 3.
 */
package app.core.promotion

/**
 * What a promotion condition counts: the total price or the total quantity of the items. JSON carries
 * it as an integer code.
 */
enum class ConditionType(private val code: Int) {
    TotalPrice(1),
    TotalQty(2);

    fun toInt(): Int = code

    companion object {
        @JvmStatic
        fun from(code: Int): ConditionType? = values().firstOrNull { it.code == code }
    }
}
