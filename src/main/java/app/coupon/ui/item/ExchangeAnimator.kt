/*
 * Fades a button out while a loading view spins without end, both started together as one
 * AnimatorSet.
 */
package app.coupon.ui.item

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Plays the wait while a coupon is taken: the button fades out and the loading icon spins.
 */
class ExchangeAnimator {
    /**
     * Holds the last started set so the next animateExchange call can cancel it first.
     */
    var animatorSet: AnimatorSet = AnimatorSet()

    fun animateExchange(button: View, loading: View) {
        animatorSet.cancel()
        loading.visibility = View.VISIBLE
        val fade = ObjectAnimator.ofFloat(button, View.ALPHA, 1f, 0f).apply { duration = 200 }
        // 600 ms per full turn, repeated without end, so only cancelling the set stops it.
        val spin = ObjectAnimator.ofFloat(loading, View.ROTATION, 0f, 360f).apply {
            duration = 600
            repeatCount = ObjectAnimator.INFINITE
        }
        animatorSet = AnimatorSet().apply {
            playTogether(fade, spin)
            start()
        }
    }
}
