/*
 * Opens IxroRixDetailFragment through the app launcher, with the work and primary ids as string
 * arguments.
 */
package app.common.util

import android.content.Context
import android.os.Bundle
import com.torlanix.staffboarddetail.IxroRixDetailFragment

/**
 * Opens the staff board page of one work.
 */
class ActivityLauncher(private val workId: String, private val primaryId: String) {

    fun launch(context: Context?) {
        val launcher = app.launcher.ActivityLauncher.create(IxroRixDetailFragment::class.java)
        // The arguments must be on the launcher before launch for the page to receive them.
        launcher.arguments = Bundle().apply {
            putString("com.torlanix.extra.workId", workId)
            putString("com.torlanix.extra.primaryId", primaryId)
        }
        launcher.launch(context)
    }
}
