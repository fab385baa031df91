/*
 * Immutable record of one transaction's fields, with equals, hashCode and copy generated by the
 * data class.
 */
package app.transaction.model

import com.torlanix.data.model.gson.TorlanixDate
import java.math.BigDecimal

data class TransactionInfoWrapper(val code: String?, val date: TorlanixDate, val points: BigDecimal, val occurType: OccurType, val displayForOccurType: String?, val displayForOrderId: String?, val description: String?, val displayForOccurInfo: String?)
