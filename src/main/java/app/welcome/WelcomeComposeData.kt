/*
 * Bundles the five welcome-package settings objects, each nullable, into one value.
 */
package app.welcome

data class WelcomeComposeData(
    val shopContract: ShopContract?,
    val shopContractSetting: ShopContractSetting?,
    val shopStaticSetting: ShopStaticSetting?,
    val cmsState: CmsState?,
    val promoteCodeSetting: PromoteCodeSetting?,
)
