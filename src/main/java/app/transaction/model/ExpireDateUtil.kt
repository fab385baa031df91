package app.transaction.model

import com.torlanix.data.model.gson.TorlanixDate

internal object ExpireDateUtil {
    // Timestamps at or past this far-future value (year 9999) mean the points never expire
    @JvmStatic
    fun isPermanent(expireDate: TorlanixDate?): Boolean {
        if (expireDate != null) {
            try {
                // The threshold is compared as a Double, so a time that is unparsable as a number
                // returns false instead of throwing.
                if (expireDate.time.toDouble() >= 2.534021856E14) {
                    return true
                }
            } catch (e: NumberFormatException) {
                return false
            }
        }
        // A null date is never treated as permanent.
        return false
    }
}
