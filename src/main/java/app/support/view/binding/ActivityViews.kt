package app.support.view.binding

import android.app.Activity
import android.view.View

/** The activity's view with [id], looked up the first time it is read (after setContentView). */
fun <V : View> Activity.findViewLazy(id: Int): Lazy<V> = lazy { findViewById<V>(id) }
