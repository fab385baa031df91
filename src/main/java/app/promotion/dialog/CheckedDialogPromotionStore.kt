/*
 * Stores the ids of promotions whose dialog has been checked, as JSON in a private
 * SharedPreferences file through GsonPreference.
 */
package app.promotion.dialog

import android.content.Context
import app.location.GsonPreference
import app.location.PreferenceProperty
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CheckedDialogPromotionStore(val context: Context) {

    private val checkedDialogPromotionStore = lazy {
        context.getSharedPreferences(PROMOTION_DIALOG_PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Building the delegate reads the lazy value, so constructing the store opens the preferences
     * file; a missing key defaults to an empty JSON list.
     */
    var checkedDialogPromotionIdList: List<Int> by GsonPreference<List<Int>>(
        PreferenceProperty(
            checkedDialogPromotionStore.value,
            PROMOTION_DIALOG_KEY_CHECKED,
            Gson().toJson(emptyList<Int>()),
        ),
        type = object : TypeToken<List<Int>>() {}.type,
    )

    companion object {
        private const val PROMOTION_DIALOG_PREF_NAME = "com.torlanix.module.promotion.ui.v3.data.dialog.prefs"
        private const val PROMOTION_DIALOG_KEY_CHECKED = "$PROMOTION_DIALOG_PREF_NAME.checked.dialog"
    }
}
