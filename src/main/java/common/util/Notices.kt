package common.util

import android.content.Context
import common.android.util.reportError as reportThrowable
import android.widget.Toast

/** Records a failure with the app's error reporting. */
fun reportError(t: Throwable) = t.reportThrowable()

/** A short toast with [text]. */
fun showToast(context: Context, text: CharSequence) =
    Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
