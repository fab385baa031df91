/*
 * Fetches the welcome page data and copies each optional section into its own settings holder or
 * preference file. A null section leaves its settings untouched. Sections are handled in order, so
 * the exception in the third-party auth block keeps the CMS and promote-code sections from being
 * stored.
 */
package app.welcomepage

import android.content.Context
import app.AppContextHolder
import app.config.CmsConfig
import app.config.ShopContractSettings
import app.invitecode.InviteCodePrefs
import app.location.ThirdPartyAuthSettings
import app.util2.AppLogger
import app.util3.CommonHelpers
import com.torlanix.cms.CmsContext

internal class WelcomeSettingsTask(
    private val owner: WelcomePageTaskOwner
) {

    suspend fun run() {
        val repo = owner.repo
        val welcomePageData = repo.fetchWelcomePageData()

        welcomePageData.shopContract?.let { shopContract ->
            ShopContractSettings.getInstance(repo.context).run {
                locationMember = shopContract.isLocationMember
                memberModule = shopContract.isMemberModule
            }
        }

        // Writes the CRM flag straight into a named private preference file through the app-wide
        // context. apply() saves it asynchronously.
        welcomePageData.shopContractSetting?.let { shopContractSetting ->
            AppContextHolder.appContext.getSharedPreferences(
                "com.torlanix.shopapp.ShopContractSettingUtils",
                Context.MODE_PRIVATE
            ).edit()
                .putBoolean("com.torlanix.shopapp.iscrmenabled", shopContractSetting.isCrmEnable)
                .apply()
        }

        welcomePageData.shopStaticSetting?.let { shopStaticSetting ->
            ThirdPartyAuthSettings.getInstance(repo.context).run {
                isThirdPartyAuthEnable = shopStaticSetting.isThirdPartyAppSSOEnabled
                val isThirdPartyBasedAuthEnable = shopStaticSetting.isThirdPartyBasedAuthEnabled
                // A null flag turns third-party login off before throwing, so a stale true value
                // is not kept. The SSO flag set just above stays applied.
                if (isThirdPartyBasedAuthEnable == null) {
                    isUseThirdPartyLogin = false
                    throw Exception("WelcomePage: set isThirdPartyBasedAuthEnabled failed!")
                }
                isUseThirdPartyLogin = isThirdPartyBasedAuthEnable
            }
        }

        welcomePageData.cmsState?.let { cmsState ->
            CmsContext.getInstance().run {
                storeCmsValues(cmsState.themeColorInfo)
                storeCmsValues(cmsState.globalStyleData)
            }

            val isCmsEnabled = cmsState.isEnabled
            CmsConfig.getInstance().apply {
                // A null CMS flag is only logged, not thrown. The stored hasCms value stays as it
                // was, and the rest of this block still runs.
                if (isCmsEnabled == null) {
                    val tag = "CMS enable state get null"
                    AppLogger.getInstance().recordException(Exception("CmsConfig error, Exception: $tag"))
                } else {
                    // commit() writes synchronously, unlike the apply() calls elsewhere, and the
                    // in-memory flag is set after it.
                    prefs.edit().putBoolean("com.torlanix.shopapp.cms.hascms", isCmsEnabled).commit()
                    setHasCms(isCmsEnabled)
                }
            }

            // Runs whether or not the enable flag was null.
            CommonHelpers.putBooleanPreference(
                CmsConfig.getInstance().prefs,
                "com.torlanix.cms.preference.isShowTagCategory",
                cmsState.isShowTagCategory
            )
        }

        // If this section is absent, the stored MGO flag keeps its earlier value.
        welcomePageData.promoteCodeSetting?.let { promoteCodeSetting ->
            val inviteCodePreferences = InviteCodePrefs(repo.context)
            inviteCodePreferences.isMGOEnabled = promoteCodeSetting.isMGOEnabled
        }
    }
}
