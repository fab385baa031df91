/*
 * Lazy initializer that creates a new, empty single-event live data holder.
 */
package app.px.selectstore

import app.livedata.SingleEventLiveData

internal object LocationHolderFactory : () -> SingleEventLiveData<Any> {
    override fun invoke() = SingleEventLiveData<Any>()
}
