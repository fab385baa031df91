/*
 * Registers the device for push notifications with the backend and keeps that registration
 * current. updateRegisterToken is the entry point. With no stored guid it calls registerFirstTime;
 * otherwise it re-sends only when the Firebase token changed or the advertising-ID flag asks for
 * an update. First registration turns a NotifyRegister into JSON, encrypts it with AES, signs it
 * with HMAC-SHA512 and posts the three fields. Both paths share MemberPrefs and the advertising
 * provider's flag: they clear the flag after API0001 and throw DisplayCodeException on any other
 * return code.
 */
package app.gcm

import android.content.Context
import android.provider.Settings
import android.util.Base64
import androidx.annotation.VisibleForTesting
import app.R
import app.AppContextHolder
import app.MemberPrefs
import app.MigrationStore
import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.firebase.TokenCompleteListener
import app.api.ApiReturnCode
import app.network.AppConfigFlags
import app.preferences.TorlaNixCookieStore
import app.prompt.CoroutineUtils
import app.tracking.AdvertisingIdProvider
import app.welcomepage.model.WelcomePageCodes
import com.google.firebase.messaging.FirebaseMessaging
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.data.aes.CipherData
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.notify.NotifyRegister
import lib.base.api.response.handleResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class GcmRegister(private val appContext: Context) {

    private val helper = WelcomePageCodes()

    @VisibleForTesting
    suspend fun getFirebaseToken() = suspendCancellableCoroutine<String?> {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            TokenCompleteListener(it)
        )
    }

    @VisibleForTesting
    fun getAdvertisingProvider() = AdvertisingIdProvider.getInstance()

    suspend fun registerFirstTime(advertisingId: String?) {

        val udid = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        // 取得gcm token
        val gcmToken = getFirebaseToken()
        // 取得商店ID
        val shopID = AppConfig.instance.versionCode
        val appVer = AppConfig.instance.buildType

        val notifyRegister = NotifyRegister().apply {
            this.UDID = udid
            this.ShopID = shopID
            this.PlatformID = "Android"
            this.token = gcmToken
            this.AdvertisingId = advertisingId
            this.appVer = appVer
        }

        val json = AppConfigFlags.gson.toJson(notifyRegister)

        val textPayload = AppConfigFlags.instance.textPayload
        val cipherData = CipherData()
        var textPayloadString = ""
        try {
            // The JSON is encoded as UTF-16LE, two bytes per character, so the ciphertext covers
            // those bytes and not UTF-8.
            val data = json.toByteArray(charset("UTF-16LE"))
            val keySpec = SecretKeySpec(textPayload.header, "AES")
            // The IV is the first 16 bytes of the same header array that serves as the AES key, so
            // the header must hold at least 16 bytes.
            val ivSpec = IvParameterSpec(textPayload.header, 0, 16)
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            val encrypted = cipher.doFinal(data)
            val encoded = Base64.encode(encrypted, Base64.NO_WRAP)
            textPayloadString = String(encoded, charset("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cipherData.cipherText = textPayloadString

        // Epoch seconds plus 28800. For example, 1,700,000,000,000 ms gives 1700000000 + 28800 =
        // "1700028800". The same string is sent and signed, so the two match.
        val timeStamp = (System.currentTimeMillis() / 1000 + 28800).toString()
        cipherData.timeStamp = timeStamp

        var signature = ""
        try {
            val hashKey = textPayload.body
            val hashKeySpec = SecretKeySpec(hashKey, "HmacSHA512")
            val hmac = Mac.getInstance("HmacSHA512")
            hmac.init(hashKeySpec)
            // The signed text is the timestamp, textPayload.text and the Base64 ciphertext joined
            // in that order with no separator, keyed by textPayload.body.
            val hash = hmac.doFinal(String.format("%s%s%s", timeStamp, textPayload.text, textPayloadString).toByteArray(charset("UTF-8")))
            val hexString = StringBuffer()
            for (b in hash) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, which
                // leaves two lowercase digits per byte: 0x0a becomes 266, then "10a", then "0a";
                // -1 becomes 511, then "1ff", then "ff".
                hexString.append(Integer.toString((b.toInt() and 0xff) + 0x100, 16).substring(1))
            }
            signature = hexString.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        cipherData.signature = signature

        // Only these three fields are posted; the registration details travel inside cipherText.
        val dataMap = HashMap<String, String>()
        dataMap["timeStamp"] = cipherData.timeStamp
        dataMap["cipherText"] = cipherData.cipherText
        dataMap["signature"] = cipherData.signature

        // 取得註冊會員資料 start
        val apiReturnCode: ReturnCode = ApiClientCoroutines.webApiClient.getNotifyRegisterRequest(dataMap)
            .handleResponse<ReturnCode>(helper.apiServerPageCode011)

        val preference = MigrationStore.getInstance()
        // The register date is written before the return code is checked, so it is saved even when
        // the call ends in DisplayCodeException.
        preference.appRegisterDate = SimpleDateFormat(AppContextHolder.getAppResources().getString(R.string.date_format_yyyy_mm_dd_hh_mm)).format(Date())
        if (ApiReturnCode.API0001.toString() == apiReturnCode.ReturnCode) {
            val member = MemberPrefs().apply {
                // On success the response Data becomes the member guid, which sends later
                // updateRegisterToken calls down the update path.
                this.setGuid(apiReturnCode.Data)
            }

            // A null or empty token does not overwrite the stored one.
            if (!gcmToken.isNullOrEmpty()) {
                member.setGcmToken(gcmToken)
            }
            // refresh cookie
            TorlaNixCookieStore.from(appContext).uAuth = apiReturnCode.uAUTH
            // Reset Cookie Header
            AppContextHolder.getInstance().cookieHeader = CoroutineUtils.getCookieString(AppContextHolder.getApplication())
            // set广告信息不需要向后台更新
            val state = getAdvertisingProvider().state
            // commit() writes synchronously. Clearing the flag here lets the next
            // updateRegisterToken skip the network call unless the token changes.
            state.prefs.edit().putBoolean(state.isAdIdNeedUpdateKey, false).commit()
        } else {
            throw DisplayCodeException(helper.apiServerPageCode011V01)
        }
    }

    suspend fun updateRegisterToken(advertisingId: String?) {
        // 更新註冊會員資料 start
        val memberPrefs = MemberPrefs()
        val guid = memberPrefs.getGuid()

        // The token and flag are read before the guid check, so the first-registration path
        // fetches the token again inside registerFirstTime.
        val gcmToken = getFirebaseToken()
        val advertisingIdProvider = getAdvertisingProvider().state
        val isAdIdNeedUpdate = advertisingIdProvider.prefs.getBoolean(advertisingIdProvider.isAdIdNeedUpdateKey, false)
        if (guid.isNullOrEmpty()) {
            // 第一次註冊
            registerFirstTime(advertisingId)
            return
        }
        // Returns without a network call when the token equals the stored one and no ad-ID update
        // is pending.
        if (gcmToken == memberPrefs.getGcmToken() && !isAdIdNeedUpdate) {
            // token 、广告ID與本機存的相同且不需要向後台更新
            return
        }
        val buildType = AppConfig.instance.buildType

        val apiReturnCode = ApiClientCoroutines.webApiClient.getNotifyUpdateTokenRequest(guid, gcmToken, advertisingId, buildType).handleResponse<ReturnCode>(helper.apiServerPageCode012)

        if (apiReturnCode.ReturnCode == ApiReturnCode.API0001.toString()) {
            // The token is stored only after API0001. Any other code throws and keeps the old
            // token, so the next call tries again.
            memberPrefs.setGcmToken(gcmToken)
            if (isAdIdNeedUpdate) {
                // 更新是否需要本机更新
                val state = getAdvertisingProvider().state
                state.prefs.edit().putBoolean(state.isAdIdNeedUpdateKey, false).commit()
            }
        } else {
            throw DisplayCodeException(helper.apiServerPageCode012V01)
        }
    }
}
