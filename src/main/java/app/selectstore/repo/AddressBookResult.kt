package app.selectstore.repo

/**
 * Outcome of an address book change; empty when the server sent no reply.
 */
data class AddressBookResult(
    val returnCode: String = "",
    val message: String = ""
)
