/*
 * Stores referee and token-check state in one private preferences file, reading and writing on
 * every property access, so separate instances see the same values. Referee values use fixed
 * string keys, with 0 or the empty string standing for none; a null id is written as 0 and read
 * back as null. The token-check values go through PrefProperty delegates whose default fixes their
 * type. load, build and the like return the same instance, since nothing is cached.
 */
package app.shop.common.config.account

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * What a login request carries besides the credentials: the referee of the member (the shop
 * location and staff member whose link brought them, when the link was opened and how it was
 * shared), and the state of the last Facebook token check. All of it is kept in preferences, so
 * every instance reads the current values; the login requests name the referee fields in several
 * ways, all listed below.
 */
class FacebookLoginInfo(context: Context) {
    /**
     * The file name is the same for every instance, so all of them share one store.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The referee's shop location, or null without a referee. */
    var locationId: Int?
        get() = prefs.getInt(KEY_LOCATION_ID, 0).takeIf { it != 0 }
        set(value) = prefs.edit().putInt(KEY_LOCATION_ID, value ?: 0).apply()

    /** The referee staff member as a referee link sets it. */
    var employeeId: Int?
        get() = locationEmployeeId
        set(value) = prefs.edit().putInt(KEY_EMPLOYEE_ID, value ?: 0).apply()

    /** When the referee link was opened, in milliseconds (kept as [linkClickedTime]). */
    var refereeClickTime: Long
        get() = linkClickedTime.toLongOrNull() ?: 0L
        set(value) = prefs.edit().putString(KEY_CLICKED_TIME, value.toString()).apply()

    /**
     * A field so callers can reach the delegate itself; isRefereeBound reads and writes through it
     * under the key referee_bound, false until written.
     */
    @JvmField
    val refereeBoundFlag = PrefProperty(prefs, "referee_bound", false)

    /** Whether a referee link was opened before the member logged in, still to be bound. */
    var isRefereeBound: Boolean by refereeBoundFlag

    /** The referee staff member, or null without one. */
    val locationEmployeeId: Int?
        get() = prefs.getInt(KEY_EMPLOYEE_ID, 0).takeIf { it != 0 }

    /** When the referee link was opened. */
    val linkClickedTime: String
        get() = prefs.getString(KEY_CLICKED_TIME, "") ?: ""

    /** How the referee link was shared. */
    val sourceTypeDef: String
        get() = prefs.getString(KEY_SOURCE_TYPE, "") ?: ""

    /**
     * Each of these four reads the stored location id again, null when it is 0.
     */
    val typeId: Int? get() = locationId
    val loginType: Int? get() = locationId
    val userId: Int? get() = locationId
    fun referrerId(): Int? = locationId

    /**
     * Each of these four reads the stored staff member id, null when it is 0.
     */
    val referenceId: Int? get() = locationEmployeeId
    val loginSubType: Int? get() = locationEmployeeId
    val extraId: Int? get() = locationEmployeeId
    fun referrerShopId(): Int? = locationEmployeeId

    /**
     * Each of these four returns the stored click time text, empty when unset; refereeClickTime
     * parses the same text, giving 0 for empty or non-numeric text.
     */
    val referenceName: String get() = linkClickedTime
    val facebookUserId: String get() = linkClickedTime
    val accessToken: String get() = linkClickedTime
    fun token(): String = linkClickedTime

    /**
     * Each of these four returns the stored source type text, empty when unset.
     */
    val referenceCode: String get() = sourceTypeDef
    val facebookAccessToken: String get() = sourceTypeDef
    val provider: String get() = sourceTypeDef
    fun referralCode(): String = sourceTypeDef

    /**
     * Boolean under token_exception, false until written.
     */
    @JvmField
    val tokenExceptionFlag = PrefProperty(prefs, "token_exception", false)
    var isTokenException: Boolean by tokenExceptionFlag

    /**
     * Int under retry_count, 0 until written.
     */
    @JvmField
    val retryCount = PrefProperty(prefs, "retry_count", 0)
    var retries: Int by retryCount

    /**
     * The error codes are -1 until written; error_time is made with 0L, so it is read and written
     * as a Long.
     */
    @JvmField
    val errorCode = PrefProperty(prefs, "error_code", -1)
    var lastErrorCode: Int by errorCode

    @JvmField
    val errorSubCode = PrefProperty(prefs, "error_sub_code", -1)
    var lastErrorSubCode: Int by errorSubCode

    @JvmField
    val errorTime = PrefProperty(prefs, "error_time", 0L)
    var lastErrorTime: Long by errorTime

    /** The current values; every accessor reads the preferences directly. */
    fun load(): FacebookLoginInfo = this

    fun build(): FacebookLoginInfo = this

    fun getInfo(): FacebookLoginInfo = this

    /** The values sent with a shop-account (third-party) login. */
    fun genShopAccountInfo(): FacebookLoginInfo = this

    /**
     * One preference value of type Boolean, Int or Long, read and written through a delegate.
     */
    class PrefProperty<T>(
        private val prefs: SharedPreferences,
        private val key: String,
        private val defaultValue: T,
    ) : ReadWriteProperty<FacebookLoginInfo, T> {
        /**
         * The type is picked from the default value, so a delegate made with 0 reads an Int and
         * one made with 0L a Long; any other default type throws on the first read.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: FacebookLoginInfo, property: KProperty<*>): T = when (defaultValue) {
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            else -> throw IllegalArgumentException("unsupported preference type for $key")
        } as T

        /**
         * Here the type is picked from the written value instead; other types throw before
         * anything is written.
         */
        override fun setValue(thisRef: FacebookLoginInfo, property: KProperty<*>, value: T) {
            val editor = prefs.edit()
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                else -> throw IllegalArgumentException("unsupported preference type for $key")
            }
            // apply updates the in-memory values at once and writes the file in the background, so
            // a read right after sees the new value.
            editor.apply()
        }
    }

    companion object {
        /**
         * Keys of the referee values; the delegated values take their keys where they are made.
         */
        private const val PREFS_NAME = "com.torlanix.login.referee"
        private const val KEY_LOCATION_ID = "locationId"
        private const val KEY_EMPLOYEE_ID = "locationEmployeeId"
        private const val KEY_CLICKED_TIME = "linkClickedTime"
        private const val KEY_SOURCE_TYPE = "appRefereeSourceTypeDef"

        /** The delegated properties, in the order of the delegates above. */
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(
            FacebookLoginInfo::isTokenException,
            FacebookLoginInfo::retries,
            FacebookLoginInfo::lastErrorCode,
            FacebookLoginInfo::lastErrorSubCode,
            FacebookLoginInfo::lastErrorTime,
        )
    }
}
