/*
 * Shows NyBottomSheetDialog over its activity. onCreateView builds the sheet and a scrim and adds
 * both to the activity's content, onStart expands the sheet, and back presses or scrim clicks hide
 * it. Once the sheet is hidden the fragment removes itself, and onDestroyView takes both views out
 * again and calls onDismissed.
 */
package com.torlanix.base.views.custom

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A [Fragment] implementation that can be used like [BottomSheetDialogFragment],
 * but supports embedding in to activity contains [FragmentManager].
 */
open class NyBottomSheetDialogFragment : Fragment() {
    private lateinit var scrimView: ScrimView
    private lateinit var dialog: NyBottomSheetDialog

    /**
     * Subclasses override this to supply the sheet's content; the default is an empty View.
     */
    open fun createContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View(inflater.context)
    }

    /** hide [dialog]; the fragment is removed once the dialog is hidden */
    fun dismiss() {
        dialog.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // override back press respond
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            dismiss()
        }

        dialog = NyBottomSheetDialog(inflater.context).apply {
            setContentView(createContent(inflater, container, savedInstanceState))
            setOnHiddenListener {
                // Hiding the sheet removes the fragment, which leads to onDestroyView and then
                // onDismissed.
                removeFragment(this@NyBottomSheetDialogFragment)
            }
        }
        scrimView = ScrimView(inflater.context).apply {
            setBackgroundColor(Color.parseColor("#99000000"))
            alpha = 0f
        }

        // The scrim is added before the sheet so the sheet is drawn above it; the scrim starts
        // fully transparent.
        activity?.addContentView(scrimView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        activity?.addContentView(dialog, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        dialog.setScrimView(scrimView)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (scrimView.parent as? ViewGroup)?.let {
            it.removeView(scrimView)
            it.removeView(dialog)
        }
        onDismissed()
    }

    override fun onStart() {
        super.onStart()

        // force expand dialog
        if (!dialog.isExpanded()) {
            // Posted so expansion runs after the sheet has been attached and laid out.
            dialog.post { dialog.expand() }
        }
    }

    open fun onDismissed() {
        // for sub class to override
    }

    fun show(fm: FragmentManager, tag: String) {
        fm.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    companion object {
        private fun removeFragment(fragment: NyBottomSheetDialogFragment) {
            fragment.parentFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }
}
