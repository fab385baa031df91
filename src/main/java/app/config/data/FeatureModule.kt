/*
 * Names the optional shop modules that AppConfig can report as on or off.
 */
package app.config.data

/**
 * Optional shop features. AppConfig.isFeatureEnabled matches on ordinal: LocationMember (4) and
 * MemberModule (7) keep their state in the shop contract prefs, so keep this order.
 */
enum class FeatureModule {
    /**
     * Ordinal 0; new modules go at the end so the ordinals before them stay the same.
     */
    ECoupon,
    FacebookPage,
    Video,
    Article,
    LocationMember,
    Album,
    Referee,
    MemberModule,
    LocationWizard,
    SmartWifi,
    OfficialShopUrl
}
