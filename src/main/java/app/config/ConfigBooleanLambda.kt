/*
 * Answers one yes/no question about the current AppConfig.instance, chosen by the id fixed at
 * construction. The companion holds one shared instance for each id from 0 to 23. Most ids read a
 * boolean field directly, and a few derive the answer from a numeric mode or a string. Values are
 * read on each invoke, so results follow later changes to the config. Any id outside 0 to 23
 * throws NullPointerException.
 */
package app.config

class ConfigBooleanLambda(private val id: Int) : Function0<Boolean> {

    override fun invoke(): Boolean = when (id) {
        0 -> AppConfig.instance.settings.isMemberEnabled
        1 -> AppConfig.instance.settings.isCouponEnabled
        // Both must hold: the setting enables the feature and the instance reports it visible. If
        // the first is false, && skips reading isSoldOutVisible.
        2 -> AppConfig.instance.settings.isSoldOutEnabled && AppConfig.instance.isSoldOutVisible
        3 -> AppConfig.instance.settings.isShareEnabled
        4 -> AppConfig.instance.settings.isFavoriteEnabled
        5 -> AppConfig.instance.settings.isSearchEnabled
        6 -> AppConfig.instance.settings.isCartEnabled
        // Any non-zero memberMode counts as on, so 0 is the only value giving false.
        7 -> AppConfig.instance.basicSettings.memberMode != 0
        8 -> AppConfig.instance.themeSettings.isCustomThemeEnabled
        9 -> AppConfig.instance.settings.isLocationEnabled
        // Ids 10, 11, 19 and 23 read the contract's feature set instead of the local settings.
        10 -> AppConfig.instance.shopContractSettings.features.hasMembership
        11 -> AppConfig.instance.shopContractSettings.features.hasCoupon
        12 -> AppConfig.instance.settings.isPushEnabled
        13 -> AppConfig.instance.settings.isRewardEnabled
        // Only checkoutMode 1 gives true; 0, 2 or any other value gives false.
        14 -> AppConfig.instance.basicSettings.checkoutMode == 1
        15 -> AppConfig.instance.settings.isPointEnabled
        16 -> AppConfig.instance.settings.isLoginEnabled
        // As with id 7, any loginMode other than 0 yields true.
        17 -> AppConfig.instance.basicSettings.loginMode != 0
        18 -> AppConfig.instance.basicSettings.isGuestAllowed
        19 -> AppConfig.instance.shopContractSettings.features.hasPoints
        20 -> AppConfig.instance.settings.isTrackingEnabled
        // The comparison ignores case, so "QA" and "Qa" match, but " qa" with a space does not.
        21 -> AppConfig.instance.environmentSettings.environmentName.equals("qa", true)
        22 -> AppConfig.instance.settings.isVideoEnabled
        23 -> AppConfig.instance.shopContractSettings.features.hasGiftCard
        else -> throw NullPointerException()
    }

    /**
     * Each instance name is one above its id; for example, FlagInstance5 wraps id 4, while
     * FirstFlagInstance wraps id 0.
     */
    companion object {
        val FirstFlagInstance = ConfigBooleanLambda(0)
        val FlagInstance2 = ConfigBooleanLambda(1)
        val FlagInstance3 = ConfigBooleanLambda(2)
        val FlagInstance4 = ConfigBooleanLambda(3)
        val FlagInstance5 = ConfigBooleanLambda(4)
        val FlagInstance6 = ConfigBooleanLambda(5)
        val FlagInstance7 = ConfigBooleanLambda(6)
        val FlagInstance8 = ConfigBooleanLambda(7)
        val FlagInstance9 = ConfigBooleanLambda(8)
        val FlagInstance10 = ConfigBooleanLambda(9)
        val FlagInstance11 = ConfigBooleanLambda(10)
        val FlagInstance12 = ConfigBooleanLambda(11)
        val FlagInstance13 = ConfigBooleanLambda(12)
        val FlagInstance14 = ConfigBooleanLambda(13)
        val FlagInstance15 = ConfigBooleanLambda(14)
        val FlagInstance16 = ConfigBooleanLambda(15)
        val FlagInstance17 = ConfigBooleanLambda(16)
        val FlagInstance18 = ConfigBooleanLambda(17)
        val FlagInstance19 = ConfigBooleanLambda(18)
        val FlagInstance20 = ConfigBooleanLambda(19)
        val FlagInstance21 = ConfigBooleanLambda(20)
        val FlagInstance22 = ConfigBooleanLambda(21)
        val FlagInstance23 = ConfigBooleanLambda(22)
        val FlagInstance24 = ConfigBooleanLambda(23)
    }
}
