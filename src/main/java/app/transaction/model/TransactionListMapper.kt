/*
 * Converts a transaction response into TransactionInfoWrapper items. Any return code other than
 * API0001 throws ApiErrorException, so the subscriber's onError runs instead of onSuccess. Occur
 * types are mapped using the repository's current link flag, which is whatever the last combined
 * load stored.
 */
package app.transaction.model

import app.api.ApiReturnCode
import com.torlanix.data.model.brivanor.TransactionData
import com.torlanix.data.model.brivanor.TransactionInfo
import com.torlanix.data.model.brivanor.TransactionReturnCode
import com.torlanix.brivanor.v2.loyaltypoint.ApiErrorException
import io.reactivex.functions.Function

/**
 * Map transaction api into presentation
 */
internal class TransactionListMapper(private val repository: LoyaltyPointRepository) :
    Function<TransactionReturnCode, List<TransactionInfoWrapper>> {
    @Throws(Exception::class)
    override fun apply(code: TransactionReturnCode): List<TransactionInfoWrapper> {
        if (ApiReturnCode.API0001.toString().equals(code.returnCode).not()) {
            throw ApiErrorException(code.message)
        }
        val transactionData: TransactionData =
            code.getData()
        val transactionInfoList: List<TransactionInfo> = transactionData.getTransactionList()
        // The Transaction versus TransactionNoDetail choice depends on
        // repository.isTransactionLinkEnable at the moment this runs.
        val transactions = LoyaltyPointRepository.mapTransactionList(
            repository,
            transactionInfoList
        )
        return transactions
    }

}
