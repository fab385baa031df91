package app.retailstore.pickup

/**
 * A message from the server to show the shopper.
 */
data class ShowErrorMessage(val message: String)
