/*
 * Holds one bank promotion image: its path, an optional link, and the start and end times of its
 * display window.
 */
package com.torlanix.data.model.shoppingcart.v4

import com.torlanix.data.model.gson.TorlanixDate

data class BankPromotionImageDetail(
    val ImagePath: String,
    val DisplayStartDateTime: TorlanixDate,
    val DisplayEndDateTime: TorlanixDate,
    val LinkUrl: String?
)
