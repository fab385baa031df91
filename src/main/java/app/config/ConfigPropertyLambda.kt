/*
 * Returns one of 34 config values from AppConfig.instance, chosen by the id fixed at construction.
 * The companion keeps one shared instance for each id. Values come from the server hosts, remote
 * config, shop contract, basic, string, environment and theme settings, and each call reads the
 * current value. Ids 5 and 21 go through shopContractLazy.value instead of a settings object. Ids
 * outside 0 to 33 throw NullPointerException.
 */
package app.config

class ConfigPropertyLambda(private val id: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (id) {
        // Ids 0, 1, 2, 4, 12, 13, 18, 22, 30 and 32 all read host fields of serverConfig.
        0 -> AppConfig.instance.serverConfig.apiHost
        1 -> AppConfig.instance.serverConfig.webHost
        2 -> AppConfig.instance.serverConfig.cdnHost
        // Ids 3, 26, 29 and 31 read fields of remoteConfig.
        3 -> AppConfig.instance.remoteConfig.configId
        4 -> AppConfig.instance.serverConfig.imageHost
        5 -> AppConfig.instance.shopContractLazy.value.contractId
        6 -> AppConfig.instance.settings.titleText
        7 -> AppConfig.instance.settings.subtitleText
        8 -> AppConfig.instance.settings.footerText
        9 -> AppConfig.instance.basicSettings.shopId
        10 -> AppConfig.instance.basicSettings.shopTitle
        // Fills versionTextFormat with versionCode through String.format; for example, "v%d" with
        // 42 gives "v42". A placeholder whose type does not fit versionCode throws.
        11 -> AppConfig.instance.settings.versionTextFormat.format(AppConfig.instance.versionCode)
        12 -> AppConfig.instance.serverConfig.mobileHost
        13 -> AppConfig.instance.serverConfig.shopHost
        14 -> AppConfig.instance.settings.noticeText
        15 -> AppConfig.instance.settings.copyrightText
        16 -> AppConfig.instance.stringSettings.termsText
        17 -> AppConfig.instance.stringSettings.helpText
        18 -> AppConfig.instance.serverConfig.memberHost
        // Returns environmentName unchanged; ConfigBooleanLambda id 21 compares the same field
        // with "qa".
        19 -> AppConfig.instance.environmentSettings.environmentName
        20 -> AppConfig.instance.settings.aboutText
        21 -> AppConfig.instance.shopContractLazy.value.contractName
        22 -> AppConfig.instance.serverConfig.paymentHost
        23 -> AppConfig.instance.environmentSettings.buildType
        24 -> AppConfig.instance.basicSettings.shopDomain
        25 -> AppConfig.instance.settings.shareText
        26 -> AppConfig.instance.remoteConfig.configVersion
        27 -> AppConfig.instance.settings.contactText
        28 -> AppConfig.instance.settings.privacyText
        29 -> AppConfig.instance.remoteConfig.configUrl
        30 -> AppConfig.instance.serverConfig.trackingHost
        31 -> AppConfig.instance.remoteConfig.configChannel
        32 -> AppConfig.instance.serverConfig.staticHost
        // When the custom theme is off, the result is the fixed "#F0F0F0" string, so
        // theme.backgroundColor is read only when the theme is enabled.
        33 -> if (AppConfig.instance.themeSettings.isCustomThemeEnabled) AppConfig.instance.themeSettings.theme.backgroundColor else "#F0F0F0"
        else -> throw NullPointerException()
    }

    /**
     * From PropertyInstance2 onward, each name is one above its id, so PropertyInstance34 wraps id
     * 33 and FirstPropertyInstance wraps id 0.
     */
    companion object {
        val FirstPropertyInstance = ConfigPropertyLambda(0)
        val PropertyInstance2 = ConfigPropertyLambda(1)
        val PropertyInstance3 = ConfigPropertyLambda(2)
        val PropertyInstance4 = ConfigPropertyLambda(3)
        val PropertyInstance5 = ConfigPropertyLambda(4)
        val PropertyInstance6 = ConfigPropertyLambda(5)
        val PropertyInstance7 = ConfigPropertyLambda(6)
        val PropertyInstance8 = ConfigPropertyLambda(7)
        val PropertyInstance9 = ConfigPropertyLambda(8)
        val PropertyInstance10 = ConfigPropertyLambda(9)
        val PropertyInstance11 = ConfigPropertyLambda(10)
        val PropertyInstance12 = ConfigPropertyLambda(11)
        val PropertyInstance13 = ConfigPropertyLambda(12)
        val PropertyInstance14 = ConfigPropertyLambda(13)
        val PropertyInstance15 = ConfigPropertyLambda(14)
        val PropertyInstance16 = ConfigPropertyLambda(15)
        val PropertyInstance17 = ConfigPropertyLambda(16)
        val PropertyInstance18 = ConfigPropertyLambda(17)
        val PropertyInstance19 = ConfigPropertyLambda(18)
        val PropertyInstance20 = ConfigPropertyLambda(19)
        val PropertyInstance21 = ConfigPropertyLambda(20)
        val PropertyInstance22 = ConfigPropertyLambda(21)
        val PropertyInstance23 = ConfigPropertyLambda(22)
        val PropertyInstance24 = ConfigPropertyLambda(23)
        val PropertyInstance25 = ConfigPropertyLambda(24)
        val PropertyInstance26 = ConfigPropertyLambda(25)
        val PropertyInstance27 = ConfigPropertyLambda(26)
        val PropertyInstance28 = ConfigPropertyLambda(27)
        val PropertyInstance29 = ConfigPropertyLambda(28)
        val PropertyInstance30 = ConfigPropertyLambda(29)
        val PropertyInstance31 = ConfigPropertyLambda(30)
        val PropertyInstance32 = ConfigPropertyLambda(31)
        val PropertyInstance33 = ConfigPropertyLambda(32)
        val PropertyInstance34 = ConfigPropertyLambda(33)
    }
}
