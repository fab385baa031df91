package app.common.view.binding

import android.view.View

/** The child view with [id], looked up the first time it is read. */
fun <V : View> View.bindView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }
