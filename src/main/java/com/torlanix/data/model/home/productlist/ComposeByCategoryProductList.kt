/*
 * Root model of a category product-list response, pairing the parsed data with extensions.
 */
package com.torlanix.data.model.home.productlist

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class ComposeByCategoryProductList(
    val `data`: Data,
    val extensions: Extensions,
) {
    companion object {
        /**
         * The anonymous TypeToken subclass captures the full type that Gson needs for
         * deserialization.
         */
        fun type(): Type =
            object : TypeToken<ComposeByCategoryProductList>() {}.type
    }
}
