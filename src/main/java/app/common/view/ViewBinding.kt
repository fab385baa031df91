package app.common.view

import android.view.View
import android.view.ViewGroup

/** The child view with [id], looked up the first time it is read. */
fun <V : View> ViewGroup.bindView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }
