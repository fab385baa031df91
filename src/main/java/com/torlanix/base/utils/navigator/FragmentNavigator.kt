/*
 * Set the public fields, then call commit; without a fragment or an activity, commit does nothing.
 */
package com.torlanix.base.utils.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts a fragment into a container of an activity: replacing what is there (Replace), or on top
 * of it with a back stack entry named tag (AddStack).
 */
class FragmentNavigator {

    enum class Mode {
        Replace,
        AddStack
    }

    var mode = Mode.Replace
    var fragment: Fragment? = null
    var tag: String? = null
    var containerId: Int = 0

    fun commit(activity: FragmentActivity?) {
        val target = fragment ?: return
        activity ?: return
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (mode == Mode.AddStack) {
            transaction.addToBackStack(tag)
        }
        // Both modes replace what the container holds; AddStack only records the change, so back
        // restores the previous fragment.
        transaction.replace(containerId, target, tag)
        // Allowing state loss avoids the exception after onSaveInstanceState, though such a change
        // can be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
