package app.share

/**
 * The share button of the product page's toolbar.
 */
interface ProductShareProvider
