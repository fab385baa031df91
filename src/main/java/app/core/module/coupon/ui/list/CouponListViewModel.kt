/*
 * Exposes the current coupon list as LiveData and fills it from one of two repository streams,
 * observed on the main thread. Only one load runs at a time. Without force, a list already held is
 * set again instead of fetched, which makes active observers receive it once more. All
 * subscriptions end when the view model is cleared.
 */
package app.core.module.coupon.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.module.coupon.data.CouponRepository
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Loads the store's coupons (type 0) or the member's own (type 1) into couponList. A failed load
 * posts an empty list, so the screen shows its empty state instead of spinning.
 */
class CouponListViewModel(private val repository: CouponRepository) : ViewModel() {

    val couponList: MutableLiveData<PhpCouponList?> = MutableLiveData()
    private val disposables = CompositeDisposable()
    private var loading: Disposable? = null

    fun loadStoreCoupons(force: Boolean) {
        load(force) { repository.storeCoupons() }
    }

    fun loadMyCoupons(force: Boolean) {
        load(force) { repository.myCoupons() }
    }

    private fun load(force: Boolean, source: () -> io.reactivex.Flowable<PhpCouponList>) {
        if (!force && couponList.value != null) {
            couponList.value = couponList.value
            return
        }
        // Disposing the previous load first means a slower, earlier request cannot overwrite a
        // newer list.
        loading?.dispose()
        loading = source()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ couponList.value = it }, { couponList.value = PhpCouponList() })
        // Added so that onCleared also ends a load that is still running.
        loading?.let { disposables.add(it) }
    }

    /**
     * A first-download coupon can still be taken while it is enabled and not all of it is
     * handed out.
     */
    fun isFirstDownloadAvailable(item: PhpCouponItem): Boolean {
        val coupon = item.coupon ?: return false
        // Example: count_limit 100 and usage_limit 100 give false, while count_limit 101 and
        // usage_limit 100 give true.
        return coupon.isEnabled && coupon.count_limit > coupon.usage_limit
    }

    /**
     * The rows to show: the personal list (type 1) keeps the coupons not used yet, the store list
     * keeps the ones still enabled.
     */
    fun getCouponListItems(list: List<PhpCouponItem>, type: Int): List<PhpCouponItem> =
        if (type == 1) {
            // A coupon with no data or no usage status counts as unused and is kept.
            list.filter { it.coupon?.user_usage_status != true }
        } else {
            // Here a missing coupon is dropped, because only an isEnabled of true passes.
            list.filter { it.coupon?.isEnabled == true }
        }

    override fun onCleared() {
        disposables.clear()
    }
}
