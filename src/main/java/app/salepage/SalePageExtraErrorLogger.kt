/*
 * A Consumer that builds a message naming the querySalePageExtra call and the error.
 */
package app.salepage

import io.reactivex.functions.Consumer

object SalePageExtraErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val msg = "bff/querySalePageExtra error: $error"
    }
}
