/*
 * Implements a product favorite toggle with two stacked icon views, an outline and a filled one,
 * whose visibility and alpha show the state. A click flips isFavorite through updateState and
 * plays a cross-fade on a shared AnimatorSet. It then sends an add or delete request, and the
 * request's observer receives this view and itemId. setAnimation records the direction in
 * animationAction, and the listener callbacks read it to decide which icon stays visible at the
 * end.
 */
package com.torlanix.base.views.custom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import app.core.base.provider.application.ApplicationProvider
import app.util.FavoriteStore
import app.ui.theme.CmsColor
import app.ui.theme.CmsColorKey
import app.ui.product.FavoriteAddObserver
import app.ui.product.FavoriteRemoveObserver
import com.torlanix.shop.s039996.R
import app.lib.android.ext.setOnClickListenerWithDebounce
import app.support.rx.ext.applyFlowableTransform
import com.torlanix.retrofit.TorlaNixApiClient

class FavoriteButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Animator.AnimatorListener {

    /**
     * 0 marks the animation into the favorite state and 1 the one out of it. onAnimationStart and
     * onAnimationEnd read this value.
     */
    private var animationAction: Int = 0
    private val favoriteIcon: IconTextView
    private val unfavoriteIcon: IconTextView
    var itemId: Int = 0
    var isFavorite: Boolean = false
    var itemName: String? = null
    var price: Double = 0.0
    var itemCode: String? = null
    var itemType: String? = null

    private var animatorSet: AnimatorSet? = null

    private var from: String? = null
    private var viewType: String? = null
    private var helper: FavoriteStore? = null

    /**
     * Returns itemId in place of the view's own id.
     */
    @VisibleForTesting
    override fun getId(): Int {
        return itemId
    }

    init {
        // A 1000 ms debounce limits rapid clicks, in addition to the running-animation check in
        // toggleFavorite.
        setOnClickListenerWithDebounce(1000L) { toggleFavorite() }
        val textArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textSize))
        // Falls back to -1 when the layout gives no textSize.
        val textSize = textArray.getDimensionPixelSize(0, -1)
        textArray.recycle()
        // The outline icon starts visible and the filled one gone, which matches the initial
        // isFavorite of false.
        unfavoriteIcon = IconTextView(context).apply {
            setText(R.string.icon_common_fav)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            gravity = Gravity.CENTER
            visibility = View.VISIBLE
        }

        favoriteIcon = IconTextView(context).apply {
            setText(R.string.icon_common_fav_active)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        addView(unfavoriteIcon)
        addView(favoriteIcon)
        animatorSet = AnimatorSet()
        animatorSet!!.addListener(this)
        helper = FavoriteStore(context)

        // Both colors use the same CMS key and differ only in their fallback colors.
        val selectedColor = CmsColor.getInstance().getColor(
            CmsColorKey.regularColor.name,
            ApplicationProvider.getInstance().getContext().getColor(R.color.btn_item_fav_selected),
            R.color.cms_color_regularRed
        )
        val notSelectedColor = CmsColor.getInstance().getColor(
            CmsColorKey.regularColor.name,
            ApplicationProvider.getInstance().getContext().getColor(R.color.btn_item_fav),
            R.color.cms_color_black
        )
        favoriteIcon.setTextColor(selectedColor)
        unfavoriteIcon.setTextColor(notSelectedColor)
    }

    // 0 animates into the favorite state, any other value animates back out of it
    private fun setAnimation(animationAction: Int) {
        this.animationAction = animationAction
        // Into favorite: the alpha keyframes 0, 0, 1 keep the filled icon hidden for the first
        // half of the animation's progress and fade it in over the second half. Meanwhile the
        // whole button scales 0.8, 1.2, 1.0.
        if (animationAction == 0) {
            this.animatorSet!!.duration = 600
            this.animatorSet!!.interpolator = DecelerateInterpolator()

            val scaleX = ObjectAnimator.ofFloat(this, "ScaleX", 0.8f, 1.2f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(this, "ScaleY", 0.8f, 1.2f, 1.0f)

            scaleX.interpolator = AnticipateOvershootInterpolator()
            scaleY.interpolator = AnticipateOvershootInterpolator()

            this.animatorSet!!.playTogether(
                    ObjectAnimator.ofFloat(favoriteIcon, "alpha", 0.0f, 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(favoriteIcon, "ScaleX", 1.0f, 1.0f, 1.0f),
                    ObjectAnimator.ofFloat(favoriteIcon, "ScaleY", 1.0f, 1.0f, 1.0f),
                    scaleX,
                    scaleY)
        } else {
            // Out of favorite: the filled icon fades and shrinks to zero while the outline fades
            // back in. The button's own scale is held at 1.0.
            this.animatorSet!!.duration = 600
            this.animatorSet!!.interpolator = DecelerateInterpolator()
            this.animatorSet!!.playTogether(
                    ObjectAnimator.ofFloat(favoriteIcon, "alpha", 1.0f, 0.0f),
                    ObjectAnimator.ofFloat(favoriteIcon, "ScaleX", 1.0f, 0.0f),
                    ObjectAnimator.ofFloat(favoriteIcon, "ScaleY", 1.0f, 0.0f),
                    ObjectAnimator.ofFloat(unfavoriteIcon, "alpha", 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(this, "ScaleX", 1.0f, 1.0f),
                    ObjectAnimator.ofFloat(this, "ScaleY", 1.0f, 1.0f))
        }
    }

    fun toggleFavorite() {
        // Ignores clicks while a toggle animation is still playing, so state changes and requests
        // cannot run ahead of the visuals.
        if (this.animatorSet?.isRunning == true) {
            return
        }
        // isFavorite is flipped here first, so the branch below sends an add when the item has
        // just become a favorite and a delete otherwise.
        updateState(!isFavorite, true, false)
        if (isFavorite) {
            TorlaNixApiClient.addFavoriteItem(itemId, ApplicationProvider.getInstance().getShopInfo().shopId).subscribeWith(FavoriteAddObserver(this, itemId))
        } else {
            TorlaNixApiClient.client.webApiService.deleteItem(itemId, ApplicationProvider.getInstance().getShopInfo().shopId)
                    .applyFlowableTransform()
                    .subscribeWith(FavoriteRemoveObserver(this, itemId))
        }
    }

    fun updateIconVisibility(isSelected: Boolean) {
        if (isSelected) {
            unfavoriteIcon.visibility = View.GONE
            favoriteIcon.visibility = View.VISIBLE
            // Scale is reset because the un-favorite animation leaves the filled icon at scale 0.
            favoriteIcon.scaleX = 1.0f
            favoriteIcon.scaleY = 1.0f
            unfavoriteIcon.alpha = 0.0f
            favoriteIcon.alpha = 1.0f
        } else {
            favoriteIcon.visibility = View.GONE
            unfavoriteIcon.visibility = View.VISIBLE
            favoriteIcon.alpha = 0.0f
            unfavoriteIcon.alpha = 1.0f
        }
    }

    fun animateToggle(isSelected: Boolean) {
        // playTogether adds to whatever animators the set already holds, so each run gets a fresh
        // AnimatorSet with the listener attached again. A set that is still running makes the call
        // return early.
        animatorSet!!.apply {
            if (isRunning) {
                return
            }
            animatorSet = AnimatorSet()
            animatorSet!!.addListener(this@FavoriteButton)
        }

        if (isSelected) {
            setAnimation(0)
            animatorSet!!.start()
        } else {
            setAnimation(1)
            animatorSet!!.start()
        }
    }

    /**
     * With isAnimate false, the icons snap to the new state. With isAnimate true and selectedOnly
     * true, only becoming a favorite is animated, so (false, true, true) just shows the outline.
     * With selectedOnly false, both directions animate.
     */
    fun updateState(isSelected: Boolean, isAnimate: Boolean, selectedOnly: Boolean) {
        isFavorite = isSelected
        if (isAnimate) {
            if (selectedOnly) {
                if (isSelected) {
                    animateToggle(isSelected)
                } else {
                    updateIconVisibility(isSelected)
                }
            } else {
                animateToggle(isSelected)
            }
        } else {
            updateIconVisibility(isSelected)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // Both icons are shown for the whole animation so that their alpha changes cross-fade, and
        // both branches do the same.
        if (animationAction == 0) {
            favoriteIcon.visibility = View.VISIBLE
            unfavoriteIcon.visibility = View.VISIBLE
        } else {
            favoriteIcon.visibility = View.VISIBLE
            unfavoriteIcon.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Hides whichever icon does not belong to the new state.
        if (animationAction == 0) {
            favoriteIcon.visibility = View.VISIBLE
            unfavoriteIcon.visibility = View.GONE
        } else {
            favoriteIcon.visibility = View.GONE
            unfavoriteIcon.visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    fun setFrom(from: String) {
        this.from = from
    }

    fun setViewType(viewType: String) {
        this.viewType = viewType
    }

    /**
     * Replaces the pixel size read from attributes with a dp size on both icons.
     */
    fun setIconSizeDp(size: Int) {
        unfavoriteIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
        favoriteIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
    }
}
