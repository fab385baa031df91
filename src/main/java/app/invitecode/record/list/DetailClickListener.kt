/*
 * Starts the detail screen of a processing record, built from its id, using the clicked view's
 * context.
 */
package app.invitecode.record.list

import android.view.View
import app.launcher.ActivityLauncher
import app.ext.toPromotionRouter

internal class DetailClickListener(private val item: RecordItem) : View.OnClickListener {
    override fun onClick(v: View) {
        ((item as RecordItem.Processing)
            .id
            .toPromotionRouter() as ActivityLauncher)
            .launch(v.context)
    }
}
