/*
 * Bottom sheet hosted in a CoordinatorLayout. The constructor inflates bottom_sheet_dialog into
 * itself and takes the BottomSheetBehavior of its content container. The other methods drive that
 * behavior's state (hidden, collapsed, expanded), the content view, sizes and background. Callers
 * set content and sizes, call expand to show the sheet and hide to put it away.
 * animateLayoutChange sets isTransitioning, and touches are swallowed while it is set.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.os.Parcelable
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.torlanix.shop.s039996.R
import app.common.view.bindView
import app.ui.animation.TransitionRunner
import app.ui.product.BottomSheetSlideListener
import app.ui.theme.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A [CoordinatorLayout] implementation that can be used like [BottomSheetDialog].
 */
internal class NyBottomSheetDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), TransitionRunner {
    private val container: FrameLayout by bindView(R.id.contentContainer)
    /**
     * Stored here but never called in this class; setOnHiddenListener replaces it.
     */
    internal var hiddenListener: () -> Unit = {}
    private var expandedListener: () -> Unit = {}
    private lateinit var scrimView: ScrimView
    val behavior: BottomSheetBehavior<View>
    /**
     * True from the start to the end of the transition run by animateLayoutChange; onTouchEvent
     * consumes every touch while it holds.
     */
    var isTransitioning = false

    init {
        // Inflation must come first: container lives in this layout, and BottomSheetBehavior.from
        // needs its layout params to carry a bottom sheet behavior.
        inflate(context, R.layout.bottom_sheet_dialog, this)
        behavior = BottomSheetBehavior.from(container)
        behavior.addBottomSheetCallback(BottomSheetSlideListener(this))
    }

    override fun animateLayoutChange(
        layoutChange: () -> Unit,
        endGroup: ViewGroup?,
        beginGroup: ViewGroup?
    ) {
        val transition = AutoTransition().apply {
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    isTransitioning = true
                }

                override fun onTransitionEnd(transition: Transition) {
                    isTransitioning = false
                }

                override fun onTransitionCancel(transition: Transition) {
                    // no-ops
                }

                override fun onTransitionPause(transition: Transition) {
                    // no-ops
                }

                override fun onTransitionResume(transition: Transition) {
                    // no-ops
                }
            })
            duration = 100
        }
        // Records the state of beginGroup (this when null), runs the change, then lets
        // AutoTransition animate to the new layout over 100 ms; transitions on endGroup (container
        // when null) are ended right away.
        TransitionManager.beginDelayedTransition(beginGroup ?: this, transition)
        layoutChange()
        TransitionManager.endTransitions(endGroup ?: container)
    }

    fun hide() {
        // A non-hideable sheet cannot reach STATE_HIDDEN, so it falls back to its peek height.
        if (behavior.isHideable) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun isExpanded(): Boolean {
        // Any state other than hidden or collapsed, such as dragging or settling, counts as
        // expanded.
        return behavior.state != BottomSheetBehavior.STATE_HIDDEN && behavior.state != BottomSheetBehavior.STATE_COLLAPSED
    }

    fun expand() {
        // The listener runs before the view turns visible and the state changes.
        expandedListener()
        visibility = View.VISIBLE
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)

        // Whatever state was restored, the sheet is put away again.
        hide()
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // ignore event while animating transition
        if (isTransitioning) return true

        return super.onTouchEvent(ev)
    }

    fun setContainerBackground(@DrawableRes backgroundResId: Int) {
        container.background = ContextCompat.getDrawable(context, backgroundResId)
    }

    fun setContentView(view: View) {
        container.removeAllViews()
        container.addView(view)
    }

    fun setHeight(height: Int) {
        // height is in dp; layoutParams must already exist, so call this only after the view has
        // been added to a parent.
        layoutParams = layoutParams.apply {
            this.height = dpToPx(height, context.resources.displayMetrics)
        }
    }

    fun setHideable(enable: Boolean) {
        behavior.isHideable = enable
    }

    fun setOnExpandedListener(listener: () -> Unit) {
        expandedListener = listener
    }

    fun setOnHiddenListener(listener: () -> Unit) {
        hiddenListener = listener
    }

    fun setPeekHeight(height: Int) {
        // The true flag animates the change when the sheet is collapsed.
        behavior.setPeekHeight(
            dpToPx(height, context.resources.displayMetrics),
            true
        )
    }

    fun setScrimView(view: ScrimView) {
        scrimView = view
        view.setOnClickListener {
            hide()
        }
    }
}
