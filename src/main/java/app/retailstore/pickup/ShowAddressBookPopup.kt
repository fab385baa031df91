/*
 * Data class holding one address book id and compared by that id.
 */
package app.retailstore.pickup

data class ShowAddressBookPopup(val id: Long)
