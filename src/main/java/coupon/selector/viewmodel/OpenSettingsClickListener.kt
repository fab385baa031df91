/*
 * Home button handler for ConfirmDialogObserver that calls CoroutineUtils.navigateToHome with the
 * fragment's activity, which may be null.
 */
package coupon.selector.viewmodel

import android.content.DialogInterface
import app.prompt.CoroutineUtils

internal class OpenSettingsClickListener(
    private val confirmObserver: ConfirmDialogObserver
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        CoroutineUtils.navigateToHome(confirmObserver.fragment.activity)
    }
}
