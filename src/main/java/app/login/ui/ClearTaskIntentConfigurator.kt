/*
 * Navigator configurator that sets NEW_TASK together with CLEAR_TASK, so the started activity
 * opens in a new task once the existing task's activities are cleared.
 */
package app.login.ui

import android.content.Intent
import app.router.navigation.ActivityNavigator

/**
 * 設定清除前一個 Task 的狀態
 */
object ClearTaskIntentConfigurator : (ActivityNavigator) -> Unit {
    override fun invoke(navigator: ActivityNavigator) {
        navigator.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
