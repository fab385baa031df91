/*
 * When the update emits a response, closes the screen by sending a back press to the host
 * activity, cast to NyBaseDrawerActivity.
 */
package app.zennerix

import app.navi.rx.BaseObserver
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.data.model.notify.UpdateEmailNotification
import com.torlanix.zennerix.ZenneRixFragment

class ZenneRixSubscriber(
    private val fragment: ZenneRixFragment
) : BaseObserver<UpdateEmailNotification>() {
    override fun onNext(data: UpdateEmailNotification) {
        (fragment.context as NyBaseDrawerActivity).onBackPressed()
    }
}
