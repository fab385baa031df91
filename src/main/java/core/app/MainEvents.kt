package core.app

import app.coupon.model2.ECouponDialogController.ECouponDialogType
import app.couponlist.data.model.CouponItem
import com.torlanix.popupad.PopupAdWrapper

/** The shop is closed; the main screen says so and closes. */
class ShopClosedData

/** An announcement whose code decides what its dialog offers (update, close the app). */
class TriggerData(@JvmField val message: String, @JvmField val code: Int)

/** The member must log out again for this app version. */
class ForceLogoutData(@JvmField val message: String)

/** The member should log in to receive notifications. */
class BlurNotifyEvent

/**
 * The e-coupon dialog to show: its type, how many e-coupons it is about and the coupon it shows.
 */
class LoginData(@JvmField val detail: ECouponDialogType, @JvmField val type: Int, @JvmField val extra: CouponItem?)

/** The popup ad to show. */
class PopupAdEvent(@JvmField val wrapper: PopupAdWrapper)
