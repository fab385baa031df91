package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra

import android.content.Context

/**
 * The plain buy-extra row: its sale pages can always be added.
 */
class BuyExtraController(context: Context) : AbsBuyExtraController(context)
