/*
 * Reports the trimmed text of an edit field once typing pauses for debounceMs. A change that
 * alters the trimmed value stores it in the shared reference and launches a coroutine in the
 * owner's lifecycle scope. After the delay, the callback runs only if the reference still holds
 * that value, so only the last edit of a burst fires.
 */
package app.util2

import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TrimmedTextWatcher(
    private val textRef: Ref.ObjectRef<String?>,
    private val lifecycleOwner: LifecycleOwner,
    private val debounceMs: Long,
    private val onTextTrimmed: (String?) -> Unit
) : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Null input counts as empty text.
        val trimmed = charSequence?.toString()?.trim() ?: ""
        // Edits that change only surrounding whitespace launch nothing.
        if (trimmed != textRef.element) {
            textRef.element = trimmed
            val snapshot = trimmed
            lifecycleOwner.lifecycleScope.launch {
                delay(debounceMs)
                // If "a" then "ab" are typed quickly, the job for "a" wakes, finds "ab", and
                // skips.
                if (textRef.element == snapshot) {
                    onTextTrimmed(textRef.element)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
