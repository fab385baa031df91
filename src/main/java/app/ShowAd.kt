/*
 * Event payload holding the popup ad wrapper that PopupQueue posts for an Ad popup.
 */
package app

import com.torlanix.popupad.PopupAdWrapper

data class ShowAd(
    val popupAdWrapper: PopupAdWrapper
)
