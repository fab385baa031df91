/*
 * One shared, default-configured Gson, exposed to Java as a static field.
 */
package com.torlanix.api

import com.google.gson.Gson

/**
 * The Gson instance that builds request bodies.
 */
object GsonHolder {
    @JvmField
    val gson = Gson()
}
