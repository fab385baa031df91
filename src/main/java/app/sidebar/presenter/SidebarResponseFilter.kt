package app.sidebar.presenter

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import i.d.a.h.o

/** The sidebar query's data; a response with errors or without data gives none. */
object SidebarResponseFilter : (o<Android_getSidebarQuery.Data>) -> Android_getSidebarQuery.Data? {
    override fun invoke(response: o<Android_getSidebarQuery.Data>): Android_getSidebarQuery.Data? =
        if (response.b()) null else response.b
}
