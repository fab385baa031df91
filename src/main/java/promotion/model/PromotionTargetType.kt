/*
 * Two constants with no fields; callers tell them apart by identity or name.
 */
package promotion.model

/**
 * What a promotion applies to: the whole shop, or the sale pages it lists.
 */
enum class PromotionTargetType {
    Shop, PromotionSalePage
}
