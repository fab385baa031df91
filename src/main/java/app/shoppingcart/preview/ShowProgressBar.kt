/*
 * Progress bar visibility request sent through the view model.
 */
package app.shoppingcart.preview

data class ShowProgressBar(
    val shouldShowProgressBar: Boolean,
)
