package app.salepage.filter

/**
 * Filter state returned by [SalePageFilterCallback.getFilterState].
 */
interface SalePageFilterState
