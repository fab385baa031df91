/*
 * Wraps the back-in-stock GraphQL queries and mutations in suspend functions. Each one switches to
 * Dispatchers.IO, passes AppConfig.versionCode() as the first argument and flattens the nullable
 * response into a default. Callers get 0, an empty string, an empty list or null instead of a null
 * response, so a missing result looks the same as a real zero or empty value. Exceptions from
 * QueryCoroutine or MutationCoroutine are not caught here and reach the caller.
 */
package app.backinstock.alert

import app.api.client.MutationCoroutine
import app.api.client.QueryCoroutine
import app.config.AppConfig
import com.torlanix.graphql.api.Android_notifySettingsQuery
import com.torlanix.graphql.api.Android_switchNotifySettingsMutation
import com.torlanix.graphql.api.backinstock.Android_backInStockListCancelMutation
import com.torlanix.graphql.api.backinstock.Android_getBackInStockCountQuery
import com.torlanix.graphql.api.backinstock.Android_getBackInStockQuery
import com.torlanix.graphql.api.backinstock.Android_subscribeBackInStockMutation
import com.torlanix.graphql.api.type.NotificationInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackInStockRepo {

    suspend fun getBackInStockSubscribedCount(memberCode: String): Int {
        return withContext(Dispatchers.IO) {
            val query = Android_getBackInStockCountQuery(
                AppConfig.versionCode(),
                memberCode
            )
            // Any null along the response chain yields a count of 0.
            QueryCoroutine(query)?.data?.backInStock?.totalSubscribedCount ?: 0
        }
    }

    suspend fun subscribeBackInStock(
        memberCode: String,
        salePageId: String,
        skuId: String,
        guid: String,
        notificationInput: NotificationInput
    ): String {
        // The settings mutation runs first and its result is discarded, so a null settings
        // response does not stop the subscription; only a thrown exception does.
        return withContext(Dispatchers.IO) {
            // Update the notification settings before subscribing
            MutationCoroutine(
                Android_switchNotifySettingsMutation(
                    AppConfig.versionCode(),
                    guid,
                    notificationInput
                )
            )

            val mutation = Android_subscribeBackInStockMutation(
                AppConfig.versionCode(),
                salePageId,
                skuId,
                memberCode
            )
            // SubscribeBackInStockCoroutine compares this message case-insensitively with
            // "success", so the empty-string default counts as failure.
            MutationCoroutine(mutation)?.data?.subscribeBackInStock?.message ?: ""
        }
    }

    suspend fun getBackInStockSubscribedBySalePageId(
        salePageId: String,
        memberCode: String
    ): List<Android_getBackInStockQuery.SkuList> {
        return withContext(Dispatchers.IO) {
            val query = Android_getBackInStockQuery(
                AppConfig.versionCode(),
                salePageId,
                memberCode
            )
            // Null entries in skuList are dropped, and a null anywhere earlier in the chain gives
            // an empty list.
            QueryCoroutine(query)?.data?.backInStock?.subscribedSku?.skuList?.filterNotNull()
                ?: emptyList()
        }
    }

    suspend fun deleteBackInStock(
        memberCode: String,
        salePageId: String,
        skuId: String
    ): String {
        return withContext(Dispatchers.IO) {
            val mutation = Android_backInStockListCancelMutation(
                AppConfig.versionCode(),
                salePageId,
                skuId,
                memberCode
            )
            // As with subscribe, a missing response comes back as an empty string.
            MutationCoroutine(mutation)?.data?.deleteBackInStock?.message ?: ""
        }
    }

    suspend fun getNotifySettings(memberCode: String): Android_notifySettingsQuery.NotifySettings? {
        return withContext(Dispatchers.IO) {
            val query = Android_notifySettingsQuery(
                AppConfig.versionCode(),
                memberCode
            )
            // Unlike the other methods, a missing response is returned as null, so the caller must
            // handle it.
            QueryCoroutine(query)?.data?.notifySettings
        }
    }
}
