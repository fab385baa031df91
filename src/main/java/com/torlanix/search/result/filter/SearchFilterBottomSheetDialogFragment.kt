/*
 * Builds a bottom sheet for filtering search results, about nine tenths of the screen tall, with a
 * pager of filter pages: a condition page always and a category page only when the CMS config
 * enables it. The pages, repository and click listeners all receive this fragment and reach data
 * through the activity-scoped SearchFilterViewModel. The category page's ViewModel is owned by
 * this fragment, so getCategoryViewModel returns the same instance that
 * SearchFilterCategoryFragment writes to.
 */
package com.torlanix.search.result.filter

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.torlanix.shop.s039996.R
import app.config.CmsConfig
import app.ui.theme.CmsColor
import app.productfilter.ProductFilterRepository
import app.productfilter.ProductFilterRepositoryHolder
import app.productfilter.ProductFilterViewModel
import app.search.filter.SearchFilterViewModel
import app.productfilter.selected.ApplyFilterClickListener
import app.productfilter.selected.SearchFilterViewModel as CategoryFilterViewModel
import app.productfilter.selected.DismissClickListener
import app.productfilter.selected.FilterPagerAdapter
import app.productfilter.selected.FragmentProvider as FilterTab
import app.productfilter.selected.FilterTabConfigurator
import app.productfilter.selected.ResetClickListener
import app.productfilter.selected.SearchFilterRepository
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.productfilter.ProductFilterFragment
import java.util.ArrayList
import pager.FilterPage

class SearchFilterBottomSheetDialogFragment : NyBottomSheetDialogFragment(), ProductFilterRepositoryHolder {
    val viewModel: SearchFilterViewModel by activityViewModels()

    // Scoped to the embedded ProductFilterFragment, or to a throwaway Fragment while it is not attached
    val sharedViewModel: ProductFilterViewModel by viewModels(ownerProducer = {
        childFragmentManager.fragments.firstOrNull { it is ProductFilterFragment } ?: Fragment()
    })

    /**
     * Creates a new repository on every call and calls buildFilterState each time; it needs
     * onAttach to have run first, or reading the lateinit attachedContext throws.
     */
    override fun getRepository(): ProductFilterRepository = SearchFilterRepository(
        attachedContext,
        viewModel.buildFilterState(),
        viewModel::loadMoreProductTags,
    )

    private lateinit var attachedContext: Context

    companion object {
        @JvmStatic
        fun getCategoryViewModel(parent: SearchFilterBottomSheetDialogFragment): CategoryFilterViewModel? {
            // The category page is looked up among this sheet's child fragments, so the result is
            // null whenever the category tab is turned off in config or its fragment has not been
            // created yet.
            val isShowCategory = parent.childFragmentManager.fragments.find { it is SearchFilterCategoryFragment }

            return if (isShowCategory != null) {
                // Uses the sheet as owner, which matches requireParentFragment() in
                // SearchFilterCategoryFragment, so both get one shared instance.
                ViewModelProvider(parent).get(CategoryFilterViewModel::class.java)
            } else null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        attachedContext = context
    }

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.search_product_filter_layout, container, false)
        val r: Resources = inflater.context.resources
        // For example, a 2000 px tall display gives a sheet height of 1800 px.
        val percentScreenHeight = (r.displayMetrics.heightPixels * 0.9).toInt()
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            percentScreenHeight,
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.product_filter_close_icon).setOnClickListener(DismissClickListener(this))

        val tabLayout: TabLayout = view.findViewById(R.id.search_product_filter_tab)
        val viewPager2: ViewPager2 = view.findViewById(R.id.search_product_filter_view_pager)
        val pagerAdapter = FilterPagerAdapter(this)

        val context = view.context
        val providers = ArrayList<FilterTab>()
        providers.add(FilterTab(context.getString(R.string.search_filter_choose_condition), FilterPage.CONDITION))
        if (CmsConfig.getInstance().isCategoryFilterEnabled()) {
            providers.add(FilterTab(context.getString(R.string.search_filter_category), FilterPage.CATEGORY))
        }
        pagerAdapter.providers = providers

        viewPager2.adapter = pagerAdapter
        // Keeping every page within the offscreen limit keeps every filter page's fragment alive,
        // so a page is not dropped while it is off screen.
        viewPager2.offscreenPageLimit = pagerAdapter.itemCount

        // With only the condition page there is nothing to switch between, so the tab strip is
        // hidden and no mediator is attached.
        if (pagerAdapter.itemCount < 2) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE

            val tabMediator = TabLayoutMediator(
                tabLayout,
                viewPager2,
                FilterTabConfigurator(pagerAdapter),
            )
            tabMediator.attach()
        }

        // The indicator and the selected tab text both use the accent resolved from regularRed,
        // and unselected tabs use the text color resolved from black_20.
        tabLayout.setSelectedTabIndicatorColor(
            CmsColor.getInstance().resolveAccentColor(getResources().getColor(R.color.cms_color_regularRed, getContext()?.theme)),
        )

        tabLayout.setTabTextColors(
            CmsColor.getInstance().resolveTextColor(getResources().getColor(R.color.cms_color_black_20, getContext()?.theme)),
            CmsColor.getInstance().resolveAccentColor(getResources().getColor(R.color.cms_color_regularRed, getContext()?.theme)),
        )

        // The apply and reset listeners get the sheet itself, so they can act through its
        // repository and ViewModels.
        view.findViewById<Button>(R.id.product_filter_confirm_button).also {
            CmsColor.getInstance().applyButtonStyle(it)
            it.setOnClickListener(ApplyFilterClickListener(this))
        }
        view.findViewById<TextView>(R.id.product_filter_clear_filter_button)
            .setOnClickListener(ResetClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Nothing runs here when the sheet is dismissed.
     */
    override fun onDismissed() {
    }
}
