/*
 * Turns a sidebar query response into its data, or null when the response is unusable.
 */
package app.sidebar.presenter

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import com.apollographql.apollo.api.Response

/** The sidebar query's data; a response with errors or without data gives none. */
object SidebarResponseFilter : (Response<Android_getSidebarQuery.Data>) -> Android_getSidebarQuery.Data? {
    /**
     * A response with errors gives null even when it also carries data; a response without errors
     * may still have null data.
     */
    override fun invoke(response: Response<Android_getSidebarQuery.Data>): Android_getSidebarQuery.Data? =
        if (response.hasErrors()) null else response.data
}
