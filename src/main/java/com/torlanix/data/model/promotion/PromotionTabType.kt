/*
 * Gson maps a tab's Type string by these exact names, and an unknown string gives null.
 */
package com.torlanix.data.model.promotion

/**
 * The extra tabs of the promotion list besides the newest and ending-soon ones.
 */
enum class PromotionTabType {
    CrmMemberTierTotalPrice,
    Region
}
