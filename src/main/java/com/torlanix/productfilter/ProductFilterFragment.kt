/*
 * Shows product filter tags in a list whose height is capped, backed by a view model that gets its
 * repository from the parent fragment. The view model is created on first access through a
 * factory, so the fragment must be inside a parent fragment by then. onViewCreated sets up the
 * adapter and observers for items and loading state, marks loading as true and starts a fetch in
 * the view model's scope.
 */
package com.torlanix.productfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.R
import app.main.base.views.animation.findAnimateLayoutChangeParent
import app.productfilter.fetchItemsCoroutine
import app.productfilter.ProductFilterRepository
import app.productfilter.ProductFilterRepositoryHolder
import app.productfilter.ProductFilterTagListener
import app.productfilter.ProductFilterViewModel
import app.productfilter.ProductFilterViewModelFactory
import app.productfilter.ProgressBarObserver
import app.productfilter2.FilterDataObserver
import app.productfilter2.ProductFilterAdapter
import com.torlanix.base.views.custom.MaxHeightRecyclerView
import kotlinx.coroutines.launch

class ProductFilterFragment : Fragment() {

    /**
     * The factory runs on the first access of viewModel, in onViewCreated. At that point it asks
     * the parent fragment for the repository, and it may pass null.
     */
    internal val viewModel: ProductFilterViewModel by viewModels {
        ProductFilterViewModelFactory(
            findParentFilterHost
        )
    }

    /**
     * This is read only once, in onViewCreated, so it must be set before the view is created. If
     * it is never set, -1 is passed on unchanged.
     */
    var maxHeightPx: Int = -1

    val findParentFilterHost: ProductFilterRepository?
        get() {

            // requireParentFragment throws when there is no parent fragment. A parent that is not
            // a ProductFilterRepositoryHolder gives null.
            return (requireParentFragment() as? ProductFilterRepositoryHolder)?.getRepository()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.product_filter_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<MaxHeightRecyclerView>(R.id.product_filter_recycler_view)
        recyclerView.setMaxHeightPx(maxHeightPx)
        val adapter = ProductFilterAdapter(ProductFilterTagListener(this, view))
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        // Default item animations are turned off. Change transitions are handled by the
        // layout-change parent, which is handed to the items observer below.
        recyclerView.itemAnimator = null
        val items = viewModel.items
        val transitionRunner = view.findAnimateLayoutChangeParent()
        // Both observers are tied to viewLifecycleOwner. They are removed when the view is
        // destroyed, so updates never reach a detached adapter or bar.
        items.observe(viewLifecycleOwner, FilterDataObserver(adapter, transitionRunner))
        val bar = view.findViewById<ProgressBar>(R.id.product_filter_progressbar)

        viewModel.loading.observe(viewLifecycleOwner, ProgressBarObserver(bar))
        // postValue delivers the value later on the main thread, not during this call.
        viewModel.loadingData.postValue(true)

        // The fetch runs in viewModelScope. It is not cancelled when the view is destroyed, only
        // when the view model is cleared.
        viewModel.viewModelScope.launch(
            block = { fetchItemsCoroutine(true, viewModel) }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
