/*
 * Event payload holding the message that PopupQueue posts for a ForceLogout popup.
 */
package app

data class ShowForceLogout(
    val message: String
)
