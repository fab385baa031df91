/*
 * Codes map both ways as in ConditionType. from(String) matches the BFF's name ignoring case, so
 * "freegift" gives FreeGift, and null or unknown input gives null.
 */
package app.core.promotion

/**
 * How a promotion discounts: by an amount, by a rate, or with a free gift. JSON carries it as an
 * integer code, the BFF by name.
 */
enum class PromotionDiscountType(private val code: Int) {
    DiscountPrice(1),
    DiscountRate(2),
    FreeGift(3);

    fun toInt(): Int = code

    companion object {
        @JvmStatic
        fun from(code: Int): PromotionDiscountType? = values().firstOrNull { it.code == code }

        @JvmStatic
        fun from(name: String?): PromotionDiscountType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
