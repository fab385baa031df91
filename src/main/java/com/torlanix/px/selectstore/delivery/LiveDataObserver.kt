/*
 * Acts as a LiveData observer for RetailStoreAddressSelectFragment, where the branch given at
 * construction picks which update is handled and what type the changed value is cast to. Branch 0
 * turns a location fix into a street address on the fragment's view lifecycle scope, after
 * stopping location updates and polling. Branches 1 to 11 map loading flags, progress, bottom
 * sheet state, address book lists and one-off events onto views, toasts and dialogs. Any other
 * branch throws NullPointerException. Most branches read the fragment's views, so the observer
 * must only receive values while those views exist.
 */
package com.torlanix.px.selectstore.delivery

import android.location.Geocoder
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torlanix.shop.s039996.R
import app.retailstore.pickup.SelectAddressBook
import app.retailstore.pickup.ShowAddressBookPopup
import app.retailstore.pickup.ShowErrorMessage
import app.core.px.selectstore.pickup.ShowProgress
import app.core.px.selectstore.state.ToggleBottomSheet
import app.util.NyLocation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveDataObserver<T>(private val branch: Int, private val target: Any) : Observer<T> {
    override fun onChanged(it: T?) {
                when (branch) {
            0 -> {
                (it as NyLocation?)?.let {
                    // A null location is ignored. For a real fix, updates stop, loading clears and
                    // polling is cancelled before the lookup starts.
                    val viewModel = (target as RetailStoreAddressSelectFragment).locationViewModel
                    viewModel.locationManager.stopLocationUpdates()
                    viewModel.setLoading(false)
                    target.locationViewModel.cancelPolling()
                    // Without a geocoder backend nothing further happens, so the address field and
                    // the store list stay as they were.
                    if (Geocoder.isPresent()) {
                        // The context is read here, while the view exists, and is then used inside
                        // the coroutine.
                        val context = target.rootView.context
                        // The view's scope cancels the lookup when the view is destroyed.
                        target.viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            // The blocking lookup runs off the main thread; only the best match is
                            // requested.
                            val addresses = withContext(Dispatchers.IO) { Geocoder(context).getFromLocation(it.latitude, it.longitude, 1) }
                            // When there is no match, the store list is cleared and the address
                            // field is left unchanged.
                            if (addresses.isNullOrEmpty()) {
                                target.locationViewModel.clearStoreList()
                                return@launch
                            }
                            // Keep only the street part of the address line
                            val countryAddress = addresses[0].getAddressLine(0)
                                ?.replace(addresses[0].postalCode ?: "", "")
                                ?.replace(addresses[0].countryName ?: "", "")
                            // Removing the postal code and country name can leave separators
                            // behind. For example, "Main St 1, 12345 Land" becomes "Main St 1,  ".
                            // Only a null or empty result clears the store list, so text that is
                            // only whitespace is still set.
                            if (!countryAddress.isNullOrEmpty()) {
                                target.addressEditText.setText(countryAddress)
                            } else {
                                target.locationViewModel.clearStoreList()
                            }
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so that the coroutine ends with the view's
                            // scope rather than being treated as a failed lookup.
                            throw e
                        } catch (e: Exception) {
                            // Any other failure, such as an I/O error from the geocoder, clears
                            // the store list, just as when there is no match.
                            target.locationViewModel.clearStoreList()
                        }
                        }
                    }
                }
            }
            // The loading flag swaps the loading bar and the GPS button, so exactly one of them is
            // visible.
            1 -> {
                (target as RetailStoreAddressSelectFragment).locationLoadingBar.visibility = if (it as Boolean) View.VISIBLE else View.GONE
                target.gpsBtn.visibility = if (it) View.GONE else View.VISIBLE
            }
            // The changed value is ignored, and every emission shows the location-failed toast.
            2 -> {
                Toast.makeText((target as RetailStoreAddressSelectFragment).rootView.context, target.getString(R.string.retail_store_delivery_request_location_failed), Toast.LENGTH_SHORT).show()
            }
            3 -> {
                (it as ShowProgress).let {
                    (target as RetailStoreAddressSelectFragment).progressBar.visibility = if (it.visible) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                (it as ToggleBottomSheet).let {
                    // A visible toggle expands the sheet. Otherwise the sheet is kept visible but
                    // collapsed, whereas branch 5 hides it entirely.
                    if (it.visible) {
                        (target as RetailStoreAddressSelectFragment).bottomSheetDialog.expand()
                    } else {
                        (target as RetailStoreAddressSelectFragment).bottomSheetDialog.let {
                            it.visibility = View.VISIBLE
                            it.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                }
            }
            5 -> {
                (target as RetailStoreAddressSelectFragment).bottomSheetDialog.visibility = View.GONE
            }
            6 -> {
                (target as RetailStoreAddressSelectFragment).addressBooksRecyclerView.visibility = if ((it as List<*>).isEmpty()) View.GONE else View.VISIBLE
            }
            // The chosen entry fills the address field and is passed with its id to the main view
            // model, so both hold the same address.
            7 -> {
                (it as SelectAddressBook).let {
                    (target as RetailStoreAddressSelectFragment).addressEditText.setText(it.wrapper.address)
                    target.mainViewModel.selectAddress(it.wrapper.address, it.wrapper.id)
                }
            }
            8 -> {
                (it as ShowAddressBookPopup).let {
                    (target as RetailStoreAddressSelectFragment).showAddressBookOptionsDialog(it.id)
                }
            }
            9 -> {
                (it as ShowErrorMessage).let {
                    // This uses the fragment's own context, which is nullable, rather than the
                    // root view's context used by branch 2.
                    Toast.makeText((target as RetailStoreAddressSelectFragment).context, it.message, Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                // As in branch 2, the value is ignored, and each emission shows the remove-success
                // toast.
                Toast.makeText((target as RetailStoreAddressSelectFragment).context, target.resources.getString(R.string.retail_store_delivery_address_book_remove_success), Toast.LENGTH_SHORT).show()
            }
            // Any emission opens the confirm-address dialog, whatever the value is.
            11 -> {
                (target as RetailStoreAddressSelectFragment).showConfirmAddressDialog()
            }
                    else -> throw NullPointerException()
                }
    }
}
