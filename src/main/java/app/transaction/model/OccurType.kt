/*
 * The kind of a point record; TransactionClickListener opens a detail page only for Transaction.
 */
package app.transaction.model

/**
 * Why points were given or taken; the names are the server's values. TransactionNoDetail is an
 * order whose details cannot be opened.
 */
enum class OccurType {
    Transaction,
    TransactionNoDetail,
    CustomerService,
    SystemSchedule,
    ECouponExchange,
    Promotion,
    OthersTransaction
}
