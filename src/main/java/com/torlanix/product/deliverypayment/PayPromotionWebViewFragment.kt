package com.torlanix.product.deliverypayment

import com.torlanix.web.WebViewWithControlsFragment

/**
 * The web page of a payment promotion, opened from the product page's delivery and payment
 * information or from the shopping cart; its address and origin come in the arguments.
 */
class PayPromotionWebViewFragment : WebViewWithControlsFragment()
