/*
 * start asks Play's AppUpdateManager for update info asynchronously. If an immediate update is
 * available, it starts the full-screen update flow with REQUEST_CODE, whose result reaches the
 * activity's onActivityResult. In every other case, a failed query included, it opens the store
 * page instead. proceed takes the same path.
 */
package app.util2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.util.PermissionHelper
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Updates the app: through Play's in-app update when the store offers one, otherwise by opening
 * the app's store page.
 */
class AppUpdater(private val activity: FragmentActivity, val permissionHelper: PermissionHelper) {

    fun start() {
        val manager = AppUpdateManagerFactory.create(activity)
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Only IMMEDIATE updates are used here; an update that allows only the flexible
                // type goes to the store page.
                manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
            } else {
                openStorePage()
            }
        }.addOnFailureListener { openStorePage() }
    }

    /** Called when the user agrees to update. */
    fun proceed() {
        start()
    }

    private fun openStorePage() {
        // The market: scheme opens an installed store app. When no app handles it, startActivity
        // throws ActivityNotFoundException and the web page is opened instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
            )
        }
    }

    companion object {
        /**
         * The activity matches this code in its activity result to recognise the update flow.
         */
        const val REQUEST_CODE = 109
    }
}
