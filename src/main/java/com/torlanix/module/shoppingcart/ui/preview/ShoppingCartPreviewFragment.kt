/*
 * Shows the cart's products grouped by preview type, one row per group, each with a product count,
 * a type label and up to five rounded thumbnails. The view model is created in onCreate, observers
 * are attached in onViewCreated, and every onResume shows the progress bar and relaunches the
 * load, whose result arrives through previewData and rebuilds all rows. One observer class
 * dispatches on an integer kind to toggle the progress bar, show the empty view, or hand control
 * to the host activity through CartCallback. Thumbnails need the grid's measured width, so they
 * are built at once only for rows already laid out; other rows are passed to a layout-change
 * listener.
 */
package com.torlanix.module.shoppingcart.ui.preview

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.main.R as MainR
import app.preferences.PreviewPagePrefs
import app.util2.ImageLoader
import core.app.base.util.ui.CommonExtensions.dpToPx
import app.navigation.route.NavigationRoutes
import app.main.common.CustomPageStoreChecker
import app.main.module.shoppingcart.R
import app.main.module.shoppingcart.ui.CartCallback
import app.shoppingcart.preview.EmptyPreviewEvent as CartLocationHandler
import app.shoppingcart.preview.RetailStoreEvent as CartRedirectHandler
import app.shoppingcart.preview.getShoppingCartPreviewData
import app.shoppingcart.preview.PreviewTypeSelectedEvent as LinePayFailureHandler
import app.shoppingcart.preview.PreviewImageTarget
import app.shoppingcart.preview.PreviewItemClickListener
import app.shoppingcart.preview.PreviewLayoutChangeListener
import app.shoppingcart.preview.PreviewType
import app.shoppingcart.preview.ShoppingCartPreviewViewModel as PreviewViewModel
import app.shoppingcart.preview.ShoppingCartPreviewWrapper as PreviewWrapper
import app.shoppingcart.preview.ShowProgressBar as ProgressBarState
import app.lib.core.flags.FeatureFlags.isStoreCheckEnabled as isRouteNavigationEnabled
import app.util4.layoutInflater
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.views.TorlanixEmptyView
import kotlinx.coroutines.launch

class ShoppingCartPreviewFragment : ActionBarFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes; it is assigned in onCreate and must not be read before then.
     */
    lateinit var viewModel: PreviewViewModel
    private lateinit var emptyView: TorlanixEmptyView

    /**
     * Lives on the fragment, not the view, so the saved preview type is applied once per fragment
     * instance even when the view is destroyed and recreated.
     */
    private var pendingInitialLoad = true
    /**
     * Assigned in onViewCreated and read by the kind-0 observer, which is only attached after the
     * assignment.
     */
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PreviewViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = R.layout.shoppingcart_preview_fragment
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * Runs on every resume, so coming back to this screen reloads the preview; the load runs in
     * viewModelScope, so it is not tied to the view's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        viewModel.progressBarEvents.postValue(ProgressBarState(true))
        viewModel.viewModelScope.launch { viewModel.getShoppingCartPreviewData() }
    }

    override fun onStart() {
        super.onStart()
        // Set on each start, so the title is restored when the fragment becomes visible again.
        setActionBarTitle(getString(MainR.string.actionbar_title_cart))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        progressBar = view.findViewById(R.id.shopping_cart_preview_progressbar)
        emptyView = view.findViewById(R.id.shopping_cart_preview_empty_view)
        // A non-empty list hides the empty view, while an empty list leaves it as it is; showing
        // the empty state is left to the previewEvents observer. Either way the rows are rebuilt
        // from scratch.
        viewModel.previewData.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                emptyView.visibility = View.GONE
            }
            renderPreviewTypes(this@ShoppingCartPreviewFragment, view, list)
        }
        // Kinds 0 and 1 receive the fragment as target, kinds 2 and 3 the view's context, because
        // the later kinds cast target to Context and look for CartCallback; all are bound to
        // viewLifecycleOwner and detach with the view.
        viewModel.progressBarEvents.observe(viewLifecycleOwner, PreviewObserver(0, this))
        viewModel.previewEvents.observe(viewLifecycleOwner, PreviewObserver(1, this))
        viewModel.dialogEvents.observe(viewLifecycleOwner, PreviewObserver(2, context))
        viewModel.retailStoreEvents.observe(viewLifecycleOwner, PreviewObserver(3, context))
        if (pendingInitialLoad) {
            pendingInitialLoad = false
            // A null type means nothing was saved, and no type is selected.
            val previewType = PreviewPagePrefs.getInstance(view.context).getCurrentPreviewType()
            if (previewType != null) {
                viewModel.selectPreviewType(view.context, previewType)
            }
        }
    }

    /**
     * The kind picks both the expected event class and what target is cast to, so each kind must
     * be paired with the LiveData and target used in onViewCreated or the casts throw
     * ClassCastException.
     */
    private class PreviewObserver<T>(private val kind: Int, private val target: Any) : Observer<T> {
        override fun onChanged(o: T) {
            when (kind) {
                0 -> {
                    val state = o as ProgressBarState
                    val progressBar = (target as ShoppingCartPreviewFragment).progressBar
                    // VISIBLE only when shouldShowProgressBar is true.
                    progressBar.visibility = if (!state.shouldShowProgressBar) View.GONE else View.VISIBLE
                }
                1 -> {
                    val event = o as CartLocationHandler
                    val emptyView = (target as ShoppingCartPreviewFragment).emptyView
                    emptyView.showNoContent()
                    emptyView.visibility = View.VISIBLE
                }
                2 -> {
                    val event = o as LinePayFailureHandler
                    val context = target as Context
                    // Events arriving while the context is not a CartCallback are ignored.
                    if (context is CartCallback) {
                        context.goBack()
                    }
                }
                3 -> {
                    val event = o as CartRedirectHandler
                    val context = target as Context
                    if (context is CartCallback) {
                        // prepareToLeave runs before either exit path: the flag chooses between
                        // the retail store entry route, given the Back target value, and a plain
                        // goBack.
                        context.prepareToLeave()
                        if (isRouteNavigationEnabled()) {
                            NavigationRoutes.retailStoreEntryRoute(CustomPageStoreChecker.RouteTarget.Back.value).navigate(target)
                        } else {
                            (target as CartCallback).goBack()
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
    companion object {
        /**
         * Builds one square thumbnail cell (height equals width) in row 0 at the given column.
         * Columns 0 to 3 get marginEnd and column 4 does not, so five cells and four gaps fill the
         * row. For example, a grid 1000px wide with an 8dp margin at density 2.5 (20px) gives
         * cells of (1000 - 80) / 5 = 184px, and 5 * 184 + 4 * 20 = 1000.
         */
        internal fun createProductView(
            fragment: ShoppingCartPreviewFragment,
            context: Context,
            parent: ViewGroup,
            column: Int,
            width: Int,
            marginEnd: Int,
        ): View {
            val inflater = context.layoutInflater
            val productView = inflater.inflate(R.layout.shopping_cart_preview_product, parent, false)
            // Setup GridLayout.LayoutParams
            val layoutParams = GridLayout.LayoutParams()
            layoutParams.width = width
            layoutParams.height = width
            layoutParams.rowSpec = GridLayout.spec(0)
            layoutParams.columnSpec = GridLayout.spec(column)
            // Margin end is needed except for the last image
            if (column != 4) {
                layoutParams.marginEnd = marginEnd
            }
            productView.layoutParams = layoutParams
            return productView
        }

        /**
         * Returns null when the fragment has no context, so callers must handle a missing
         * drawable; the 10dp radius is converted to pixels with the current display metrics.
         */
        internal fun createRoundedBitmapDrawable(fragment: ShoppingCartPreviewFragment, bitmap: Bitmap): RoundedBitmapDrawable? {
            return fragment.context?.resources?.let { res ->
                RoundedBitmapDrawableFactory.create(res, bitmap).apply {
                    cornerRadius = dpToPx(10.0f, res.displayMetrics)
                }
            }
        }

        /**
         * The target is stored as the image view's tag, replacing any earlier tag, and is then
         * passed to ImageLoader with the URL.
         */
        internal fun loadProductImage(
            fragment: ShoppingCartPreviewFragment,
            imageView: ImageView,
            url: String,
        ) {
            val target = PreviewImageTarget(fragment, imageView)
            imageView.tag = target
            ImageLoader.getInstance(fragment.context)
                .load(url, target)
        }

        /**
         * Clears the container and inflates one row per wrapper in list order, so repeated calls
         * never stack up old rows.
         */
        private fun renderPreviewTypes(
            fragment: ShoppingCartPreviewFragment,
            view: View,
            list: List<PreviewWrapper>,
        ) {
            val context = view.context
            val container = view.findViewById<LinearLayout>(R.id.shopping_cart_preview_container)
            container.removeAllViews()
            list.forEach { wrapper ->
                val previewTypeView = context.layoutInflater
                    .inflate(R.layout.shopping_cart_preview_type_container, view as ViewGroup, false)
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // 10dp gap below every row.
                    bottomMargin = dpToPx(10.0f, context.resources.displayMetrics).toInt()
                }
                previewTypeView.layoutParams = layoutParams
                val previewTypeProductCountView = previewTypeView.findViewById<TextView>(R.id.shopping_cart_preview_type_product_count)
                val previewTypeTextView = previewTypeView.findViewById<TextView>(R.id.shopping_cart_preview_type_text)
                val productCount = wrapper.productList.size
                // Shows the full product count, even though at most five thumbnails are drawn.
                previewTypeProductCountView.text = context.getString(R.string.shopping_cart_preview_type_product_count, productCount.toString())
                // A value that PreviewType does not map to any of these four cases gives an empty
                // label.
                previewTypeTextView.text = when (PreviewType.fromValue(wrapper.previewType)) {
                    PreviewType.PreOrder -> {
                        context.getString(R.string.shopping_cart_preview_type_preorder)
                    }
                    PreviewType.Normal -> {
                        context.getString(R.string.shopping_cart_preview_type_normal)
                    }
                    PreviewType.RetailStore -> {
                        context.getString(R.string.shopping_cart_preview_type_retail_store)
                    }
                    PreviewType.PartialPickup -> {
                        context.getString(R.string.shopping_cart_preview_type_partial_pickup)
                    }
                    else -> {
                        ""
                    }
                }
                previewTypeView.setOnClickListener(PreviewItemClickListener(wrapper, fragment, context, view, container))
                container.addView(previewTypeView)
                // measuredWidth is only meaningful after layout, so rows not yet laid out hand the
                // same inputs to PreviewLayoutChangeListener instead of drawing now.
                if (ViewCompat.isLaidOut(previewTypeView) && !previewTypeView.isLayoutRequested) {
                    val gridLayout = previewTypeView.findViewById<GridLayout>(R.id.shopping_cart_preview_type_product_container)
                    val width = gridLayout.measuredWidth
                    val marginEnd = dpToPx(8.0f, context.resources.displayMetrics).toInt()
                    // Five product images per row, separated by four margins
                    val imageWidth = (width - 4 * marginEnd) / 5
                    wrapper.productList.forEachIndexed { index, product ->
                        if (index < 5) {
                            // previewTypeView serves only as the inflation parent; the cell is
                            // added to gridLayout further down.
                            val productView = createProductView(fragment, context, previewTypeView as ViewGroup, index, imageWidth, marginEnd)
                            val imageView = productView.findViewById<ImageView>(R.id.shopping_cart_preview_product_image)
                            // The image URL is picUrl with "https:" put in front of it.
                            val url = "https:" + product.picUrl
                            val frameLayout = productView.findViewById<Group>(R.id.shopping_cart_preview_product_mask_group)
                            val imageViewMask = productView.findViewById<TextView>(R.id.shopping_cart_preview_product_mask_count)
                            loadProductImage(fragment, imageView, url)
                            // With exactly five products the fifth cell has no overlay. With more,
                            // it shows "+N", where N = productCount - 4 counts the fifth product
                            // plus every product not drawn: for example, 8 products give "+4".
                            if (index == 4) {
                                if (productCount == 5) {
                                    frameLayout.visibility = View.GONE
                                } else {
                                    frameLayout.visibility = View.VISIBLE
                                    imageViewMask.text = "+" + (productCount - 5 + 1)
                                }
                            } else {
                                frameLayout.visibility = View.GONE
                            }
                            gridLayout.addView(productView)
                        }
                    }
                } else {
                    previewTypeView.addOnLayoutChangeListener(
                        PreviewLayoutChangeListener(previewTypeView,
                            wrapper,
                            productCount,
                            fragment,
                            context,
                            view,
                            container
                        )
                    )
                }
            }
        }
    }
}
