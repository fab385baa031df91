/*
 * Reads member-related shop settings: a CRM flag from shared preferences (false until stored), and
 * tier checks that compare a member's card level with the shop's card list.
 */
package app.ui.theme

import android.content.Context
import app.AppContextHolder
import app.shop.base.ui.theme.ApiMemberHelper
import com.torlanix.data.model.brivanor.CrmMemberTier
import com.torlanix.data.model.brivanor.CrmShopMemberCardData

/**
 * Whether the shop has a CRM contract: the flag the welcome page settings task stores from the
 * shop contract setting.
 */
fun isCrmEnabled(): Boolean =
    AppContextHolder.appContext.getSharedPreferences(
        "com.torlanix.shopapp.ShopContractSettingUtils",
        Context.MODE_PRIVATE
    ).getBoolean("com.torlanix.shopapp.iscrmenabled", false)

/**
 * Whether this member status type is the normal (non-VIP) one.
 */
fun String?.isNormalType(): Boolean = ApiMemberHelper.isNormalType(this)

/**
 * Whether the member's tier is the lowest level of the shop's member cards (the level a member
 * starts at).
 */
fun isTierLowestLevel(tier: CrmMemberTier?, cardData: CrmShopMemberCardData?): Boolean {
    // Null card data, a null list or an empty list gives no lowest level and so false; for levels
    // [1, 2, 3] the lowest is 1.
    val lowest = cardData?.MemberCardList?.minOfOrNull { it.Level } ?: return false
    return tier != null && tier.MemberCardLevel == lowest
}

/**
 * Whether the member's tier never expires: the lowest level, or a card kept without an expiry
 * period (ExpireDay 0).
 */
fun isPermanentTier(tier: CrmMemberTier?, cardData: CrmShopMemberCardData?): Boolean {
    if (tier == null) return false
    if (isTierLowestLevel(tier, cardData)) return true
    // A tier whose level is missing from the card list is not permanent.
    val card = cardData?.MemberCardList?.firstOrNull { it.Level == tier.MemberCardLevel } ?: return false
    // Any ExpireDay of zero or below counts as no expiry.
    return card.ExpireDay <= 0
}
