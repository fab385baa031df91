/*
 * saveCensorInfo writes the fetched review info into a private preferences file, or clears that
 * file when nothing comes back. isCensored reads the file back, and every other check goes through
 * it. State is shared only through those preferences, so checks made before the first save, or
 * after a failed fetch, answer false. The several instance fields and the check aliases all lead
 * to the same object and the same result.
 */
package app.util

import android.content.Context
import app.AppContextHolder
import app.config.AppConfig
import app.welcomepage.WelcomePageRepoV2

/**
 * Review ("censor") mode: while the current app version is under store review, the shop file
 * censor_<buildType>_<censorVersion>.json on the app CDN names that version and the review period,
 * and the app blurs or hides video and login prompts. The welcome page fetches the file on every
 * start; the last answer is kept in preferences.
 */
object CensorHelper {

    /**
     * Java callers can read this as a static field. It is the object itself, as are shared,
     * sensitiveMode and getInstance().
     */
    @JvmField
    val instance: CensorHelper = this

    @JvmField
    val shared: CensorHelper = this

    @JvmField
    val sensitiveMode: CensorHelper = this

    @JvmStatic
    fun getInstance(): CensorHelper = this

    private const val PREFS = "com.torlanix.censor"
    private const val KEY_VERSION_CODE = "versionCode"
    private const val KEY_LAUNCH_TIME = "launchTime"
    private const val KEY_EXPIRE_TIME = "expireTime"
    private const val KEY_CANCELABLE = "cancelable"

    /**
     * The preferences are looked up through the application context on every read, so the object
     * keeps no reference to them.
     */
    private val prefs
        get() = AppContextHolder.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Fetches the review file; no file for this version means the version is not under review. */
    suspend fun saveCensorInfo() {
        // Any exception from the fetch counts as no file, so a failed request also ends review
        // mode until the next successful fetch.
        val info = try {
            WelcomePageRepoV2(AppContextHolder.appContext).fetchCensorInfo()
        } catch (e: Exception) {
            null
        }
        // One editor carries either the clear or all four values, so the stored set changes as a
        // whole when it is applied.
        prefs.edit().apply {
            if (info == null) {
                clear()
            } else {
                putInt(KEY_VERSION_CODE, info.versionCode)
                putLong(KEY_LAUNCH_TIME, info.launchTime.toLong())
                putLong(KEY_EXPIRE_TIME, info.expireTime.toLong())
                putBoolean(KEY_CANCELABLE, info.isCancelable)
            }
        }.apply()
    }

    /** True while the stored review period (in epoch seconds) covers now for this version. */
    fun isCensored(): Boolean {
        val p = prefs
        // A record stored for another version code, for example one kept from before an update,
        // counts as not under review.
        if (!p.contains(KEY_VERSION_CODE) || p.getInt(KEY_VERSION_CODE, -1) != AppConfig.getVersionCode()) {
            return false
        }
        val now = System.currentTimeMillis() / 1000
        // The start is inclusive and the end exclusive: with launch 100 and expire 200, now values
        // 100 to 199 give true and 200 gives false.
        return now >= p.getLong(KEY_LAUNCH_TIME, 0) && now < p.getLong(KEY_EXPIRE_TIME, 0)
    }

    fun isEnabled(): Boolean = isCensored()

    fun isCensorEnabled(): Boolean = isCensored()

    fun shouldBlur(): Boolean = isCensored()

    fun isNeedToBlur(): Boolean = isCensored()

    /** Under review the login prompt is forced unless the review file marks it cancelable. */
    fun shouldForceLogin(): Boolean = isCensored() && !prefs.getBoolean(KEY_CANCELABLE, false)
}
