/*
 * Returns the hosting activity's ViewModelStore for branches 0 to 3, so those view models are
 * shared with the activity and outlive the fragment. Any other branch throws NullPointerException.
 */
package com.torlanix.px.selectstore.delivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val branch: Int, private val target: Any) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
                when (branch) {
                    0, 1, 2, 3 -> return (target as Fragment).requireActivity().viewModelStore
                    else -> throw NullPointerException()
                }
    }
}
