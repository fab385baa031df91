/*
 * A Consumer that builds a message naming the querySalePageIxroRix call and the error, then
 * returns.
 */
package app.salepage

import io.reactivex.functions.Consumer

object IxroRixErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val msg = "bff/querySalePageIxroRix error " + error
        return
    }
}
