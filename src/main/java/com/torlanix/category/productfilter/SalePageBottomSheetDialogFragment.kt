/*
 * Shows a bottom sheet that hosts a ProductFilterFragment and serves as its
 * ProductFilterRepositoryHolder. getRepository builds a TelreMexFilterRepository from the parent
 * fragment when that parent implements SalePageFilterCallback; otherwise it starts from an empty
 * filter. The loader lambda either emits the price converter's exchange rates or runs the sale
 * page init query, then suspends until that Flowable delivers a list or an error. onAttach must
 * run before getRepository, because the repository is built with the stored context.
 */
package com.torlanix.category.productfilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.main.R
import app.salepage.filter.FilterApplyClickListener
import app.salepage.filter.FilterConfirmClickListener
import app.salepage.filter.FilterDismissClickListener
import app.salepage.filter.SalePageFilterCallback
import app.salepage.filter.TelreMexFilterInfo
import app.salepage.filter.TelreMexFilterRepository
import app.salepage.filter.TelreMexFilterRepositoryStartup
import app.listing.salepage.ProductTagGroupsMapper
import app.listing.salepage.ResumeWithErrorConsumer
import app.listing.salepage.ResumeWithListConsumer
import app.listing.salepage.TelreMexPresenter
import app.productfilter.ProductFilterRepository
import app.productfilter.ProductFilterRepositoryHolder
import app.productfilter.ProductFilterViewModel
import app.ui.theme.CmsColor
import app.ui.theme.applySchedulers
import app.ui.theme.toPythiaResponse
import com.apollographql.apollo.api.Input
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.graphql.api.telreMex.Android_getSalePageInitQuery
import com.torlanix.graphql.api.type.ItemTagFilter
import com.torlanix.productfilter.ProductFilterFragment
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import kotlin.coroutines.suspendCoroutine

class SalePageBottomSheetDialogFragment : NyBottomSheetDialogFragment(),
    ProductFilterRepositoryHolder {

    /**
     * Set in onAttach and read by getRepository; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var attachedContext: Context

    /**
     * requireParentFragment throws IllegalStateException when this dialog has no parent fragment;
     * a parent that does not implement SalePageFilterCallback falls through to the empty-filter
     * branch.
     */
    override fun getRepository(): ProductFilterRepository {
        val hostFragment = requireParentFragment() as? SalePageFilterCallback
        return if (hostFragment != null) {
            TelreMexFilterRepository(
                attachedContext,
                hostFragment.getFilterInfo()
            ) {
                // The cast throws ClassCastException if the host returns a filter state that is
                // not a TelreMexPresenter.
                val salePageFilterState =
                    hostFragment.getFilterState() as TelreMexPresenter
                // The currently selected options supply every filter argument of the query below.
                val filters = salePageFilterState.telreMexFilterInfo
                    .selectedTelreMexFilterOption
                // A missing order type is sent as an empty string rather than as an absent input.
                val filterFlowable = salePageFilterState.currentOrderType?.orderType ?: ""

                val priceConverter = salePageFilterState.priceConverter
                // When the converter is enabled, no request is made and the converter's exchange
                // rates are emitted as the single item.
                val origin = if (priceConverter.isEnabled) {
                    Flowable.just(priceConverter.exchangeRates)
                } else {
                    // Both price bounds go through priceConverter.convertPrice before they are
                    // sent, and the shipping and pay type selections are passed as lists.
                    val res =
                        TorlaNixApiClient.queryCdn(
                            Android_getSalePageInitQuery(
                                salePageFilterState.shopId,
                                salePageFilterState.categoryId,
                                Input.fromNullable(filterFlowable),
                                Input.fromNullable(false),
                                0,
                                40,
                                Input.fromNullable(
                                    salePageFilterState.categoryId.toString()
                                ),
                                Input.fromNullable(salePageFilterState.filterId),
                                Input.fromNullable(filters.shippingType.toList()),
                                Input.absent(),
                                Input.fromNullable(filters.selectedProductTags.map {
                                    // Each selected tag becomes one ItemTagFilter of its group and
                                    // tag id, so an empty selection sends an empty list rather
                                    // than Input.absent().
                                    ItemTagFilter(
                                        Input.fromNullable(it.groupId),
                                        Input.fromNullable(it.tagId)
                                    )
                                }),
                                Input.fromNullable(true),
                                Input.fromNullable(
                                    priceConverter.convertPrice(filters.priceUpperBound)
                                ),
                                Input.fromNullable(
                                    priceConverter.convertPrice(filters.priceLowerBound)
                                ),
                                Input.fromNullable(filters.payType.toList()),
                            )
                        )
                    // The raw response is converted, given the shared schedulers and mapped into
                    // tag groups with the same converter used for the price bounds.
                    res.toPythiaResponse()
                        .applySchedulers()
                        .map(ProductTagGroupsMapper(priceConverter))
                }

                // Bridges the Rx stream into the suspending loader; the coroutine stays suspended
                // until one of the two consumers resumes the continuation with a list or with an
                // error.
                suspendCoroutine { continuation ->
                    origin.subscribe(
                        ResumeWithListConsumer(continuation),
                        ResumeWithErrorConsumer(continuation)
                    )
                }
            }
        } else TelreMexFilterRepository(
            // Host does not provide filter data: start from an empty filter
            attachedContext,
            TelreMexFilterInfo(),
            TelreMexFilterRepositoryStartup()
        )
    }

    /**
     * Scopes the view model to the child ProductFilterFragment so that this dialog and the child
     * share one instance; when no such child is present, a new Fragment() is used as the owner.
     */
    val productFilterViewModel by viewModels<ProductFilterViewModel>(
        ownerProducer = {
            childFragmentManager.fragments.firstOrNull {
                it is ProductFilterFragment
            } ?: Fragment()
        }
    )

    override fun createContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.salepage_list_product_filter_fragment, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val productFilterFragment = ProductFilterFragment().apply {
            // Caps the filter panel at three quarters of the screen height; for example, a 2000 px
            // display gives 1500.
            maxHeightPx = (view.context.resources.displayMetrics.heightPixels * 0.75).toInt()
        }
        // replace keeps at most one filter fragment in the container when the view is recreated,
        // and commitAllowingStateLoss avoids an exception if the state has already been saved.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                productFilterFragment
            )
            .commitAllowingStateLoss()

        view.findViewById<TextView>(R.id.product_filter_close_icon).setOnClickListener(
            FilterDismissClickListener(this)
        )

        // The CMS button color is applied before the confirm listener is attached to this dialog.
        view.findViewById<Button>(R.id.product_filter_confirm_button).apply {
            CmsColor.get().applyButtonColor(this)
            setOnClickListener(FilterConfirmClickListener(this@SalePageBottomSheetDialogFragment))
        }

        // The clear filter button is wired to FilterApplyClickListener with this dialog.
        view.findViewById<TextView>(R.id.product_filter_clear_filter_button).setOnClickListener(
            FilterApplyClickListener(this)
        )
    }

    /**
     * Dismissal needs no extra work here.
     */
    override fun onDismissed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
