package app.selectstore.repo

/**
 * One entry of the member's address book.
 */
data class AddressBookWrapper(
    val id: Long,
    val name: String,
    val address: String,
    val note: String
)
