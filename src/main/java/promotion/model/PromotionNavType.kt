/*
 * Lists the three navigation kinds that a promotion list item can carry.
 */
package promotion.model

enum class PromotionNavType {
    V1,
    V3,
    V3DetailInfoPage
}
