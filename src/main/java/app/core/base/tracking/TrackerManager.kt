/*
 * Lazily creates the single TrackerManager, using double-checked locking on the class object so
 * that concurrent first calls build only one.
 */
package app.core.base.tracking

/**
 * The app's tracker registry, created once at start.
 */
class TrackerManager private constructor() {
    companion object {
        @Volatile
        private var instance: TrackerManager? = null

        @JvmStatic
        fun getInstance(): TrackerManager =
            instance ?: synchronized(TrackerManager::class.java) {
                instance ?: TrackerManager().also { instance = it }
            }
    }
}
