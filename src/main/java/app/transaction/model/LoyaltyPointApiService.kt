package app.transaction.model

/**
 * The source of the member's point data that the points repository is built with.
 */
interface LoyaltyPointApiService
