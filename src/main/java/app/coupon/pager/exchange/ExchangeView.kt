/*
 * Extends BaseView over ExchangePresenter and adds show and hide, which ExchangeSettingsObserver
 * calls.
 */
package app.coupon.pager.exchange

import app.coupon.BaseView

interface ExchangeView : BaseView<ExchangePresenter> {

    fun show()
    fun hide()

}
