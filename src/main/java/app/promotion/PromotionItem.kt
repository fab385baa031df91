package app.promotion

import com.torlanix.graphql.api.fragment.Promotion

/**
 * A promotion of a shop category, as the category's sale page list shows it.
 */
class PromotionItem(val promotion: Promotion)
