/*
 * Reports the system's low-memory state from the activity manager of the app context, so callers
 * need no context.
 */
package app.common.util.system

import android.app.ActivityManager
import android.content.Context
import app.AppContextHolder

/** System state checks. */
object SystemUtils {

    /** Whether the system reports low memory. */
    @JvmStatic
    fun isLowMemory(): Boolean {
        val manager = AppContextHolder.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the object in place, so lowMemory is read only after this call.
        manager.getMemoryInfo(info)
        return info.lowMemory
    }
}
