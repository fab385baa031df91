package com.torlanix.flags

/**
 * Flags for the cookies the pay pages set.
 */
object AppConfigFlags {
    /** Trace cookies are sent only over https. */
    @JvmStatic
    fun getTraceFlag(): Boolean = true
}
