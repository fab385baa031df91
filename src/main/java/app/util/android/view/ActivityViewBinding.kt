package app.util.android.view

import android.app.Activity
import android.view.View

/**
 * A property of an activity that finds its view by id on first read, once the content view is set.
 */
fun <V : View> Activity.bindView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }
