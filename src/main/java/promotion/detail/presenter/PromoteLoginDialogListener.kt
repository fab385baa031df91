/*
 * Dialog button listener that, for any button, has CoroutineUtils show its prompt on the
 * fragment's activity; requireActivity throws if the fragment is detached, and the dialog is not
 * dismissed here.
 */
package promotion.detail.presenter

import android.content.DialogInterface
import app.prompt.CoroutineUtils
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment

class PromoteLoginDialogListener(
        private val fragment: PromoteDetailFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        CoroutineUtils.showPrompt(fragment.requireActivity())
    }

}
