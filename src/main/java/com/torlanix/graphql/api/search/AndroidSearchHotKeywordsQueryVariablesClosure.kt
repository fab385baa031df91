package com.torlanix.graphql.api.search

import i.d.a.h.l
import i.d.a.h.u.f

class AndroidSearchHotKeywordsQueryVariablesClosure(
    private val query: Android_searchHotKeywordsQuery
) : l.b() {

    override fun valueMap(): Map<String, Any?> {
        return buildMap {
            // shopId is always included, whatever its value.
            this["shopId"] = query.shopId
            // maxCount is optional and only sent when it was set
            if (query.maxCount.b) {
                this["maxCount"] = query.maxCount.a
            }
        }
    }

    override fun marshaller(): f {
        return f { writer ->
            writer.d("shopId", query.shopId)
            // Keep this check the same as in valueMap, so the written variables and the returned
            // map always list the same keys.
            if (query.maxCount.b) {
                writer.d("maxCount", query.maxCount.a)
            }
        }
    }
}
