/*
 * Shows the shopping cart's coupon selection screen, with a coupon list, a key-in field for typing
 * a coupon code and a confirm button. onAttach builds a repository from the host context and the
 * cart component and wraps it in the view model. Every later lifecycle callback therefore relies
 * on viewModel already being set. onViewCreated connects the view model's live data to observer
 * classes that drive the list, empty state, progress bar, messages, dialogs, navigation and back
 * handling, and it starts the first fetch. onResume refetches only when the cart's last
 * interaction was a cart fetch, and it logs the screen view every time.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.couponselector

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.nav.args.AppRoutes
import app.core.base.data.cart.IShoppingCartDataManager
import app.shoppingcart.callback.ShoppingCartController
import app.shoppingcart.module.R
import app.shoppingcart.module.ShoppingCartModule
import i.a.a.a.session.DependencyHolder
import app.tracking.AnalyticsTracker
import app.ui.theme.CmsColor
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.views.ProgressBarView
import coupon.selector.viewmodel.ClearIconWatcher
import coupon.selector.viewmodel.ConfirmCouponClickListener as ConfirmClickListener
import coupon.selector.viewmodel.ConfirmDialogObserver
import coupon.selector.viewmodel.EmptyStateObserver as CouponListObserver
import coupon.selector.viewmodel.CouponSelectorCallback
import coupon.selector.viewmodel.CouponSelectorRepository
import coupon.selector.viewmodel.CouponSelectorViewModel
import coupon.selector.viewmodel.DialogObserver
import coupon.selector.viewmodel.BackPressObserver
import coupon.selector.viewmodel.FetchRetryAction
import coupon.selector.viewmodel.ImeDoneListener
import coupon.selector.viewmodel.MessageObserver
import coupon.selector.viewmodel.ProgressVisibilityObserver
import coupon.selector.viewmodel.KeyInDialogObserver as ResetEditTextObserver
import coupon.selector.viewmodel.ToastMessageObserver as SuccessMessageObserver
import coupon.selector.viewmodel.NavigationEvent
import coupon.selector.viewmodel.SuccessMessage
import coupon.selector.viewmodel.adapter.CouponAdapter
import coupon.selector.viewmodel.adapter.CouponItemDecoration
import coupon.selector.viewmodel.adapter.CouponWrapperObserver
import unnamed.CouponKeyInClickListener as CouponSearchClickListener

class CouponSelectorFragment : ActionBarFragment() {

    /**
     * Public and lateinit, it is set in onAttach, which the fragment lifecycle runs before
     * onCreateView, onViewCreated, onStart and onResume; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CouponSelectorViewModel
    /**
     * Host context kept from onAttach and used for string lookups in onResume and for dispatching
     * navigation in navigateToEcoupon.
     */
    private lateinit var _context: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)

        _context = context

        // If the module's cart component is not a DependencyHolder, this cast throws
        // ClassCastException during attach; its store becomes the repository's cart data manager.
        val component = ShoppingCartModule.getInstance().cartComponent as DependencyHolder

        // The host context is also cast to ShoppingCartController, so the fragment must be
        // attached to a host implementing it or attach fails with ClassCastException.
        val repository = CouponSelectorRepository(
            context = context,
            shoppingCartController = context as ShoppingCartController
        ).apply {
            shoppingCartDataManager = component.store
        }
        // Only CouponSelectorViewModel can be created here
        if (!CouponSelectorViewModel::class.java.isAssignableFrom(CouponSelectorViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class: ${CouponSelectorViewModel::class.java.name}")
        }
        // Constructed directly, so each attach creates a fresh view model and repository.
        viewModel = CouponSelectorViewModel(repository)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.shoppingcart_coupon_selector_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Only refreshes the cart when the last user interaction was fetching the cart;
        // loading is posted first so observers see the fetch before the controller call starts.
        if (viewModel.repository.shoppingCartDataManager.currentUserInteraction == IShoppingCartDataManager.CartRequestType.GetShoppingCart) {
            viewModel.loading.postValue(true)
            val repository = viewModel.repository
            repository.shoppingCartController.reload()
            FetchRetryAction(viewModel).invoke()
        }
        // Runs on every resume, not only after a refresh, so each return to this screen logs a
        // view and tracks the screen.
        AnalyticsTracker.getInstance().logView(
            _context.getString(R.string.fa_shopping_cart_e_coupon),
            _context.getString(R.string.fa_shopping_cart_e_coupon_title),
            null,
            false
        )
        AnalyticsTracker.getInstance().trackScreen(_context.getString(R.string.ga_shoppingcart_my_ecoupon))
    }

    override fun onStart() {
        super.onStart()
        // The action bar title is set on every start, not once at creation.
        setActionBarTitle(getString(R.string.shoppingcart_coupon_selector_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val couponListRecyclerView = view.findViewById<RecyclerView>(R.id.coupon_selector_recycler_view)
        val couponListEmptyLayout = view.findViewById<View>(R.id.coupon_selector_empty_layout)
        // coupons has two observers: this one switches between the empty layout and the list, and
        // the adapter observer below feeds the rows; both are tied to viewLifecycleOwner, so they
        // are removed when the view is destroyed.
        viewModel.coupons.observe(
            viewLifecycleOwner,
            CouponListObserver(
                emptyState = couponListEmptyLayout,
                recyclerView = couponListRecyclerView
            )
        )

        val coupon_selector_progressbar = view.findViewById<ProgressBarView>(R.id.coupon_selector_progressbar)

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            ProgressVisibilityObserver(progressBar = coupon_selector_progressbar)
        )

        // One callback holding this fragment is handed to the adapter for its rows.
        val callback = CouponSelectorCallback(fragment = this)

        // Safe call: if the layout has no recycler view, no adapter is set and
        // fetchCouponSelectorData is not called from here.
        couponListRecyclerView?.apply {
            // A null item animator makes list updates appear without change animations.
            itemAnimator = null
            addItemDecoration(CouponItemDecoration(context))
            layoutManager = LinearLayoutManager(context)
            val couponWrapperAdapter = CouponAdapter(callback)

            viewModel.coupons.observe(
                viewLifecycleOwner,
                CouponWrapperObserver(couponWrapperAdapter)
            )

            adapter = couponWrapperAdapter
            // The first fetch starts only after the adapter observer is registered and the adapter
            // is attached to the list.
            viewModel.fetchCouponSelectorData()
        }

        val confirmButton = view.findViewById<Button>(R.id.confirm_button)
        CmsColor.getInstance().applyTheme(confirmButton)
        confirmButton.setOnClickListener(ConfirmClickListener(fragment = this))

        val keyInConfirmButton = view.findViewById<TextView>(R.id.coupon_selector_keyin_confirm_button)
        val keyInEditText = view.findViewById<EditText>(R.id.coupon_selector_keyin_edit_text)
        val keyInClearIcon = view.findViewById<View>(R.id.coupon_selector_keyin_edit_text_clear_icon)

        CmsColor.getInstance().applyTheme(keyInConfirmButton)

        // 0: key-in confirm button, 1: key-in clear icon
        keyInConfirmButton.setOnClickListener(
            CouponSearchClickListener(0, this, keyInEditText)
        )

        keyInEditText.addTextChangedListener(ClearIconWatcher(keyInClearIcon))

        keyInClearIcon.setOnClickListener(
            CouponSearchClickListener(1, this, keyInEditText)
        )

        // The IME action listener is given the key-in confirm button, not the edit text.
        keyInEditText.setOnEditorActionListener(ImeDoneListener(keyInConfirmButton))

        // Looks up the same key-in field by id again; this reference is the one passed to the
        // navigation-event observer.
        val editText = view.findViewById<EditText>(R.id.coupon_selector_keyin_edit_text)

        // Each observer from here on is bound to viewLifecycleOwner and receives either this
        // fragment or the root view, so it acts only while the current view exists.
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            ResetEditTextObserver<NavigationEvent>(fragment = this, keyInEditText = editText)
        )

        viewModel.successMessage.observe(
            viewLifecycleOwner,
            SuccessMessageObserver<SuccessMessage>(fragment = this, focusView = view)
        )

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            MessageObserver(view = view)
        )

        viewModel.messageDialog.observe(
            viewLifecycleOwner,
            DialogObserver(fragment = this, view = view)
        )

        viewModel.backEvent.observe(
            viewLifecycleOwner,
            BackPressObserver(fragment = this)
        )

        viewModel.confirmDialog.observe(viewLifecycleOwner, ConfirmDialogObserver(fragment = this))
    }

    /**
     * Dispatch uses _context, so this must only be called after onAttach.
     */
    internal fun navigateToEcoupon(cartId: Long, couponId: Long) {
        // cartId is passed as the coupon detail ecoupon id, couponId as its slave id; the source tag
        // marks entry from the shopping cart.
        AppRoutes.routeCouponDetail(
            couponId = cartId,
            slaveId = couponId,
            from = "arg_from_shopping_cart_ecoupon"
        ).dispatch(_context, null)
    }


    companion object {
        /**
         * Declared as an extension inside the companion, so callers need the companion in scope;
         * it does nothing when the fragment has no context or editText is null, and otherwise
         * hides the keyboard using the view's window token with no flags.
         */
        fun CouponSelectorFragment.hideKeyboard(editText: View?) {
            val imm = this
                .context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (editText != null && imm != null) {
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }


        @Suppress("UnusedReceiverParameter")
        fun CouponSelectorFragment.clearEditText(editText: EditText) {
            // Deletes the range 0 to length of the existing Editable in place instead of replacing
            // it; on empty text the range is 0 to 0 and nothing is removed.
            editText.text.delete(0, editText.text.length)
        }
    }
}
