/*
 * A callback on a bottom sheet's behaviour that closes its dialog once the sheet is hidden.
 */
package app.ui.product

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torlanix.base.views.custom.NyBottomSheetDialog

/** Follows the sheet of [dialog]: once it is hidden the dialog goes away and tells its listener. */
internal class BottomSheetSlideListener(private val dialog: NyBottomSheetDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the hidden state acts; dragging, settling, collapsed and expanded are ignored.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // The dialog is already gone when its listener runs.
            dialog.visibility = View.GONE
            dialog.hiddenListener()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
