/*
 * Supplies the launching activity's intent extras as a Bundle on demand, throwing
 * IllegalStateException when the intent or its extras are null.
 */
package com.torlanix.module.coupon.ui.use.offline

import android.app.Activity
import android.os.Bundle

class IntentExtrasProvider(val activity: Activity) : () -> Bundle {

    override fun invoke(): Bundle {
        val intent = activity.intent
            ?: throw IllegalStateException("Activity $activity has null intent")
        return intent.extras
            ?: throw IllegalStateException("Activity $activity has null extras")
    }
}
