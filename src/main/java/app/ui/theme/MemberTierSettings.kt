package app.ui.theme

import android.content.Context
import app.AppContextHolder
import app.shop.base.ui.theme.ApiMemberHelper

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
