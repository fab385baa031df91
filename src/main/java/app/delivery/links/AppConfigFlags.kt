package app.delivery.links

import app.config.AppConfig

/**
 * Addresses of the shop web pages that the delivery choices link to.
 */
object AppConfigFlags {
    /**
     * The page that explains an overseas shipping type: its fees, and with showDetails the weight
     * table as well.
     */
    @JvmStatic
    fun getOverseaShippingUrl(versionCode: Any?, shippingTypeId: Int, showDetails: Boolean): String =
        "https://${AppConfig.webServer}/Shipping/Oversea?shopId=${AppConfig.shopId}" +
            "&shippingTypeId=$shippingTypeId&showDetail=$showDetails&v=$versionCode"
}
