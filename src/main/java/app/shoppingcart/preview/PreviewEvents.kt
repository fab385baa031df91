/*
 * Marker event types carried by the preview view model's single-event streams.
 */
package app.shoppingcart.preview

class EmptyPreviewEvent

class PreviewTypeSelectedEvent

class RetailStoreEvent
