/*
 * Wraps Data at the top; type() gets its reflected Type from an anonymous Gson TypeToken subclass.
 */
package com.torlanix.data.model.graphqlactivity

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class ActivityListV2(
    val data: Data
) {
    companion object {
        fun type(): Type {
            return object : TypeToken<ActivityListV2>() {}.type
        }
    }
}
