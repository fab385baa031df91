/*
 * from matches the BFF's name ignoring case and gives null for null or unknown names.
 */
package app.core.promotion

/**
 * The kind of a sale page promotion, as the BFF names it.
 */
enum class PromotionType {
    Discount,
    RewardPoint,
    FreeGift;

    companion object {
        @JvmStatic
        fun from(name: String?): PromotionType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
