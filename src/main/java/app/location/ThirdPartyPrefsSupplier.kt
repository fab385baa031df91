/*
 * Opens the private SharedPreferences file for third-party auth settings each time invoke runs.
 */
package app.location

import android.content.Context
import android.content.SharedPreferences

class ThirdPartyPrefsSupplier(private val context: Context) : Function0<SharedPreferences> {

    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences("com.torlanix.thirdparty.auth", Context.MODE_PRIVATE)
    }
}
