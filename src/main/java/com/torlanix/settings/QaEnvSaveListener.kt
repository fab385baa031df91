/*
 * Positive-button handler for the QA environment dialog: it resolves the typed name through the
 * fragment's findEnvConfig and applies the result with applyEnvConfig.
 */
package com.torlanix.settings

import android.content.DialogInterface
import android.widget.EditText
import app.common.util.message.ErrorReporter

class QaEnvSaveListener internal constructor(
    private val editText: EditText,
    private val dialog: QaEnvSettingDialogFragment
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, id: Int) {
        try {
            val config = this.dialog.findEnvConfig(editText.text.toString())
            this.dialog.applyEnvConfig(config)
        } catch (ex: Exception) {
            // Any exception from either step, including findEnvConfig's IllegalStateException when
            // no default entry exists, is reported here rather than propagated.
            ErrorReporter.report(this.dialog.requireContext(), "no default qan")
        }
    }
}
