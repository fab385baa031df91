/*
 * Dialog fragment that places a subclass-supplied view in an AlertDialog. On dismiss it detaches
 * that view from the dialog's hierarchy before calling onCloseCustomView, so the view can be added
 * somewhere else afterwards.
 */
package com.torlanix.base.views.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A dialog that shows the view its subclass gives as customView; onCloseCustomView runs when the
 * dialog goes away, after the view has been taken out of it.
 */
abstract class CustomViewDialogFragment : DialogFragment() {

    abstract val customView: View

    abstract fun onCloseCustomView()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = customView
        (view.parent as? ViewGroup)?.removeView(view)
        isCancelable = isCancelable()
        return AlertDialog.Builder(requireContext()).setView(view).create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (customView.parent as? ViewGroup)?.removeView(customView)
        onCloseCustomView()
    }
}
