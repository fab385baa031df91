/*
 * Event carrying the id of an address book that was removed.
 */
package app.retailstore.pickup

data class RemoveAddressBookSuccess(val id: Long)
