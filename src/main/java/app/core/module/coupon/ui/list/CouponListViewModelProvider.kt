/*
 * Each get() returns a new view model sharing this one repository; the view model factory calls it
 * when a view model has to be created.
 */
package app.core.module.coupon.ui.list

import app.core.module.coupon.data.CouponRepository
import javax.inject.Provider

/**
 * Builds a coupon list view model over the given repository.
 */
class CouponListViewModelProvider(private val repository: CouponRepository) : Provider<CouponListViewModel> {
    override fun get(): CouponListViewModel = CouponListViewModel(repository)
}
