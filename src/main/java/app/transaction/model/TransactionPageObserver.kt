/*
 * Appends a mapped list of transactions to the view using the presenter's stored total count. Any
 * error shows the generic loyalty point error message instead.
 */
package app.transaction.model

import com.torlanix.shop.s039996.R
import io.reactivex.observers.DisposableSingleObserver

internal class TransactionPageObserver(private val presenter: LoyaltyPointPresenter) :
    DisposableSingleObserver<List<TransactionInfoWrapper>>() {
    override fun onSuccess(transactions: List<TransactionInfoWrapper>) {
        (presenter.view as LoyaltyPointViewImpl).addTransactionItemsAll(transactions, presenter.transactionTotalCount)
    }

    override fun onError(throwable: Throwable) {
        (presenter.view as LoyaltyPointViewImpl).showErrorMessage(R.string.member_loyalty_point_dialog_error)
    }
}
