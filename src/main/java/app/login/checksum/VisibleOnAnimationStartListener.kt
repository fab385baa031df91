/*
 * Makes the given view visible as soon as an animation starts, so a hidden view appears when its
 * animation begins.
 */
package app.login.checksum

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibleOnAnimationStartListener(private val view: View): AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.visibility = View.VISIBLE
    }
}
