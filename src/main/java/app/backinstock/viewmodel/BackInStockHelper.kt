package app.backinstock.viewmodel

import app.MemberPrefs

/**
 * Wraps a MemberPrefs instance created when the helper is constructed.
 */
class BackInStockHelper() {
    val manager = MemberPrefs()
}
