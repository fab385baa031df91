/*
 * A Consumer that builds a message naming the querySalePageRealtimeInfo call followed by the
 * error.
 */
package app.salepage

import io.reactivex.functions.Consumer

object SalePageRealtimeErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val msg = "bff/querySalePageRealtimeInfo error$error"
    }
}
