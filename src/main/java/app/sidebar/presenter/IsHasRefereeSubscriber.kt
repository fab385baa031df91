/*
 * Forwards each referee result to the listener; errors and completion are swallowed, so the
 * listener hears only successes.
 */
package app.sidebar.presenter

import com.torlanix.data.model.referee.IsHasRefereeInfo
import io.reactivex.subscribers.DisposableSubscriber

/** Hands the member's referee to the listener; a failed request leaves the side menu as it is. */
class IsHasRefereeSubscriber(private val listener: SidebarRepo.IsHasRefereeListener) : DisposableSubscriber<IsHasRefereeInfo>() {
    override fun onNext(result: IsHasRefereeInfo) {
        listener.onIsHasRefereeLoaded(result)
    }

    override fun onError(t: Throwable) {}

    override fun onComplete() {}
}
