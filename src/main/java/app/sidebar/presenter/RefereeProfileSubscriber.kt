/*
 * Forwards each referee setting to the listener; onError and onComplete do nothing, so a failure
 * never reaches the listener and needs no handling there.
 */
package app.sidebar.presenter

import com.torlanix.data.model.referee.LocationRefereeSetting
import io.reactivex.subscribers.DisposableSubscriber

/** Hands the shop's referee setting to the listener; a failed request leaves the side menu as it is. */
class RefereeProfileSubscriber(private val listener: SidebarRepo.RefereeListener) : DisposableSubscriber<LocationRefereeSetting>() {
    override fun onNext(result: LocationRefereeSetting) {
        listener.onRefereeSettingLoaded(result)
    }

    override fun onError(t: Throwable) {}

    override fun onComplete() {}
}
