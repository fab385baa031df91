/*
 * Walks the chain of context wrappers from the view's context until an Activity appears. An
 * application context ends the walk and throws, because its base context is not a wrapper.
 */
package app.ktx.android.view

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * The activity this view's context belongs to, found through any context wrappers around it.
 * Throws when the view is not in an activity.
 */
val View.activity: Activity
    get() {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        throw IllegalStateException("View is not in an Activity")
    }
