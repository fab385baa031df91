package app.attribute.response

/**
 * A CMS image's size ("width", "height"): the same JSON object as MobileImageInfoResponse, read
 * under this name by the banner materials and blog items.
 */
typealias ImageInfoResponse = MobileImageInfoResponse
