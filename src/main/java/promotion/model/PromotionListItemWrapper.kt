/*
 * Immutable row model for a promotion list entry, bundling display text, image URLs, tags, a
 * date-time string and a nav type.
 */
package promotion.model

data class PromotionListItemWrapper(
    val promotionId: Int,
    val topBlockText: String,
    val topBlockLinkText: String,
    val imageUrls: List<String>,
    val title: String,
    val tags: List<String>,
    val dateTime: String,
    val navType: PromotionNavType,
)
