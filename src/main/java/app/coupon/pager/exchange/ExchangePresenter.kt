/*
 * Marker interface with no members, used as the presenter type of ExchangeView.
 */
package app.coupon.pager.exchange

interface ExchangePresenter
