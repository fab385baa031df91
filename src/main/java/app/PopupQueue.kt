/*
 * Orders pending popups by priority and releases them one at a time as single-event LiveData, once
 * all six ready flags are set. Callers enqueue types, fill in the companion's payload fields and
 * set the flags, then call dispatchNext. Each call removes at most one type. The pending queue and
 * the payloads live in the companion, so all instances share them, while the ready flags and event
 * streams belong to each instance.
 */
package app

import app.coupon.model2.ECouponDialogController
import app.couponlist.data.model.CouponItem as CouponData
import app.livedata.SingleEventLiveData
import app.prompt.lazyDefault
import app.ui.theme.notifyObserver
import com.torlanix.popupad.PopupAdWrapper
import java.util.PriorityQueue

class PopupQueue {

    private val appDisableEvents by lazyDefault {
        SingleEventLiveData<Unit>()
    }

    private val couponEvents by lazyDefault {
        SingleEventLiveData<ShowCouponPopup>()
    }

    private val announcementEvents by lazyDefault {
        SingleEventLiveData<ShowAnnouncement>()
    }

    private val forceLogoutEvents by lazyDefault {
        SingleEventLiveData<ShowForceLogout>()
    }

    private val forceLoginEvents by lazyDefault {
        SingleEventLiveData<Unit>()
    }

    private val tradesOrderEvents by lazyDefault {
        SingleEventLiveData<Unit>()
    }

    private val adEvents by lazyDefault {
        SingleEventLiveData<ShowAd>()
    }

    /**
     * A type that is already pending is not added again, so the queue holds at most one of each of
     * the seven types.
     */
    fun enqueue(type: PopupType) {

        if (!pendingTypes.contains(type)) {
            pendingTypes.add(type)
        }
    }

    // Shows the highest-priority pending popup once every check is ready
    fun dispatchNext() {

        if (
            appDisableReady &&
            announcementReady &&
            loginReady &&
            forceLogoutReady &&
            tradesOrderReady &&
            couponReady &&
            !pendingTypes.isEmpty()
        ) {
            // remove() takes the head, the type with the smallest order. For example, with
            // Coupon(6) and Announcement(2) pending, Announcement goes out first and Coupon waits
            // for the next call. The type is removed even when its payload is missing, and then
            // nothing is posted for it.
            pendingTypes.remove().let {

                when (it) {
                    PopupType.AppDisable -> {
                        appDisableEvents.notifyObserver()
                    }
                    PopupType.Announcement -> {

                        // The !! are needed because Kotlin cannot smart-cast mutable companion
                        // properties after a null check.
                        if (announcementCode != null && announcementMessage != null) {
                            announcementEvents.postValue(
                                ShowAnnouncement(
                                    announcementCode!!,
                                    announcementMessage!!
                                )
                            )
                        }
                    }
                    PopupType.ForceLogout -> {

                        if (forceLogoutMessage != null) {
                            forceLogoutEvents.postValue(
                                ShowForceLogout(
                                    forceLogoutMessage!!
                                )
                            )
                        }
                    }
                    PopupType.ForceLogin -> {
                        forceLoginEvents.notifyObserver()
                    }
                    PopupType.TradesOrder -> {
                        tradesOrderEvents.notifyObserver()
                    }
                    PopupType.Coupon -> {

                        // Only couponType is required; couponNumber and the nullable couponData
                        // are passed on as they stand.
                        if (couponType != null) {
                            couponEvents.postValue(
                                ShowCouponPopup(
                                    couponType!!,
                                    couponNumber,
                                    couponData
                                )
                            )
                        }
                    }
                    PopupType.Ad -> {

                        if (adWrapper != null) {
                            adEvents.postValue(
                                ShowAd(adWrapper!!)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * All flags start false, so nothing is dispatched until each one is set. Ad has no flag of its
     * own and waits only on these six.
     */
    var appDisableReady: Boolean = false

    var announcementReady: Boolean = false

    var forceLogoutReady: Boolean = false

    var loginReady: Boolean = false

    var tradesOrderReady: Boolean = false

    var couponReady: Boolean = false

    /**
     * order sets the queue priority, with 1 dispatched first.
     */
    enum class PopupType(val order: Int) {
        AppDisable(1),
        Announcement(2),
        ForceLogout(3),
        ForceLogin(4),
        TradesOrder(5),
        Coupon(6),
        Ad(7)
    }

    companion object {

        /**
         * The comparator sorts by ascending order, so the smallest order value is at the head; the
         * initial capacity is the number of types.
         */
        internal val pendingTypes =
            PriorityQueue<PopupType>(
                PopupType.values().size,
                PopupTypeComparator
            )

        /**
         * The payload fields are read when the popup is dispatched, not when it is enqueued, so a
         * value set in between is the one shown.
         */
        internal var announcementCode: Int? = null

        internal var announcementMessage: String? = null

        internal var forceLogoutMessage: String? = null

        internal var couponType: ECouponDialogController.ECouponDialogType? = null

        internal var couponNumber: Int = 0

        internal var couponData: CouponData? = null

        internal var adWrapper: PopupAdWrapper? = null

        /**
         * Compares only the order values; since every type has a distinct order, two different
         * types never compare as equal.
         */
        object PopupTypeComparator: Comparator<PopupType> {
            override fun compare(first: PopupType, second: PopupType): Int {
                return when {
                    first.order < second.order -> -1
                    first.order == second.order -> 0
                    else -> 1
                }
            }
        }
    }
}
