/*
 * Holds the link-enable flag that BalancePointCombiner writes and the transaction mapping reads.
 * It also converts API transaction entries into TransactionInfoWrapper items.
 */
package app.transaction.model

import com.torlanix.data.model.brivanor.TransactionInfo

public class LoyaltyPointRepository(
        val service: LoyaltyPointApiService
) {
    companion object {
        /**
         * Maps each entry one to one and keeps the order. Each occurType string is compared with
         * the toString of OccurType values, and any string that matches none of them becomes
         * OthersTransaction.
         */
        fun mapTransactionList(
                repository: LoyaltyPointRepository,
                transactionInfoList: List<TransactionInfo>
        ): List<TransactionInfoWrapper> {
            return transactionInfoList.map {
                TransactionInfoWrapper(
                        it.code,
                        it.date,
                        it.points,
                        when (it.occurType) {
                            OccurType.Transaction.toString() -> {
                                // A Transaction entry keeps its detail only when the flag is
                                // exactly true. Null or false yields TransactionNoDetail.
                                if (repository.isTransactionLinkEnable == true)
                                    OccurType.Transaction
                                else OccurType.TransactionNoDetail
                            }
                            OccurType.CustomerService.toString() -> OccurType.CustomerService
                            OccurType.SystemSchedule.toString() -> OccurType.SystemSchedule
                            OccurType.ECouponExchange.toString() -> OccurType.ECouponExchange
                            OccurType.Promotion.toString() -> OccurType.Promotion
                            else -> OccurType.OthersTransaction
                        },
                        it.displayForOccurType,
                        it.displayForOrderId,
                        it.description,
                        it.displayForOccurInfo
                )
            }
        }
    }
    /**
     * Null until BalancePointCombiner sets it. It is overwritten on every combined load.
     */
    var isTransactionLinkEnable: Boolean? = null
}
