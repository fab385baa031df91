/*
 * On click, puts the bound code on the system clipboard as unlabeled plain text, then shows the
 * fragment's copy-success toast. It reaches both the context and the fragment through the owning
 * observer.
 */
package app.invitecode

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.core.content.ContextCompat

class CopyCodeClickListener(
    private val owner: CodeTextObserver,
    private val code: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val clipboard = ContextCompat.getSystemService(owner.rootView.context, ClipboardManager::class.java)
        val clipData = ClipData.newPlainText(null, code)
        clipboard?.setPrimaryClip(clipData)
        owner.fragment.copySuccessToast.value.show()
    }
}
