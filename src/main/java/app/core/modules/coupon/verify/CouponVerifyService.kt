/*
 * Fetches a coupon's store code and use history from ECouponService, switching threads the same
 * way for both. The code request adds retries and a per-coupon cache in SharedPreferences. The
 * cache holds the reply as Gson JSON and stands in when every attempt fails. Results arrive on the
 * main thread.
 */
package app.core.modules.coupon.verify

import android.content.SharedPreferences
import com.google.gson.Gson
import com.torlanix.data.model.ecoupon.ECouponStatusListBody
import com.torlanix.data.model.ecoupon.ECouponUsingList
import com.torlanix.data.model.ecoupon.ECouponVerify
import com.torlanix.retrofit.apiservice.ECouponService
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The offline use of a collected coupon: its code for the store (retried up to maxRetries times,
 * and kept in settings so that it still shows without a connection) and its use history. The
 * store requests of the repository are not needed here.
 */
class CouponVerifyService(
    private val service: ECouponService,
    private val gson: Gson,
    repository: CouponVerifyRepository,
    private val maxRetries: Int,
    private val settings: SharedPreferences
) {

    fun getVerifyCode(couponId: Long, slaveId: Long): Flowable<ECouponVerify> {
        // One cache entry per coupon and slave id pair, so different slaves of one coupon don't
        // overwrite each other.
        val key = "com.torlanix.module.coupon.verify.$couponId.$slaveId"
        // retry(n) resubscribes up to n times after the first failure, so with maxRetries 2 the
        // request is tried at most three times. Every reply that arrives is saved whatever its
        // ReturnCode, with apply() writing in the background and the newest reply replacing the
        // last.
        return service.getECouponVerifyCode(couponId, slaveId)
            .retry(maxRetries.toLong())
            .doOnNext { settings.edit().putString(key, gson.toJson(it)).apply() }
            .onErrorResumeNext { error: Throwable ->
                val cached = settings.getString(key, null)
                // Reached only once the retries are spent. When no reply was ever saved, the last
                // error goes on to the subscriber.
                if (cached != null) Flowable.just(gson.fromJson(cached, ECouponVerify::class.java))
                else Flowable.error(error)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getUsingHistory(shopId: Int, couponId: Long, slaveId: Long, couponType: String): Flowable<ECouponUsingList> {
        // couponId goes in as text and shopId is widened to Long, matching the body's constructor.
        val body = ECouponStatusListBody(couponId.toString(), slaveId, null, SUPPORT_VERSION, couponType, shopId.toLong())
        return service.getMemberECouponStatusList(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private companion object {
        const val SUPPORT_VERSION = 1
    }
}
