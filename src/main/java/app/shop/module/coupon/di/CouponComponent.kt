/*
 * Hand-built wiring for the coupon product page: the builder collects the arguments, build fixes
 * them in a component, and inject assigns a new presenter, adapter and coupon manager to the
 * fragment on every call.
 */
package app.shop.module.coupon.di

import app.core.base.rx.CompositeDisposableHelper
import app.coupon.verify.ExchangeWay
import app.shop.module.coupon.ui.product.CouponProductPresenter
import com.torlanix.module.coupon.ui.product.CouponProductFragment
import coupon.product.list.CouponProductAdapter

/**
 * Builds the coupon screens' parts. The coupon product page takes its coupon, slave id, source
 * and disposables through [couponProductComponentBuilder], then gets its presenter, list adapter
 * and coupon manager by inject.
 */
class CouponComponent {

    fun couponProductComponentBuilder(): CouponProductComponent.Builder = CouponProductComponent.Builder()

    class CouponProductComponent private constructor(
        private val disposableHelper: CompositeDisposableHelper,
        private val couponId: Long,
        private val slaveId: Long,
        private val fromSource: String
    ) {
        fun inject(fragment: CouponProductFragment) {
            // The presenter and adapter get the same source, and the presenter adds its requests
            // to the given helper.
            fragment.presenter = CouponProductPresenter(couponId, slaveId, fromSource, disposableHelper)
            fragment.adapter = CouponProductAdapter(fromSource)
            fragment.couponManager = ExchangeWay()
        }

        class Builder {
            private var disposableHelper: CompositeDisposableHelper? = null
            private var couponId = 0L
            private var slaveId = 0L
            /**
             * Unset values keep these defaults: both ids 0 and the source arg_from_other.
             */
            private var fromSource = "arg_from_other"

            fun compositeDisposableHelper(helper: CompositeDisposableHelper) = apply { disposableHelper = helper }
            fun couponId(id: Long) = apply { couponId = id }
            fun slaveId(id: Long) = apply { slaveId = id }
            fun fromSource(source: String) = apply { fromSource = source }

            /**
             * checkNotNull throws IllegalStateException when no disposable helper was given; the
             * ids and source are optional.
             */
            fun build(): CouponProductComponent =
                CouponProductComponent(checkNotNull(disposableHelper), couponId, slaveId, fromSource)
        }
    }
}
