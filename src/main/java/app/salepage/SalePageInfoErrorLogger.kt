/*
 * A Consumer that builds a message naming the querySalePageInfo call and the error.
 */
package app.salepage

import io.reactivex.functions.Consumer

object SalePageInfoErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val msg = "bff/querySalePageInfo error: $error"
    }
}
