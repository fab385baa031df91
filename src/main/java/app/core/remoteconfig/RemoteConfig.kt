/*
 * Keeps one RemoteConfig per process, built lazily from the Application passed to the first
 * getInstance call.
 */
package app.core.remoteconfig

import android.app.Application

/**
 * The app's remote settings for this process, created once at start.
 */
class RemoteConfig private constructor(val application: Application) {
    companion object {
        @Volatile
        private var instance: RemoteConfig? = null

        /**
         * Uses double-checked locking. The volatile read lets later calls skip the lock, and the
         * check inside the lock stops racing first calls from building two instances. The
         * application argument of any later call is ignored.
         */
        @JvmStatic
        fun getInstance(application: Application): RemoteConfig =
            instance ?: synchronized(RemoteConfig::class.java) {
                instance ?: RemoteConfig(application).also { instance = it }
            }
    }
}
