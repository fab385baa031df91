/*
 * Shows one coupon's detail screen: a two-column list that starts with a coupon header row and a
 * category row, followed by product cards, plus a bottom button whose look and text depend on the
 * coupon's status. The injected presenter drives the screen through the view callbacks here, such
 * as updateCoupon, showCoupon, addProducts and setCategory. The fragment and the adapter share one
 * list, items, so every change to it is followed by a notify call. Order matters: onCreateView
 * reads the arguments, injects and attaches the presenter, onActivityCreated starts the first
 * refresh, and onDestroyView detaches the presenter and clears its pending requests.
 */
package com.torlanix.module.coupon.ui.product

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.View.GONE
import android.view.View.ROTATION
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.base.menu.shareview.ShareActionProvider
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.base.views.dialog.LoadingDialogFragment
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.module.coupon.service.CollectCouponException
import com.torlanix.nineyirouter.RouteMeta
import javax.inject.Inject
import app.member.account.login.ErrorReporter
import app.shop.ActivityTracker
import app.shop.R as AppR
import app.tracking.AnalyticsTracker
import app.shop.base.menu.ShareChannelType
import app.shop.base.menu.ShareMenuHelper
import app.shop.base.menu.ShareMenuItem
import app.ui.product.PromoteTelreMexView
import app.util.datetime.DateFormatter
import app.navigation.route.Router.openHomepage
import app.ui.theme.CmsColor
import app.ui.theme.showNoCancelDialog
import app.shop.category.filter.callback.CategorySelectCallback
import app.core.category.tree.item.CategoryItem
import app.shop.module.coupon.ComponentHolder
import app.shop.module.coupon.R
import app.coupon.verify.ExchangeWay
import app.coupon.model.Coupon
import coupon.product.list.CollectState as ButtonState
import coupon.product.list.CategoryTreeDialog as CategoryPickerDialog
import coupon.product.list.CategoryListItem as CategoryViewItem
import coupon.product.list.ProductListItem as CouponItem
import coupon.product.list.ItemActionHandler as CouponItemClickListener
import coupon.product.list.CouponListItem as CouponItemViewItem
import coupon.product.list.CouponProductAdapter
import app.shop.module.coupon.ui.product.CouponProductPresenter
import app.shop.module.coupon.ui.product.CouponProductView
import app.notify.tab.ItemSpacingDecoration
import coupon.product.list.AdapterItem as ListItem
import app.shop.module.coupon.ui.product.ProductItem
import coupon.product.list.ShareMenuAction as SkuButtonClickListener
import coupon.product.list.ConfirmClickListener as SkuSelectionHelper
import coupon.product.list.CouponSpanSizeLookup as SpanSizeLookup
import app.productcard.ProductCardData
import app.router.DefaultRouteEventListener
import app.coupon.nav.args.AppRoutes
import unnamed.CouponProductClickListener

class CouponProductFragment : RetrofitActionBarFragment(), CouponProductView,
    PromoteTelreMexView.CmsViewListener {

    /**
     * Set by updateCoupon; trackCouponView logs nothing while it is null.
     */
    internal var currentCoupon: Coupon? = null
    /**
     * Read from the "slave_id" argument, and 0 when absent; it is handed to the component builder.
     */
    private var slaveId: Long = 0
    /** Holds the requests of the injected presenter and coupon manager; cleared with the view. */
    private val mCompositeDisposableHelper = app.core.base.rx.CompositeDisposableHelper()
    /**
     * Read from the "coupon_id" argument, and 0 when absent; it is also used for view tracking and
     * for the gift coupon route.
     */
    internal var couponId: Long = 0
    /**
     * Keeps this default when the "from" argument is missing; isFromShoppingCartEcoupon compares
     * it against a fixed source string.
     */
    internal var fromSource: String = "arg_from_other"

    @Inject
    lateinit var presenter: CouponProductPresenter
    @Inject
    internal lateinit var adapter: CouponProductAdapter
    @Inject
    lateinit var couponManager: ExchangeWay
    /**
     * Built in onCreateView, so showCoupon and the button loading methods must not run before
     * that.
     */
    private lateinit var bottomButtonLoadingAnimator: ObjectAnimator
    /**
     * Null until onCreateView; the view getters cast its lookups with as, so calling them before
     * then throws.
     */
    internal var rootView: View? = null

    /**
     * One dialog instance is reused by every showLoading and hideLoading pair.
     */
    private val loadingDialog: LoadingDialogFragment by lazy { LoadingDialogFragment() }
    // The views below are looked up in the current rootView on each access.
    private val bottomButton: TextView
        get() = TextViewLookup(0, this).invoke()
    private val loadingIcon: ImageView
        get() = ImageViewLookup(0, this).invoke()
    private val recyclerView: RecyclerView
        get() = rootView?.findViewById<RecyclerView>(R.id.recycler_view) as RecyclerView
    private val progressBar: ProgressBar
        get() = rootView?.findViewById<ProgressBar>(R.id.progress) as ProgressBar
    private val useCouponLayout: FrameLayout
        get() = rootView?.findViewById<FrameLayout>(R.id.coupon_product_btn_use_coupon) as FrameLayout
    private val errorLayout: ConstraintLayout
        get() = rootView?.findViewById<ConstraintLayout>(R.id.coupon_product_error) as ConstraintLayout
    private val primaryButton: TextView
        get() = TextViewLookup(2, this).invoke()
    private val secondaryButton: TextView
        get() = TextViewLookup(1, this).invoke()
    private val overlayImage: ImageView
        get() = ImageViewLookup(1, this).invoke()
    /**
     * Receives this fragment as its listener; addCouponItem resets it whenever the coupon row is
     * replaced.
     */
    private val scrollListener: PromoteTelreMexView = PromoteTelreMexView(this, null)

    /**
     * True after removeCategoryItem and false again after setCategory; addProducts inserts
     * products one slot earlier while it is true.
     */
    private var categoryRemoved = false

    private val floatingToolbox: FloatingToolbox
        get() = rootView?.findViewById<FloatingToolbox>(R.id.coupon_product_floating_toolbox) as FloatingToolbox

    /**
     * Computed in showCoupon and read by the bottom button's click listener at tap time, not when
     * the listener is set.
     */
    private var buttonState: ButtonState? = null
    /**
     * Assigned in onCreateView only when a context exists; the bottom button shows it to guests.
     */
    private lateinit var loginDialog: AlertDialog
    /**
     * onResume clears it and refreshes with true once the user is logged in.
     */
    internal var needsLoginRefresh = false
    /**
     * Replaced by a new picker on each showCategories call.
     */
    internal var categoryPickerDialog: CategoryPickerDialog? = null
    private var selectedCategory: CategoryItem? = null
    private var shareMenuItem: ShareMenuItem? = null

    /**
     * Starts with the coupon header row first and the category row second; this same list is
     * handed to the adapter, and rows are found by the ViewType positions.
     */
    internal val items = ArrayList<ListItem?>().apply {
        add(CouponItemViewItem())
        add(CategoryViewItem())
    }
    /**
     * Remembers which rows came from the last non-append load, so the next reload can remove
     * exactly those rows from items.
     */
    private var productItems: ArrayList<ProductItem> = ArrayList()

    /**
     * True only for the exact shopping-cart e-coupon source string.
     */
    internal fun isFromShoppingCartEcoupon(): Boolean = "arg_from_shopping_cart_ecoupon" == fromSource

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Views are looked up from rootView, so this code needs to run after onCreateView.
        ActivityTracker.track(activity, isFromShoppingCartEcoupon())
        if (isFromShoppingCartEcoupon()) {
            // The floating toolbox stays hidden when the screen is opened from the shopping cart.
            floatingToolbox.visibility = GONE
        }
        // First load; onResume calls refresh with true instead after a login.
        presenter.refresh(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is never called and the share item is never created.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        activity?.let {
            // The share item starts hidden, and showShareIcon reveals it later.
            shareMenuItem = ShareMenuHelper.create(it, menu, ShareChannelType.Share)
            shareMenuItem?.icon?.visibility = GONE
            val actionProvider = shareMenuItem?.actionProvider
            if (actionProvider is ShareActionProvider) {
                // The click listener is attached only when the provider is a ShareActionProvider.
                actionProvider.listener = SkuButtonClickListener(it, this, menu)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.coupon_product_view, container, false)
        arguments?.let {
            // Missing keys give 0 for both ids, and "arg_from_other" for the source.
            slaveId = it.getLong("slave_id")
            couponId = it.getLong("coupon_id")
            fromSource = it.getString("from",
                "arg_from_other")
        }

        // Injects presenter, adapter and couponManager
        ComponentHolder.getInstance().component
            .couponProductComponentBuilder()
            .compositeDisposableHelper(mCompositeDisposableHelper)
            .couponId(couponId)
            .slaveId(slaveId)
            .fromSource(fromSource)
            .build()
            .inject(this)

        // Must follow inject, because presenter is lateinit until then.
        presenter.attachView(this)

        // Spins the loading icon through two full turns every 600 ms, restarting forever with a
        // decelerating speed; the loading methods and showCoupon start and cancel it.
        bottomButtonLoadingAnimator = ObjectAnimator.ofFloat(loadingIcon, ROTATION, 720f).apply {
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            duration = 600
            interpolator = DecelerateInterpolator(1.3f)
        }
        val itemClickListener = CouponItemClickListener(this)
        adapter.listener = itemClickListener

        recyclerView.addItemDecoration(ItemSpacingDecoration())
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter = adapter
        // A two-column grid; the span size lookup receives this fragment.
        recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = SpanSizeLookup(this@CouponProductFragment)
        }
        // The adapter now holds a reference to items, so every later edit to items needs a
        // matching notify call.
        adapter.items = items

        context?.let {
            // The OK button's handler receives this fragment.
            loginDialog = AlertDialog.Builder(it)
                .setTitle(R.string.coupon_take_login_dialog_message)
                .setPositiveButton(AppR.string.ok, SkuSelectionHelper(this))
                .create()
        }

        // The primary and secondary buttons share one click listener class, told apart by the
        // indices 0 and 1.
        CmsColor.getInstance().applyPrimaryStyle(primaryButton)
        primaryButton.setOnClickListener(
            CouponProductClickListener(
                0,
                this
            )
        )
        CmsColor.getInstance().applyAltTheme(secondaryButton)
        secondaryButton.setOnClickListener(
            CouponProductClickListener(
                1,
                this
            )
        )

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the view first keeps late presenter callbacks from touching views that no
        // longer exist.
        presenter.view = null
        // clear, unlike dispose, cancels pending requests but leaves the container usable if the
        // view is created again.
        mCompositeDisposableHelper.compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // Logs a view on every resume, once the coupon is known.
        trackCouponView()
        if (ErrorReporter.isLoggedIn() && needsLoginRefresh) {
            // The flag is cleared before the refresh, so a second resume does not refresh again.
            needsLoginRefresh = false
            presenter.refresh(true)
        }

        // Rebinds every product row; index counts all rows, so the header and category rows are
        // skipped but still counted.
        var index = 0
        for (item in items) {
            if (item is ProductItem) {
                adapter.notifyItemChanged(index)
            }
            index++
        }
    }

    private fun trackCouponView() {
        context?.let { context ->
            currentCoupon?.let { coupon ->
                if (coupon.isProductCoupon) {
                    AnalyticsTracker.getInstance().logView(
                        context.getString(AppR.string.fa_e_coupon_detail), context.getString(
                            R.string.coupon_product_title
                        ), couponId.toString(), false
                    )
                } else if (coupon.isShippingCoupon) {
                    AnalyticsTracker.getInstance().logView(
                        context.getString(AppR.string.fa_shipping_coupon_detail),
                        context.getString(R.string.coupon_product_shipping_coupon_title),
                        couponId.toString(),
                        false
                    )
                }
            }
        }
    }

    override fun setCategory(category: CategoryItem) {
        // Resets the flag so that the next addProducts inserts at the full product position.
        categoryRemoved = false
        selectedCategory = category
        // Swaps in a new category row at the fixed category position rather than editing the old
        // row.
        items[CouponProductAdapter.ViewType.CATEGORY.position] = CategoryViewItem(category)
        adapter.notifyItemChanged(CouponProductAdapter.ViewType.CATEGORY.position)
    }

    override fun removeCategoryItem() {
        categoryRemoved = true
        // Removes only the first category row, and does nothing when there is none.
        findCategoryItem()?.let { idx ->
            items.removeAt(idx)
            adapter.notifyItemRemoved(idx)
        }
    }

    override fun loadProductsForCategory() {
        // Reloads from scratch for the selected category, or category 0 with no selection, passing
        // the current product row count.
        presenter.loadCategoryProducts(
            selectedCategory?.category?.categoryId ?: 0,
            adapter.items.filterIsInstance<ProductItem>().size,
            resetProducts = true
        )
    }

    private fun findCategoryItem(): Int? {
        // Maps indexOfFirst's -1 to null, so callers can use let.
        return items.indexOfFirst { it is CategoryViewItem }
            .takeIf { it != -1 }
    }

    override fun showCategories(categories: List<CategoryItem>) {
        context?.also { context ->
            categoryPickerDialog =
                CategoryPickerDialog(context, categories).apply {
                    treeView.setClickListener(object : CategorySelectCallback {
                        override fun onCategorySelected(wrapper: CategoryItem, productCount: Int) {
                            // A pick closes the picker, replaces each category row with one for
                            // the new category and loads that category's products.
                            selectedCategory = wrapper
                            categoryPickerDialog?.dialog?.dismiss()
                            items.forEachIndexed { index, listItem ->
                                if (listItem is CategoryViewItem) {
                                    items[index] = CategoryViewItem(wrapper)
                                    adapter.notifyItemChanged(index)
                                }
                            }
                            presenter.loadCategoryProducts(wrapper.category.categoryId)
                        }

                        // Clearing the category changes nothing here.
                        override fun onCategoryCleared(productCount: Int) {}
                    })
                }
        }
    }

    override fun showLoading() {
        // Shown with an empty tag.
        loadingDialog.show(parentFragmentManager, "")
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun showCoupon(coupon: Coupon) {
        // Status branches follow the declaration order of the coupon status values
        buttonState = when (coupon.status?.ordinal) {
            1, 2 -> {
                ButtonState.NO_SHOW
            }
            3, 11 -> {
                if (coupon.isCollected) {
                    ButtonState.NO_SHOW
                } else {
                    ButtonState.COLLECT
                }
            }
            else -> {
                ButtonState.NON_COLLECT
            }
        }

        when (buttonState) {
            ButtonState.COLLECT -> {
                CmsColor.getInstance().applyPrimaryStyle(bottomButton)
                bottomButton.isClickable = true
                useCouponLayout.visibility = View.VISIBLE
            }
            ButtonState.NON_COLLECT -> {
                context?.let {
                    bottomButton.background = ContextCompat.getDrawable(it, R.drawable.btn_coupon_detail_action_none)
                }
                bottomButton.isClickable = false
                useCouponLayout.visibility = View.VISIBLE
            }
            ButtonState.NO_SHOW -> {
                useCouponLayout.visibility = View.GONE
            }
            // Needed because buttonState is nullable, though the when above always assigns a
            // value.
            null -> {}
        }

        // The text is chosen separately from the state. For example, ordinal 12 shows the points
        // text with coupon.exchangePoints while the state is NON_COLLECT; a null status shows the
        // invalid text, and an ordinal outside 0 to 16 throws.
        bottomButton.text = when (coupon.status?.ordinal) {
            0 ->
                getString(R.string.detail_action_used)
            1, 2, 6 ->
                getString(R.string.coupon_list_item_status_out_of_stock)
            3 ->
                getString(R.string.detail_action_collect)
            4, 5, 13, 14, 15, 16 ->
                getString(R.string.coupon_list_item_status_invalidate)
            7, 9 ->
                getString(R.string.coupon_detail_no_action_reason_before_time)
            8 ->
                getString(R.string.coupon_detail_no_action_reason_collected_after_time)
            10 ->
                getString(R.string.coupon_detail_no_action_reason_after_time)
            11, 12 ->
                getString(R.string.coupon_point_exchange_list_point_exchange,
                    coupon.exchangePoints.toString()
                )
            null -> {
                getString(R.string.coupon_list_item_status_invalidate)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Clears any leftover loading spinner from an earlier collect request.
        loadingIcon.visibility = GONE
        bottomButtonLoadingAnimator.cancel()

        // The login dialog only blocks guests when the button is in the COLLECT state. Every other
        // tap goes to collectCoupon.
        bottomButton.setOnClickListener {
            if (!ErrorReporter.isLoggedIn()) {
                if (buttonState == ButtonState.COLLECT) {
                    loginDialog.show()
                    return@setOnClickListener
                }
            }

            presenter.collectCoupon(coupon)
        }
        // Setting the listener makes the button clickable again, so a NON_COLLECT button takes no tap.
        bottomButton.isClickable = buttonState != ButtonState.NON_COLLECT
    }

    override fun addProducts(productList: List<ProductCardData>, append: Boolean) {
        // Wraps each product card in a list row, keeping order.
        val items = ArrayList<ProductItem>().apply {
            productList.forEach { product ->
                add(ProductItem(product))
            }
        }

        if (append) {
            // Appending adds the new rows at the end and also records them in productItems.
            productItems.addAll(items)
            this.items.addAll(items)
        } else {
            // A reload first drops the previous load's rows, then inserts the new ones at the
            // product position, which is one slot earlier once the category row is gone.
            this.items.removeAll(productItems)
            productItems = items
            val insertPoint = if (categoryRemoved) CouponProductAdapter.ViewType.PRODUCT.position - 1 else CouponProductAdapter.ViewType.PRODUCT.position
            this.items.addAll(insertPoint, items)
        }

        // Rows may have shifted anywhere, so the whole list is refreshed.
        adapter.notifyDataSetChanged()
    }

    override fun addCouponItem(coupon: Coupon?) {
        // A null coupon leaves the list unchanged.
        if (coupon != null) {
            // filterIsInstance returns a copy, so removing from items while looping over it is
            // allowed.
            items.filterIsInstance<CouponItem>()
                .forEach {
                    items.remove(it)
                }

            // Without a category row the coupon row goes to the end; otherwise it takes the
            // category position, pushing the category row down one slot.
            if (items.filterIsInstance<CategoryViewItem>().isEmpty()) {
                this.items.add(CouponItem(coupon))
            } else {
                this.items.add(CouponProductAdapter.ViewType.CATEGORY.position, CouponItem(coupon))
            }

            scrollListener.reset()
            adapter.notifyDataSetChanged()
        }
    }

    override fun updateCoupon(coupon: Coupon) {
        // Only the first coupon triggers view tracking, since onResume tracks later views; later
        // calls just replace the stored coupon.
        currentCoupon?.also {
            currentCoupon = coupon
        } ?: run {
            currentCoupon = coupon
            trackCouponView()
        }

        // The adapter's tracking label follows the coupon type.
        if (coupon.isShippingCoupon) {
            adapter.trackingLabel = (
                getString(R.string.fa_shipping_coupon_detail))
        } else {
            adapter.trackingLabel = (
                getString(R.string.fa_e_coupon_detail))
        }

        // Replaces the header row at its fixed position.
        items[CouponProductAdapter.ViewType.COUPON_VIEW.position] = CouponItemViewItem(coupon)
        adapter.notifyItemChanged(CouponProductAdapter.ViewType.COUPON_VIEW.position)

        // The title changes only for shipping and product coupons.
        if (coupon.isShippingCoupon) {
            setActionBarTitle(R.string.coupon_product_shipping_coupon_title)
        } else if (coupon.isProductCoupon) {
            setActionBarTitle(R.string.coupon_product_title)
        }
    }

    override fun showBottomButtonLoading() {
        // Spins the icon, blanks the text and blocks taps while a collect request runs.
        bottomButtonLoadingAnimator.start()
        bottomButton.text = ""
        bottomButton.isClickable = false
        loadingIcon.visibility = VISIBLE
    }

    override fun hideBottomButtonLoading() {
        bottomButtonLoadingAnimator.cancel()
        // Re-enables taps whatever state showCoupon set; a later showCoupon sets it again.
        bottomButton.isClickable = true
        loadingIcon.visibility = GONE
    }

    override fun showCollectSuccess() {
        // With no context, the toast text falls back to an empty string.
        Toast.makeText(
            context,
            context?.getString(R.string.coupon_detail_collect_success) ?: "",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun hideCollectButton() {
        useCouponLayout.visibility = GONE
    }

    @SuppressLint("StringFormatInvalid")
    override fun showCollectError(collectCouponException: CollectCouponException) {
        var title = ""
        var message = ""

        // The failure reason picks the message; the first-download data supplies its dates.
        val reason = collectCouponException.mReason
        val firstDownloadData = collectCouponException.mFirstDownloadData

        when (reason) {
            CollectCouponException.FailReason.FIRST_DOWNLOAD_INVALID -> {
                // Each DateFormatter has format called before its toString goes into the message.
                val t1 = DateFormatter(firstDownloadData.FirstDownloadDateTime)
                t1.format()
                val t2 = DateFormatter(firstDownloadData.StartDateTime)
                t2.format()
                val t3 = DateFormatter(firstDownloadData.EndDateTime)
                t3.format()
                message = getString(R.string.coupon_collect_first_download_error_not_in_date,
                                    t1.toString(), t2.toString(), t3.toString())
            }
            CollectCouponException.FailReason.FIRST_DOWNLOAD_ALREADY_COLLECTED -> {
                val t1 = DateFormatter(firstDownloadData.FirstDownloadDateTime)
                t1.format()
                val t2 = DateFormatter(firstDownloadData.TakenDateTime)
                t2.format()
                message = getString(R.string.coupon_collect_first_download_error_already_collect,
                                    t1.toString(), t2.toString())
            }
            else -> {
                // Any other reason shows a fixed title and the exception's own message.
                title = getString(R.string.ecoupon_get_fail_title)
                message =  collectCouponException.mMessage
            }
        }

        context?.let {
            val dialog = AlertDialog.Builder(it)
            // An empty title or message is left off the dialog.
            if (title.isNotEmpty()) {
                dialog.setTitle(title)
            }
            if (message.isNotEmpty()) {
                dialog.setMessage(message)
            }
            // The dialog cannot be dismissed without OK, and OK reloads the screen.
            dialog.setPositiveButton(AppR.string.ok) { _, _ -> presenter.refresh(false)}
                .setCancelable(false)
                .show()
        }
    }

    override fun showOverlayImage() {
        overlayImage.visibility = VISIBLE
    }

    override fun showErrorMessage(msg: String) {
        // Confirming the error opens the homepage.
        showNoCancelDialog(context, msg, DialogInterface.OnClickListener { _, _ -> openHomepage(context) })
    }

    override fun showMessageWithAction(msg: String) {
        // couponManager builds the dialog, and its action reloads the screen.
        couponManager.createMessageDialog(context, msg, DialogInterface.OnClickListener { _, _ ->
            presenter.refresh(false)
        }).show()
    }

    override fun showErrorLayout() {
        errorLayout.visibility = VISIBLE
    }

    override fun hideErrorLayout() {
        errorLayout.visibility = GONE
    }

    override fun showProgress() {
        progressBar.visibility = VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = GONE
    }

    override fun showShareIcon() {
        shareMenuItem?.icon?.visibility = VISIBLE
    }

    override fun navigateToGiftCouponList(isPointExchange: Boolean) {
        // Routes to the coupon detail with this coupon id, 0, and a source string chosen by
        // isPointExchange; the current activity finishes once navigation happens.
        AppRoutes.routeCouponDetail(couponId, 0,
            if (isPointExchange) "arg_from_point_exchange_gift_coupon" else "arg_from_direct_gift_coupon_list")
            .dispatch(context, object : DefaultRouteEventListener() {
                override fun onNavigate(route: RouteMeta) {
                    requireActivity().finish()
                }
            })
    }
}
