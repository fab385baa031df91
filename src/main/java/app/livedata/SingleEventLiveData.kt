/*
 * MutableLiveData that hands each set value to an observer at most once: setValue raises a pending
 * flag, and the wrapped observer forwards the change and then clears the flag.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleEventLiveData<T> : MutableLiveData<T> {

    /**
     * One flag is shared by every wrapped observer, so the first observer to receive a change
     * consumes it for all the others.
     */
    private var pending = false

    constructor()
        : super()

    /**
     * A value given here is not marked pending, so no observer receives it.
     */
    constructor(value: T)
        : super(value)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : Observer<T> {
            override fun onChanged(t: T?) {
                if (this@SingleEventLiveData.pending) {
                    observer.onChanged(t)
                    this@SingleEventLiveData.pending = false
                }
            }
        })
    }

    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }
}
