/*
 * Both tests take times in milliseconds, the unit of DAY.
 */
package com.torlanix.data.model.promotion.helper

import java.util.concurrent.TimeUnit

/**
 * Time tests for the tags of promotion lists ("ending soon", "new").
 */
object PromotionDiscountUtils {
    /**
     * 86,400,000 ms. For example, now 0 and endTime 86,399,999 gives true, while 86,400,000 gives
     * false.
     */
    private val DAY = TimeUnit.HOURS.toMillis(24)

    /** True when the promotion has not ended yet and ends within the next 24 hours. */
    @JvmStatic
    fun isEndTimeLessThan24hours(now: Long, endTime: Long): Boolean = endTime > now && endTime - now < DAY

    /** True when the promotion has started and started less than 24 hours ago. */
    @JvmStatic
    fun isStartTimeLessThan24hours(now: Long, startTime: Long): Boolean = startTime <= now && now - startTime < DAY
}
