/*
 * Fetches remote configuration through the owner's repo and copies it into app-wide settings. The
 * persisted-query flag is always applied, but the region-info flags are written only when the
 * response carries a remote config object. The call suspends while the fetch runs.
 */
package app.welcomepage

import app.config.AppConfig
import app.config.AppConfigFlags

internal class RemoteConfigTask(
    private val owner: WelcomePageTaskOwner
) {

    suspend fun run() {
        val repo = owner.repo
        val configData = repo.fetchRemoteConfig()
        val isPersistedQueryEnabled = configData.isPersistedQueryEnabled
        val remoteConfig = configData.remoteConfig

        // Set before the null check, so this flag still updates when the response has no remote
        // config.
        AppConfigFlags.setPersistedQueryEnabled(isPersistedQueryEnabled)

        val regionInfo = AppConfig.getInstance().getRegionInfo()
        // When remoteConfig is null, every region-info setting keeps whatever value it held
        // before.
        if (remoteConfig != null) {
            regionInfo.setBrandIdentityFixed(remoteConfig.isBrandIdentityFixed)
            regionInfo.setBoardModuleEnabled(remoteConfig.isBoardModuleEnabled)
            regionInfo.setInAppUpdateEnabled(remoteConfig.isInAppUpdateEnabled)
            regionInfo.setRecaptchaEnabled(remoteConfig.isRecaptchaEnabled)
            regionInfo.setSessionManagementEnabled(remoteConfig.isSessionManagementEnabled)
            regionInfo.setSessionManagementLoginCheckList(remoteConfig.sessionManagementLoginCheckList)
        }
    }
}
