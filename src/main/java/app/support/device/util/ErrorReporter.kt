package app.support.device.util

/** Device state checks. */
object ErrorReporter {

    /** Whether the system reports low memory. */
    @JvmStatic
    fun isLowMemory(): Boolean = app.common.util.system.SystemUtils.isLowMemory()
}
