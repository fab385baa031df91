/*
 * Gives a LinearLayout its own lifecycle, driven by window and visibility callbacks, so subclasses
 * can observe it through viewLifecycleOwner. Each read goes through getOwner, which reuses the
 * current registry unless it is absent or DESTROYED; in that case it builds a fresh owner with
 * this view as observer. Attaching sends ON_START, visibility or focus changes send ON_RESUME or
 * ON_PAUSE, and detaching sends ON_DESTROY. A read after a re-attach therefore starts a new owner.
 */
package com.torlanix.base.mvvm.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import app.livedata.lifecycle.RegistryLifecycleOwner

/**
 * 讓其子類別可直接使用 ViewLifecycleOwner 來監聽生命週期
 */
abstract class LifecycleLinearLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), DefaultLifecycleObserver {

    private var lifecycleOwner: RegistryLifecycleOwner? = null

    private fun getOwner(): RegistryLifecycleOwner {
        val currentState = lifecycleOwner?.lifecycleRegistry?.currentState
        if (currentState != null && currentState != Lifecycle.State.DESTROYED) {
            return lifecycleOwner!!
        }
        val owner = RegistryLifecycleOwner()
        // Registering the view means subclasses that override the DefaultLifecycleObserver
        // callbacks receive them as each new registry changes state.
        owner.lifecycleRegistry.addObserver(this)
        lifecycleOwner = owner
        return owner
    }

    open val viewLifecycleOwner: RegistryLifecycleOwner
        get() = getOwner()

    /*
     * --- LifecycleOwner ----------------------------------------------------------------------------
     */

    @CallSuper
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = viewLifecycleOwner
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    @CallSuper
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val owner = viewLifecycleOwner
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    @CallSuper
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val owner = viewLifecycleOwner
        // Any value other than VISIBLE, whether INVISIBLE or GONE, pauses the lifecycle.
        if (visibility == VISIBLE) {
            owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    @CallSuper
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        val owner = viewLifecycleOwner
        if (hasWindowFocus) {
            owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

}
