/*
 * Returns the activity's intent extras when invoked, and throws IllegalStateException naming the
 * activity when either the intent or its extras is null.
 */
package app

import android.app.Activity
import android.os.Bundle

class ActivityExtrasGetter(private val activity: Activity) : () -> Bundle {

        override fun invoke(): Bundle {
                if(activity.intent==null){
                        throw IllegalStateException("Activity ".plus(activity).plus(" has null intent"))
                }
                return activity.intent.extras
                        ?: throw IllegalStateException("Activity ".plus(activity).plus(" has null extras"))
        }

}
