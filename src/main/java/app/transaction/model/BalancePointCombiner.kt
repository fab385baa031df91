/*
 * Merges the balance, transaction and link-enable responses into one LoyaltyPointBundle; the
 * presenter passes it to Flowable.combineLatest as the combiner. It first stores the link flag on
 * the shared repository. It then throws if the balance or transaction response failed. Only then
 * does it map the transaction list, and that mapping reads the stored flag.
 */
package app.transaction.model

import app.api.ApiReturnCode
import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import com.torlanix.data.model.brivanor.TransactionData
import com.torlanix.data.model.brivanor.TransactionInfo
import com.torlanix.data.model.brivanor.TransactionLinkEnableResult
import com.torlanix.data.model.brivanor.TransactionReturnCode
import com.torlanix.brivanor.v2.loyaltypoint.ApiErrorException
import io.reactivex.functions.Function3

internal class BalancePointCombiner(private val repository: LoyaltyPointRepository) :
    Function3<TotalBalancePointReturnCode,
            TransactionReturnCode, TransactionLinkEnableResult, LoyaltyPointBundle> {
    override fun apply(
        totalBalancePoint: TotalBalancePointReturnCode,
        transactionReturnCode: TransactionReturnCode,
        transactionLinkEnableResult: TransactionLinkEnableResult
    ): LoyaltyPointBundle {
        val transactionLinkEnableData = transactionLinkEnableResult.data
        // This is stored before the mapping below because mapTransactionList reads this flag. A
        // null flag there turns Transaction entries into TransactionNoDetail.
        repository.isTransactionLinkEnable = transactionLinkEnableData?.enableLink
        // Any return code other than API0001 throws. The combined Flowable then errors and the
        // presenter's onError runs instead of onSuccess.
        if (ApiReturnCode.API0001.toString().equals(totalBalancePoint.returnCode).not())
            throw ApiErrorException(totalBalancePoint.message)
        if (ApiReturnCode.API0001.toString().equals(transactionReturnCode.returnCode).not())
            throw ApiErrorException(transactionReturnCode.message)
        // A failed link-enable lookup falls back to enabling the transaction link
        if (ApiReturnCode.API0001.toString().equals(transactionLinkEnableResult.returnCode).not())
            repository.isTransactionLinkEnable = true
        val totalBalancePointData =
            totalBalancePoint.getData()
        val transactionData: TransactionData =
            transactionReturnCode.getData()
        val transactionInfoList: List<TransactionInfo> =
            transactionData.getTransactionList()
        val transactions: List<TransactionInfoWrapper> =
            LoyaltyPointRepository.mapTransactionList(
                repository,
                transactionInfoList
            )
        // This is taken from the transaction response's total count, not from the size of the
        // mapped list.
        val transactionCount: Int =
            transactionReturnCode.getData().getTotalCount()
        return LoyaltyPointBundle(
            totalBalancePointData,
            transactions,
            transactionCount
        )
    }

}
