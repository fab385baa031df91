/*
 * The single shared instance and the shared Gson are companion fields that Java reads directly.
 * textPayload looks up the installed config on every read instead of caching it, and it throws
 * IllegalStateException with its message when no AES settings are present.
 */
package app.network

import app.api.GsonProvider
import app.core.base.navi.provider.ApplicationProvider
import app.payload.TextPayload
import com.google.gson.Gson

/**
 * The JSON and crypto settings of requests that carry an encrypted payload (the push
 * registration): the shared Gson and the AES settings of the app's installed server config.
 */
class AppConfigFlags private constructor() {

    /**
     * header: AES key (its first 16 bytes are the IV), body: HMAC key, text: the string signed
     * between the timestamp and the ciphertext.
     */
    val textPayload: TextPayload
        get() = checkNotNull(ApplicationProvider.getInstance().providerAppBuildConfig.aesCipher) {
            "the server config has no AES settings"
        }

    companion object {
        @JvmField
        val gson: Gson = GsonProvider.gson

        @JvmField
        val instance = AppConfigFlags()
    }
}
