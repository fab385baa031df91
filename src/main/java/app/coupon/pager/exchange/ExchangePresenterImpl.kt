/*
 * Holds the view, disposable helper, coupon repo and category as public fields.
 * ExchangeSettingsObserver reads the view and the category.
 */
package app.coupon.pager.exchange

import app.coupon.CouponCategory
import app.coupon.verify.CouponRepo
import app.navi.rx.CompositeDisposableHelper

class ExchangePresenterImpl(
    val mView: ExchangeView,
    val mCompositeDisposableHelper: CompositeDisposableHelper,
    val repo: CouponRepo,
    val type: CouponCategory
) : ExchangePresenter
