/*
 * Event payload with the announcement code and message that PopupQueue posts for an Announcement.
 */
package app

data class ShowAnnouncement(
    val code: Int,
    val message: String
)
