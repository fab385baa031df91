/*
 * Two small view helpers: a lazy lookup that throws on a null result, and a setter for a title
 * text style.
 */
package app.prompt

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

/**
 * A view looked up on first use, once the screen's layout exists; it must be found by then.
 */
fun <T : Any> lazyInit(initializer: () -> T?): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // NONE takes no lock, so the first read must happen on one thread. A null lookup result throws
    // on that first read, not at declaration.
    initializer() ?: throw IllegalStateException("View not found")
}

/**
 * The text style of an action bar title: 17sp, bold, one line.
 */
fun applyTextStyle(textView: TextView) {
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    // Keeps the current typeface family and only adds bold to it.
    textView.setTypeface(textView.typeface, Typeface.BOLD)
    textView.maxLines = 1
}
