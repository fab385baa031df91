/*
 * Logs at debug level under a tag made of the caller's simple class name and method, read from
 * stack frame 1 because frame 0 is logCaller itself.
 */
package com.torlanix.helper

import android.util.Log

/**
 * Debug log lines tagged with the class and method that wrote them.
 */
object LogHelper {
    @JvmStatic
    fun logCaller(message: String) {
        val caller = Throwable().stackTrace.getOrNull(1)
        val tag = caller?.let { it.className.substringAfterLast('.') + "." + it.methodName } ?: "LogHelper"
        Log.d(tag, message)
    }
}
