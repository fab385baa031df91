/*
 * Fetches the retail store channel list and, for official-shop builds only, stores it in
 * preferences as JSON. If neither the fetched list nor the previously stored channels contain
 * anything, the task throws. Other builds discard the fetched list.
 */
package app.welcomepage

import app.config.AppConfig
import com.google.gson.Gson

internal class RetailStoreChannelTask(
    private val owner: WelcomePageTaskOwner
) {

    suspend fun run() {
        val repo = owner.repo
        val retailStoreChannels = repo.fetchTelmeTixStoreChannels()

        if (AppConfig.getInstance().isOfficialShop()) {
            val context = repo.context
            // The provider is created on first access to value, so it is built only when the
            // condition or the write below needs it.
            val lazyPageTypeProvider: Lazy<PageTypeProvider> = lazy { PageTypeProvider(context) }

            // The second check runs only for an empty fetch. In that case stored channels let the
            // task pass without writing, so the old list stays in place.
            if (retailStoreChannels.isNotEmpty() || lazyPageTypeProvider.value.getRetailStoreChannels().isNotEmpty()) {
                if (retailStoreChannels.isNotEmpty()) {
                    lazyPageTypeProvider.value.getPreferences().edit().apply {
                        putString(
                            "com.torlanix.shareprefs.px.retail.store.channel", Gson().toJson(
                                retailStoreChannels
                            )
                        )
                    }.apply()
                }
            } else {
                // Reached only when the fetched list and the stored channels are both empty.
                throw Exception("WelcomePage: updateTelmeTixStoreChannels failed!")
            }
        }
    }
}
