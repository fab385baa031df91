package app.listing.salepage

import io.reactivex.functions.Consumer

/**
 * Error handler for the promotion (0) and category tag (1) requests; only reads the error message.
 */
internal class ErrorLogConsumer(val level: Int) : Consumer<Throwable> {
    companion object {
        @JvmField val promotionErrorLogger = ErrorLogConsumer(0)
        @JvmField val nununiErrorLogger = ErrorLogConsumer(1)
    }

    /**
     * The message is only read and thrown away; any other level does nothing.
     */
    override fun accept(throwable: Throwable) {
        when (level) {
            1 -> {
                throwable.message
            }
            0 -> {
                throwable.message
            }
        }
    }
}
