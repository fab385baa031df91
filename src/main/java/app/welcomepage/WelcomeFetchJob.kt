/*
 * Runs the welcome-page startup sequence. It fetches the app state and, unless the status is
 * online, shows a non-cancelable notice dialog and stops. Otherwise it applies the fetched app
 * settings and launches LanguageSetupJob through ErrorReporter. It then starts the view model's
 * task groups on the scope and hands them to breakWhenFail, hintWhenFail or a direct awaitAll
 * before posting refreshTrigger. Any throwable is reported when reportErrors is set, and every one
 * except cancellation becomes an error page state.
 */
package app.welcomepage

import android.app.AlertDialog
import android.content.Intent
import app.common.base.util.ErrorReporter
import app.ActivityExitDialogListener
import app.ActivityHolder
import com.torlanix.shop.s039996.R
import app.util.CensorHelper
import app.gcm.DynamicLinkParser
import app.welcomepage.model.PageState
import com.torlanix.data.model.openapp.AppNotificationData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

internal class WelcomeFetchJob(
    val reportErrors: Boolean,
    val viewModel: WelcomePageViewModel,
    val apiClient: CensorHelper,
    val settingsStore: DynamicLinkParser,
    val intent: Intent?,
    val activityHost: ActivityHolder
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val status: AppNotificationData = viewModel.repo.fetchAppState()
            // The comparison is exact and case-sensitive; returning here skips every task, and no
            // refresh is posted.
            if (status.Status != "online") {
                val builder = AlertDialog.Builder(activityHost.activity)
                builder.setMessage(status.OfflineMessage)
                builder.setPositiveButton(
                    R.string.ok,
                    ActivityExitDialogListener(activityHost)
                )
                builder.setTitle(R.string.notice)
                builder.setCancelable(false)
                builder.show()
                return
            }
            viewModel.repo.applyAppProfile(viewModel.repo.fetchAppSettings())
            ErrorReporter.launchWithChecker(scope, viewModel.welcomeState.taskName) {
                LanguageSetupJob(this@WelcomeFetchJob).run(this)
            }
            val tier2 = viewModel.run {
                scope.executeAwsS3Tasks(apiClient)
            }
            val tier3 = viewModel.run { scope.executeNonGooglePlayTask() }
            val tier4 = viewModel.run { scope.executeWelcomePageDataTasks() }
            val tier5 = viewModel.run { scope.executeRemoteConfigTask() }
            val tier6 = viewModel.run { scope.executeCheckLoginTask() }
            val tier7 = viewModel.run { scope.executeRegisterTask() }
            val tier8 = viewModel.run { scope.executeLinkTask(settingsStore, intent) }
            // The tier values are collections of Deferred, so + combines groups before each
            // combined group is handled.
            viewModel.apply { (tier4 + tier7).breakWhenFail() }
            viewModel.apply { (tier2 + tier5 + tier6).hintWhenFail() }
            (tier8 + tier3).awaitAll()
            viewModel.refreshTrigger.postValue(Unit)
        } catch (err: Throwable) {
            if (reportErrors) {
                ErrorReporter.report(err)
            }
            // Cancellation is still reported when reportErrors is set, but it is not shown as an
            // error state.
            if (err !is CancellationException) {
                viewModel.resultState.postValue(PageState.ErrorState(err))
            }
        }
    }
}
