package app.home.data.welcome

/**
 * The app's store listing name and whether it is installed outside Google Play, which the update
 * dialogs use.
 */
data class AppInfoResult(
    @JvmField val versionName: String,
    @JvmField val isNativeApp: Boolean,
)
