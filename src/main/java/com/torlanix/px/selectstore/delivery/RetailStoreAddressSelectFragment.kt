/*
 * Runs a delivery-address screen where the user types an address, picks a suggestion or a saved
 * address book entry, or uses device location to choose a retail store. onCreateView binds the
 * views and attaches text, focus and key listeners that feed the autofill view model.
 * onViewCreated sets up the bottom sheet and either restores the saved delivery address or starts
 * the location lookup. onActivityCreated subscribes to LiveData on the view models for the
 * lifetime of the view. The layout switches between an address-list state and an empty state, and
 * both states read addressText, which the listeners keep current. Location moves from a permission
 * check, to a settings check, to polling, and onStop halts it.
 */
package com.torlanix.px.selectstore.delivery

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.torlanix.base.helper.NyLocationManagerV2
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.base.views.appcompat.ClearableEditText
import com.torlanix.base.views.custom.IconTextView
import com.torlanix.base.views.custom.NyBottomSheetDialog
import com.torlanix.px.selectstore.SelectRetailStoreActivity
import com.torlanix.px.selectstore.model.RetailStoreWrapper
import com.torlanix.web.AddressBooksWebViewFragment
import app.common.android.os.createStringBundle
import app.util4.hideSoftKeyboard
import app.base.android.ext.isLoggedIn
import app.permission.core.CmsViewRefreshCallbackAdapter
import com.tbruyelle.rxpermissions2.Permission
import com.torlanix.TorlaNixApp as MainApplication
import app.shop.R
import app.config.AppConfig
import app.preferences.RetailStorePrefs
import app.util.PermissionHelper
import app.util2.ShoppingCartCheckoutView
import app.navigation.route.NavigationRoutes
import app.ui.theme.setSnackbarStyle
import app.ui.theme.dpToPx
import app.ui.theme.notifyObserver
import app.px.selectstore.LocationListenerAdapter
import app.px.selectstore.RetailStoreLocationViewModel
import app.retailstore.pickup.AddressBooksAdapter
import app.retailstore.pickup.AutoFillAdapter
import app.shop.px.selectstore.delivery.AutoFillRequest
import app.shop.px.selectstore.delivery.BottomSheetContentView
import app.retailstore.pickup.CancelDialogListener
import app.retailstore.pickup.ConfirmAddressBookDialogListener
import app.retailstore.pickup.LaunchRequestClickListener
import app.retailstore.pickup.LocationSettingsFailureListener
import app.retailstore.pickup.LocationSettingsSuccessListener
import app.retailstore.pickup.MainViewModel
import app.retailstore.pickup.NoOpDialogListener
import app.retailstore.pickup.PickupStoreListViewModel
import app.core.retail.selectstore.pickup.DeliveryAddressViewModel
import app.navigation.fragmentNavigator
import unnamed.RetailStoreAddressDialogListener

/**
 * All lateinit views are assigned in onCreateView, so any member that touches them must not run
 * before it.
 */
class RetailStoreAddressSelectFragment : ActionBarFragment(), ShoppingCartCheckoutView {

    companion object {
        /**
         * Holds a string resource id, not the text, so callers must resolve it with getString.
         */
        val deliveryTabTitle = R.string.select_retail_store_tab_delivery
    }

    /**
     * When true, the next permission denial shows one indefinite snackbar and resets this to
     * false, so repeated denials show it at most once for each time it is set.
     */
    var isPermissionSnackbarPending = false

    lateinit var rootView: View
    internal lateinit var addressEditText: EditText
    lateinit var blurView: View
    lateinit var autoFillRecyclerView: RecyclerView

    lateinit var description: ConstraintLayout
    lateinit var emptyView: Group
    internal lateinit var bottomSheetDialog: NyBottomSheetDialog
    lateinit var progressBar: ProgressBar
    lateinit var addAddressBook: TextView
    lateinit var addressBooksRecyclerView: RecyclerView
    lateinit var gpsBtn: IconTextView
    lateinit var locationLoadingBar: ProgressBar

    /**
     * Keeps the last permission snackbar so that onDestroy can dismiss it, because
     * LENGTH_INDEFINITE snackbars never close on their own.
     */
    var snackbar: Snackbar? = null

    /**
     * Mirrors the address field's focus and is written last by the focus listener; onBackPressed
     * uses it to decide whether back was consumed.
     */
    var hasEditFocus = false
    /**
     * Latest text of the address field, set on every change; an empty value restores the
     * address-list state and clears suggestions.
     */
    var addressText = ""

    /**
     * Each view model is created lazily by createViewModelLazy on first access, so none exists
     * until a lifecycle method or listener reads it.
     */
    val autoFillViewModel: PickupStoreListViewModel by createViewModelLazy(PickupStoreListViewModel::class, ViewModelStoreProvider(0, this), ViewModelFactoryProvider(2, this))
    val deliveryViewModel: DeliveryAddressViewModel by createViewModelLazy(DeliveryAddressViewModel::class, ViewModelStoreProvider(1, this), ViewModelFactoryProvider(0, this))
    val mainViewModel: MainViewModel by createViewModelLazy(MainViewModel::class, ViewModelStoreProvider(2, this), ViewModelFactoryProvider(3, this))
    internal val locationViewModel: RetailStoreLocationViewModel by createViewModelLazy(RetailStoreLocationViewModel::class, ViewModelStoreProvider(3, this), ViewModelFactoryProvider(1, this))
    /**
     * Lazy, so one helper is built and shared by the location manager set in onCreateView and by
     * the permissions observer.
     */
    val permissionHelper by lazy { PermissionHelper(CmsViewRefreshCallbackAdapter(this)) }

    /**
     * Offers edit and remove for one address book entry, and both listeners carry addressBookId.
     * Cancel and an outside tap dismiss the dialog with no action.
     */
    internal fun showAddressBookOptionsDialog(addressBookId: Long) {
        AlertDialog.Builder(context)
            .setTitle(resources.getString(R.string.sidebar_location_book))
            .setMessage(resources.getString(R.string.retail_store_delivery_address_book_popup_message))
            .setNeutralButton(resources.getString(R.string.cancel), NoOpDialogListener)
            .setNegativeButton(resources.getString(R.string.retail_store_delivery_address_book_popup_edit), RetailStoreAddressDialogListener(0, addressBookId, this))
            .setPositiveButton(resources.getString(R.string.retail_store_delivery_address_book_popup_remove), RetailStoreAddressDialogListener(1, addressBookId, this))
            .setCancelable(true)
            .show()
    }

    /**
     * OK hands control to ConfirmAddressBookDialogListener with this fragment; cancel and an
     * outside tap only dismiss.
     */
    internal fun showConfirmAddressDialog() {
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.retail_store_delivery_confirm_address_popup_title))
            .setMessage(getString(R.string.retail_store_delivery_confirm_address_popup_message))
            .setNegativeButton(getString(R.string.cancel), CancelDialogListener)
            .setPositiveButton(getString(R.string.ok), ConfirmAddressBookDialogListener(this))
            .setCancelable(true)
            .show()
    }

    /**
     * Returns true when back was consumed. If the sheet is neither collapsed nor hidden, it is
     * hidden first. Otherwise focus is cleared and back counts as consumed only if the field had
     * focus, so with a collapsed sheet and no focus the host handles back.
     */
    override fun onBackPressed(): Boolean {
        if (bottomSheetDialog.behavior.state != BottomSheetBehavior.STATE_COLLAPSED && bottomSheetDialog.behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetDialog.hide()
            return true
        } else {
            // read before clearFocus, which resets the flag through the focus listener
            val hadEditFocus = hasEditFocus
            addressEditText.clearFocus()
            return hadEditFocus
        }
    }

    /**
     * Opens the address book web page of the given type, adding addressBookId only when it is
     * non-null. Logged-out users get a login route with the same fragment name but null arguments,
     * so the type and id are not passed.
     */
    fun openAddressBookWebView(type: AddressBooksWebViewFragment.PageType, addressBookId: Long? = null) {
        val routeFactory = if (isLoggedIn()) {
            fragmentNavigator(AddressBooksWebViewFragment::class.java.name, createStringBundle("arg_page_type", type.value).apply {
                addressBookId?.let { putLong("arg_address_book_id", addressBookId) }
            })
        } else {
            NavigationRoutes.loginRouteWithArguments(AddressBooksWebViewFragment::class.java.name, null)
        }
        // Both branches yield a route that is navigated from the host activity.
        routeFactory.navigate(activity)
    }

    /**
     * Hides the description and the address book views and shows the empty group, then asks
     * deliveryViewModel to load stores for the current addressText.
     */
    internal fun showEmptyAddressState() {
        description.visibility = GONE
        addAddressBook.visibility = GONE
        addressBooksRecyclerView.visibility = GONE
        emptyView.visibility = VISIBLE
        deliveryViewModel.loadRetailStores(addressText)
    }

    /**
     * With permission, checks the device location settings asynchronously, and the result
     * listeners receive this fragment. Without permission, it posts a fine-location request to
     * permissionsRequest, but only when AppConfig allows it; otherwise nothing happens.
     */
    internal fun ensureLocationEnabled() {
        if (locationViewModel.hasLocationPermission()) {
            // A default LocationRequest only describes which settings are needed for the check.
            val locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(LocationRequest()).build()
            val settingsClient = LocationServices.getSettingsClient(requireContext())
            val task = settingsClient.checkLocationSettings(locationSettingsRequest)
            task.addOnSuccessListener(LocationSettingsSuccessListener(this))
            task.addOnFailureListener(LocationSettingsFailureListener(this))
        } else {
            if (AppConfig.shouldRequestLocationPermission()) {
                locationViewModel.permissionsRequest.postValue(arrayOf("android.permission.ACCESS_FINE_LOCATION"))
            }
        }
    }

    /**
     * Reverses showEmptyAddressState. The address book views become visible only for logged-in
     * users; for others they keep their current visibility. The bottom sheet is set to GONE.
     */
    private fun showAddressListState() {
        description.visibility = VISIBLE
        emptyView.visibility = GONE
        if (isLoggedIn()) {
            addAddressBook.visibility = VISIBLE
            addressBooksRecyclerView.visibility = VISIBLE
        }

        bottomSheetDialog.setVisibility(GONE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Branches on the ordinal of the return code: 0 and 3 advance the host activity, and only
        // if the context is a SelectRetailStoreActivity; 1, 2 and 4 show the empty state. A null
        // code or any other ordinal does nothing.
        mainViewModel.locationResult.observe(viewLifecycleOwner, Observer {
            val returnCode = it?.returnCode
            if (returnCode != null) {
                when (returnCode.ordinal) {
                    0, 3 -> (context as? SelectRetailStoreActivity)?.moveToNextStep()
                    1, 2, 4 -> showEmptyAddressState()
                }
            }
        })

        // This observer and those on snackbarEvent, permissions, location and loading are bound to
        // the view, not the fragment. They are removed when the view is destroyed.
        mainViewModel.navigationEvent.observe(viewLifecycleOwner, LiveDataObserver(3, this))
        deliveryViewModel.addressBookEvent.observe(viewLifecycleOwner, LiveDataObserver(4, this))
        deliveryViewModel.addressBookError.observe(viewLifecycleOwner, LiveDataObserver(5, this))

        mainViewModel.selectedStore.observe(viewLifecycleOwner, LiveDataObserver(6, this))

        mainViewModel.loadingEvent.observe(viewLifecycleOwner, LiveDataObserver(7, this))

        mainViewModel.refreshEvent.observe(viewLifecycleOwner, LiveDataObserver(8, this))
        mainViewModel.retryEvent.observe(viewLifecycleOwner, LiveDataObserver(9, this))

        mainViewModel.addressBooks.observe(viewLifecycleOwner, LiveDataObserver(10, this))

        mainViewModel.snackbarEvent.observe(viewLifecycleOwner, LiveDataObserver(11, this))

        // A non-null permission array is checked and requested through permissionHelper. A grant
        // continues into ensureLocationEnabled, and a denial shows the snackbar only when
        // isPermissionSnackbarPending is set.
        locationViewModel.permissions.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                permissionHelper.checkAndRequest(requireActivity(), object : PermissionHelper.PermissionListener {
                    override fun onRetryRequested(requestAgainInvokable: () -> Unit) {
                        // A retry requests again straight away, with no extra UI.
                        requestAgainInvokable()
                    }

                    override fun onPermissionsGranted() {
                        ensureLocationEnabled()
                    }

                    override fun onPermissionsDenied() {
                        if (isPermissionSnackbarPending) {
                            isPermissionSnackbarPending = false
                            // Indefinite, so it stays until the user taps OK, which runs
                            // LaunchRequestClickListener, or until onDestroy dismisses it.
                            val snackbar = Snackbar.make(rootView, R.string.location_permission_snackbar_allow_position_info, Snackbar.LENGTH_INDEFINITE)
                            snackbar.setAction(getString(R.string.ok), LaunchRequestClickListener(this@RetailStoreAddressSelectFragment))
                            setSnackbarStyle(snackbar)
                            snackbar.show()
                            this@RetailStoreAddressSelectFragment.snackbar = snackbar
                        }
                    }

                    override fun onPermissionResult(permission: Permission) {
                    }

                    override fun onRationaleRequired(requestAgainInvokable: () -> Unit) {
                    }
                }, *it)
            }
        })

        locationViewModel.location.observe(viewLifecycleOwner, LiveDataObserver(0, this))
        locationViewModel.loading.observe(viewLifecycleOwner, LiveDataObserver(1, this))

        locationViewModel.storeListHolder.observe(viewLifecycleOwner, LiveDataObserver(2, this))
    }

    /**
     * Handles only request code 1001 with RESULT_OK. Polling starts only when the returned
     * settings say location is usable and the permission is still held; a null intent or unusable
     * location does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            data?.let {
                val locationSettingsStates = LocationSettingsStates.fromIntent(data)
                if (locationSettingsStates?.isLocationUsable == true) {

                    if (locationViewModel.hasLocationPermission()) {
                        locationViewModel.startLocationPolling()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden when the window first appears, even though the screen
        // opens on an address field.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Called because onCreateView sets setHasOptionsMenu(true); besides the title, it shows the
     * host activity's back button and refreshes its toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        setActionBarTitle(getString(R.string.actionbar_title_select_retail_store_hour_delivery))
        (context as? SelectRetailStoreActivity)?.apply {
            setBackButtonVisible(true)
            refreshToolbar()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.retail_store_address_select_fragment, container, false)
        if (view is ViewGroup) {
            // Keeps the root layout transition from also animating the parent hierarchy.
            view.layoutTransition.setAnimateParentHierarchy(false)
        }
        rootView = view
        addressEditText = rootView.findViewById<ClearableEditText>(R.id.retail_store_address_select_fragment_edittext)
        blurView = rootView.findViewById(R.id.retail_store_address_select_fragment_blur)
        autoFillRecyclerView = rootView.findViewById(R.id.retail_store_address_select_fragment_suggest)
        description = rootView.findViewById(R.id.retail_store_delivery_description_layout)
        emptyView = rootView.findViewById(R.id.retail_store_delivery_empty_group)
        bottomSheetDialog = rootView.findViewById(R.id.retail_store_address_bottom_sheet_dialog)
        progressBar = rootView.findViewById(R.id.retail_store_address_progressbar)
        addAddressBook = rootView.findViewById(R.id.retail_store_delivery_add_address_book)
        addressBooksRecyclerView = rootView.findViewById(R.id.retail_store_delivery_address_books)
        gpsBtn = rootView.findViewById(R.id.retail_store_address_select_gps_btn)
        locationLoadingBar = rootView.findViewById(R.id.retail_store_address_location_loading)
        // A key-down Enter hides the keyboard and, if the field has text, re-notifies
        // snackbarEvent observers. It returns false so the edit text still processes the key
        // itself.
        addressEditText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    context?.hideSoftKeyboard(rootView)
                    if (addressEditText.text.toString().isNotEmpty()) {
                        mainViewModel.snackbarEvent.notifyObserver()
                    }
                }
                return false
            }
        })
        // Gaining focus shows the blur overlay and the suggestion list and hides the sheet; losing
        // focus hides both and clears suggestions. hasEditFocus is updated last, and onBackPressed
        // reads it.
        addressEditText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                (v as EditText).setText(addressEditText.editableText)
                blurView.visibility = if (hasFocus) VISIBLE else GONE
                autoFillRecyclerView.visibility = if (hasFocus) VISIBLE else GONE
                if (hasFocus) {
                    bottomSheetDialog.hide()
                } else {
                    autoFillViewModel.resultLiveData.value = emptyList()
                }
                hasEditFocus = hasFocus
            }
        }
        // Stores the text on each change. Empty text restores the list state and clears
        // suggestions; otherwise the list becomes exactly one AutoFillRequest, for example typing
        // "Ma" yields [AutoFillRequest("Ma")].
        addressEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                addressText = s?.toString() ?: ""
                if (addressText.isEmpty())
                    showAddressListState()
                autoFillViewModel.resultLiveData.value = when {
                    addressText.isEmpty() -> emptyList()
                    else -> listOf(AutoFillRequest(addressText))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        addAddressBook.setOnClickListener(ClickListener(0, this))
        gpsBtn.setOnClickListener(ClickListener(1, this))
        addressBooksRecyclerView.adapter = AddressBooksAdapter(viewLifecycleOwner, mainViewModel)
        addressBooksRecyclerView.layoutManager = LinearLayoutManager(context)
        // Turns off item animations, so suggestion updates swap rows without animating.
        autoFillRecyclerView.itemAnimator = null
        autoFillRecyclerView.adapter = AutoFillAdapter(viewLifecycleOwner, autoFillViewModel, mainViewModel)
        autoFillRecyclerView.layoutManager = LinearLayoutManager(this.context)
        emptyView.clearAnimation()
        // Converts an elevation of 2 dp to pixels using the display metrics.
        bottomSheetDialog.elevation = 2.0f.dpToPx(resources.displayMetrics).toFloat()
        // The location manager is attached here, so onStop calling stopLocationUpdates depends on
        // onCreateView having run first.
        locationViewModel.locationManager = NyLocationManagerV2(permissionHelper, LocationListenerAdapter(locationViewModel), null)
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any permission snackbar still on screen.
        snackbar?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets to the address-list state and, for logged-in users, reloads the
        // address books.
        showAddressListState()
        if (isLoggedIn()) mainViewModel.getAddressBooks(true)
    }

    override fun onStop() {
        super.onStop()
        // Polling, updates and the loading flag all stop whenever the fragment stops. A later
        // lookup must restart through ensureLocationEnabled or onActivityResult.
        locationViewModel.cancelPolling()
        locationViewModel.locationManager.stopLocationUpdates()
        locationViewModel.setLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val peekHeight = 86
        // The sheet peeks at 86 and cannot be hidden by dragging, since setHideable is false.
        bottomSheetDialog.setPeekHeight(peekHeight)
        bottomSheetDialog.setHideable(false)
        bottomSheetDialog.setContainerBackground(R.drawable.bg_retail_store_delivery_bottom_sheet_shadow)
        val dialogFullHeight = view.measuredHeight * 0
        if (dialogFullHeight > 0) {
            bottomSheetDialog.setHeight(dialogFullHeight)
        }
        bottomSheetDialog.setContentView(BottomSheetContentView(dialogFullHeight, viewLifecycleOwner, deliveryViewModel, view.context))
        addAddressBook.visibility = if (isLoggedIn()) VISIBLE else GONE
        // Shows the empty state when both address text and loaded retail stores are present.
        if (addressText.isNotEmpty() && (deliveryViewModel.retailStores.value as Collection<RetailStoreWrapper>).isNotEmpty()) {
            showEmptyAddressState()
        }
        // A saved address fills the field, which fires the text watcher and suggestion request.
        // With no saved address, polling is flagged and the permission and settings checks begin.
        val prevDeliveryAddress = RetailStorePrefs.getInstance(MainApplication.getAppContext()).deliveryAddress
        if (prevDeliveryAddress.isNotEmpty()) {
            addressEditText.setText(prevDeliveryAddress)
        } else {
            locationViewModel.shouldStartPolling = true
            ensureLocationEnabled()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
