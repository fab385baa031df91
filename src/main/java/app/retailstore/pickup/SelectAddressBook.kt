/*
 * Data class that wraps a single AddressBookWrapper and is compared by that value.
 */
package app.retailstore.pickup

import app.selectstore.repo.AddressBookWrapper

data class SelectAddressBook(val wrapper: AddressBookWrapper)
