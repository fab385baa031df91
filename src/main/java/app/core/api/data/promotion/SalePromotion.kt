/*
 * A plain open holder whose fields are exposed to Java as fields through JvmField; Time only wraps
 * a millisecond count, and toMillis returns it unchanged.
 */
package app.core.api.data.promotion

/**
 * A shop promotion as a promotion banner shows it: id and name, the rule texts, and the period in
 * which it runs.
 */
open class SalePromotion(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val rules: List<String>,
    @JvmField val startTime: Time,
    @JvmField val endTime: Time
) {
    /** A point in time, kept as epoch milliseconds. */
    class Time(private val millis: Long) {
        fun toMillis(): Long = millis
    }
}
