package app.kit.android.binding

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The child view with [id], looked up the first time it is read. */
fun <V : View> ViewGroup.bindChildView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }

/** The activity's view with [id], looked up the first time it is read (after setContentView). */
fun <V : View> Activity.bindActivityView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }
