/*
 * Dialog button handler that, when pressed, reads the fragment's address text at that moment and
 * passes it, with null, to the main view model's confirmAddressBook.
 */
package app.retailstore.pickup

import android.content.DialogInterface
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment

class ConfirmAddressBookDialogListener(val fragment: RetailStoreAddressSelectFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.mainViewModel.confirmAddressBook(fragment.addressEditText.text.toString(), null)
    }
}
