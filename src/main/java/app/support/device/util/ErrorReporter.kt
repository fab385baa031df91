package app.support.device.util

import android.app.ActivityManager
import android.content.Context
import app.AppContextHolder

/** Device state checks. */
object ErrorReporter {

    /** Whether the system reports low memory. */
    @JvmStatic
    fun isLowMemory(): Boolean {
        val manager = AppContextHolder.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.lowMemory
    }
}
