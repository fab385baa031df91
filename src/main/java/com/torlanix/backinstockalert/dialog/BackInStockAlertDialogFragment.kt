/*
 * Dialog that asks for an email address for a back-in-stock alert and forwards its button taps to
 * a host-supplied listener. The views resolve lazily from root, which onCreateView assigns. The
 * host reads emailText and calls showEmailError. onStart resets the input border and hides the
 * error each time the dialog becomes visible.
 */
package com.torlanix.backinstockalert.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.util3.CommonHelpers
import com.torlanix.shop.s039996.R
import app.ui.theme.CmsColor
import app.prompt.CoroutineUtils
import com.torlanix.base.views.custom.IconTextView

class BackInStockAlertDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; every lazy view below reads it, so none of them may be accessed
     * before inflation.
     */
    private lateinit var root: View

    private val closeIcon: IconTextView by CoroutineUtils.lazyView {
        root.findViewById(R.id.back_in_stock_alert_dialog_close)
    }

    private val actionButton: Button by CoroutineUtils.lazyView {
        root.findViewById(R.id.back_in_stock_alert_dialog_button)
    }

    private val emailInput: EditText by CoroutineUtils.lazyView {
        root.findViewById(R.id.back_in_stock_alert_dialog_email)
    }

    private val emailErrorView: TextView by CoroutineUtils.lazyView {
        root.findViewById(R.id.back_in_stock_alert_dialog_email_error)
    }

    private val dialogWidth = CommonHelpers.dpToPixels("TorlaNixApp.getAppResources()", 280f)

    interface DialogActionListener {
        fun onSubmitClick()
        fun onCloseClick()
    }

    /**
     * Must be set before the user taps either control, otherwise the click throws an
     * uninitialized-property error.
     */
    lateinit var listener: DialogActionListener

    val emailText: String
        get() = emailInput.text.toString()

    fun showEmailError(errMsg: String) {
        // The red 1-unit border is only applied when the input background is a GradientDrawable
        // and the fragment's view exists; the error text is shown in either case.
        if (emailInput.background is GradientDrawable) {
            val backgroundGradient = emailInput.background as GradientDrawable
            view?.let {
                backgroundGradient.setStroke(1, ContextCompat.getColor(it.context, R.color.cms_color_regularRed))
            }
        }
        emailErrorView.visibility = View.VISIBLE
        emailErrorView.text = errMsg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.CustomDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.back_in_stock_alert_dialog_view, container, false)

        // Submit does not dismiss the dialog, which leaves the host free to validate and call
        // showEmailError.
        actionButton.setOnClickListener {
            listener.onSubmitClick()
        }

        closeIcon.setOnClickListener {
            // The listener is notified before dismiss runs.
            listener.onCloseClick()
            dismiss()
        }

        CmsColor.getInstance().applyButtonStyle(actionButton)

        return root
    }

    override fun onStart() {
        super.onStart()
        // The width is fixed to dialogWidth and the height wraps the content.
        dialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)

        if (emailInput.background is GradientDrawable) {
            val backgroundGradient = emailInput.background as GradientDrawable
            view?.let {
                backgroundGradient.setStroke(1, ContextCompat.getColor(it.context, R.color.cms_color_black_865))
            }
        }
        // INVISIBLE keeps the error's space reserved, so showing it later does not shift the
        // layout.
        emailErrorView.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
