/*
 * Exposes the isMGOEnabled Boolean, which defaults to false, as a property backed by a private
 * SharedPreferences file through PreferenceProperty.
 */
package app.invitecode

import android.content.Context
import app.location.PreferenceProperty

class InviteCodePrefs(context: Context) {
    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.invitecode.InviteCodeSharedPrefs", Context.MODE_PRIVATE)
    }

    var isMGOEnabled: Boolean by PreferenceProperty(
        prefs = prefsLazy.value,
        key = "com.torlanix.invitecode.InviteCodeSharedPrefs.isMGOEnabled",
        defaultVal = false
    )
}
