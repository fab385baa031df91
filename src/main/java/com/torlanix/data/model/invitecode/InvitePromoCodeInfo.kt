/*
 * Carries an invite promo code string, its share description and a nested InvitePromotion, each
 * nullable when parsed by Gson.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

data class InvitePromoCodeInfo(
    @SerializedName("InvitePromoCode")
    val invitePromoCode: String?,
    @SerializedName("ShareDescription")
    val shareDescription: String?,
    @SerializedName("Promotion")
    val invitePromotion: InvitePromotion?,
)
