package logging

import android.app.Activity
import app.util2.AppLogger

/**
 * Leaves a trace of the screens the user opens in the app's crash log.
 */
class ScreenLogger private constructor() {

    fun log(activity: Activity?, message: String) {
        AppLogger.getInstance().logScreenName(message, activity?.javaClass?.simpleName)
    }

    companion object {
        private val logger = ScreenLogger()

        @JvmStatic
        fun getInstance(): ScreenLogger = logger
    }
}
