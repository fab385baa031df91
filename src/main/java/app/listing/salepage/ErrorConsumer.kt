/*
 * RxJava error callback that swallows each throwable without rethrowing; one shared instance is
 * kept.
 */
package app.listing.salepage

import io.reactivex.functions.Consumer

class ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.message
    }

    companion object {
        val instance = ErrorConsumer()
    }
}
