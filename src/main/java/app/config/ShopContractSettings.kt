/*
 * Process-wide single instance holding two boolean flags, both defaulting to false, in a private
 * file.
 */
package app.config

import android.content.Context
import app.location.PreferenceProperty

class ShopContractSettings private constructor(context: Context) {
    companion object {
        private  var instance: ShopContractSettings? = null
        /**
         * Only the first call's context is used; later calls return the stored instance.
         */
        fun getInstance(context: Context): ShopContractSettings {
            return instance ?: synchronized(this) {
                instance ?: ShopContractSettings(context).also { instance = it }
            }
        }
    }

    /**
     * Declared above the properties so it exists before their delegates read prefsLazy.value.
     */
    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.shopcontract", Context.MODE_PRIVATE)
    }
    var locationMember by PreferenceProperty(prefsLazy.value, "com.torlanix.shareprefs.locationmember", false)
    var memberModule by PreferenceProperty(prefsLazy.value, "com.torlanix.shareprefs.membermodule", false)

}
