/*
 * Debounces text changes with a main-looper Handler. One pending Runnable is shared by the text
 * watcher and the lifecycle observer: each edit replaces it, and destruction cancels it.
 */
package app.core.common.ui

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the text to [onTextChanged] once typing has paused for [delayMillis]; quicker edits
 * replace the pending call. Pending calls are dropped when [owner] is destroyed.
 */
fun TextView.setTextWatcher(owner: LifecycleOwner, delayMillis: Long, onTextChanged: (String) -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    var pending: Runnable? = null
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // With a 300ms delay, edits at 0, 100 and 250ms leave only the last call, which runs
            // at 550ms.
            pending?.let { handler.removeCallbacks(it) }
            // The text is captured now, so the delayed call receives this edit's text.
            val text = s?.toString().orEmpty()
            pending = Runnable { onTextChanged(text) }.also { handler.postDelayed(it, delayMillis) }
        }
    })
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Only the pending call is removed; the watcher and the observer stay attached.
            pending?.let { handler.removeCallbacks(it) }
        }
    })
}
