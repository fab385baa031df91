/*
 * An RxJava Consumer that receives errors from the back-in-stock query.
 */
package app.salepage

import io.reactivex.functions.Consumer

internal object BackInStockErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val message = "bff/queryBackInStock error: $t"
    }
}
