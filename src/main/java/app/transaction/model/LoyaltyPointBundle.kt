package app.transaction.model

import com.torlanix.data.model.brivanor.TotalBalancePointData

/**
 * The member's points page in one piece: the point balance, the first page of transactions and
 * how many transactions there are in all.
 */
data class LoyaltyPointBundle(
    val totalBalancePointData: TotalBalancePointData,
    val transactionList: List<TransactionInfoWrapper>,
    val transactionCount: Int
)
