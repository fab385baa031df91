/*
 * Finishes a take-coupon exchange once its first animation ends: it marks the item's coupon taken,
 * redraws it, and picks the gift button or the disabled not-yet-started button from the started
 * flag. It then slides and fades in the button and end-time text.
 */
package app.coupon.ui.item

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.DecelerateInterpolator

class ExchangeAnimationListener(
    val couponItem: TakeCouponItemView,
    val started: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        couponItem.coupon.isTaken = true
        couponItem.showTakenState()
        couponItem.refreshViews()
        if (started) {
            TakeCouponItemView.showTakeGiftAnimated(couponItem)
        } else {
            TakeCouponItemView.showNotYetStartedButton(couponItem)
        }
        // The taken state above is applied even when the item has no exchange animator; only the
        // follow-up animation is skipped.
        val animator = couponItem.exchangeAnimator ?: return
        val duration = 300L
        // Both views rise from 40 px below their resting position to 0 while alpha goes from 0 to
        // 1, over 300 ms with deceleration.
        val start = 40F
        val end = 0F
        // Slide the button and end time up while fading them in
        val txAnimators = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, start, end)
        val alphaAnimators = PropertyValuesHolder.ofFloat(View.ALPHA, 0F, 1F)
        val buttonAnimator = ObjectAnimator.ofPropertyValuesHolder(
            couponItem.exchangeButton,
            txAnimators,
            alphaAnimators
        ).apply {
            interpolator = DecelerateInterpolator()
            this.duration = duration
        }
        val textAnimator = ObjectAnimator.ofPropertyValuesHolder(
            couponItem.endTime,
            txAnimators,
            alphaAnimators
        ).apply {
            interpolator = DecelerateInterpolator()
            this.duration = duration
        }
        animator.animatorSet = AnimatorSet().apply {
            playTogether(
                buttonAnimator,
                textAnimator
            )
        }
        animator.animatorSet.start()
    }
}
