/*
 * Each startup check sets its Checked flag when it finishes, and actions are queued with
 * requestAction or enqueue. Nothing is posted until processPendingActions or showNext runs with
 * all six flags true. Action data is stored beforehand: the announcement fields, the static
 * forceLogoutMessage, the ad from setPopupAd, and the coupon fields inherited from DialogRouter.
 */
package core.app

import androidx.lifecycle.MutableLiveData
import app.core.DialogRouter
import com.torlanix.data.model.NotifyMessage
import com.torlanix.popupad.PopupAdWrapper
import java.util.PriorityQueue

/**
 * The main screen's queue of dialogs. Each requested action waits until every startup check has
 * reported (shop status, announcements, login, home view, coupons, popup ad); then the pending
 * action of the highest priority is posted to its event, one at a time. As a DialogRouter it
 * also holds the e-coupon dialog that the coupon action shows.
 */
class MainViewModel : DialogRouter() {

    /** The actions in priority order: the first pending one is shown first. */
    enum class ActionListener {
        /**
         * PriorityQueue orders enum values by declaration order, so moving a constant changes
         * which dialog goes first.
         */
        AppDisable,
        Announcement,
        ForceLogout,
        ForceLogin,
        Coupon,
        Ad
    }

    /** The actions that the popup ad subscriber queues. */
    enum class MainViewActions(val action: ActionListener) {
        Ad(ActionListener.Ad)
    }

    @JvmField var appStatusChecked = false
    @JvmField var announcementChecked = false
    @JvmField var loginChecked = false
    @JvmField var faHomeChecked = false
    @JvmField var couponChecked = false
    @JvmField var popupAdChecked = false

    /** The announcement whose code and message the Announcement action shows. */
    @JvmField var announcementCode: Int = 0
    @JvmField var announcementMessage: String? = null

    private var popupAd: PopupAdWrapper? = null

    private val pending = PriorityQueue<ActionListener>()

    @JvmField val shopClosedEvent = lazy { MutableLiveData<ShopClosedData>() }
    @JvmField val triggerEvent = lazy { MutableLiveData<TriggerData>() }
    @JvmField val forceLogoutEvent = lazy { MutableLiveData<ForceLogoutData>() }
    @JvmField val blurNotifyEvent = lazy { MutableLiveData<BlurNotifyEvent>() }
    @JvmField val loginEvent = lazy { MutableLiveData<LoginData>() }
    @JvmField val popupAdEvent = lazy { MutableLiveData<PopupAdEvent>() }
    @JvmField val notificationEvent = lazy { MutableLiveData<NotifyMessage>() }

    fun requestAction(action: ActionListener) {
        // An action already waiting is not added twice, so two Ad requests still post one popup
        // ad.
        if (!pending.contains(action)) {
            pending.add(action)
        }
    }

    fun enqueue(action: MainViewActions) {
        requestAction(action.action)
    }

    fun setPopupAd(wrapper: PopupAdWrapper) {
        popupAd = wrapper
    }

    fun setPopupAdLoaded(loaded: Boolean) {
        // Passing false blocks all posting again until it is set back to true.
        popupAdChecked = loaded
    }

    fun showNext() {
        processPendingActions()
    }

    /**
     * Posts the next pending action once every check has reported; nothing while one is missing.
     */
    fun processPendingActions() {
        // If any check is still false, the queue is left untouched and the queued actions wait for
        // a later call.
        if (!(appStatusChecked && announcementChecked && loginChecked && faHomeChecked && couponChecked && popupAdChecked)) {
            return
        }
        // poll removes the action of highest priority, and an empty queue returns. The action is
        // removed even when its data below is null, and then nothing is posted on this call. Each
        // call posts at most one action.
        when (pending.poll() ?: return) {
            // The first value creates the lazy LiveData; the second is setValue, which must run on
            // the main thread.
            ActionListener.AppDisable -> shopClosedEvent.value.value = ShopClosedData()
            ActionListener.Announcement -> announcementMessage?.let {
                triggerEvent.value.value = TriggerData(it, announcementCode)
            }
            ActionListener.ForceLogout -> forceLogoutMessage?.let {
                forceLogoutEvent.value.value = ForceLogoutData(it)
            }
            ActionListener.ForceLogin -> blurNotifyEvent.value.value = BlurNotifyEvent()
            ActionListener.Coupon -> pendingType?.let {
                // pendingType, pendingCount and pendingDetail are inherited from DialogRouter.
                loginEvent.value.value = LoginData(it, pendingCount, pendingDetail)
            }
            ActionListener.Ad -> popupAd?.let {
                popupAdEvent.value.value = PopupAdEvent(it)
            }
        }
    }

    /**
     * Because it is static, this message is shared by every instance and outlives the view model.
     */
    companion object {
        /** The message of the forced logout that the ForceLogout action shows. */
        @JvmField
        var forceLogoutMessage: String? = null
    }
}
