package app.model.promotion

/**
 * A tag of a category's promotion banner: what kind of item it marks and its value.
 */
data class PromotionTag(val itemType: String, val itemValue: String)
