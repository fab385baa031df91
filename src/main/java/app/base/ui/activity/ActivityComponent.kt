package app.base.ui.activity

import android.app.Activity
import app.base.route.IntentTargetRegistry
import app.ui.theme.getActivityComponent as appActivityComponent

/** The app's deep link handler seen from this activity, which resolves notify messages and URLs to routes. */
fun Activity?.getActivityComponent(): IntentTargetRegistry? = appActivityComponent<IntentTargetRegistry?>(this)
