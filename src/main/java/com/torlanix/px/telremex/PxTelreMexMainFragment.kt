package com.torlanix.px.telremex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.telremex.PxTelreMexMainViewModel
import app.telremex.repo.TelreMexRepo
import com.google.android.material.tabs.TabLayout
import com.torlanix.base.views.appcompat.ActionBarFragment
import java.io.Serializable

/**
 * The official shop's product categories: a tab per category and, below, the chosen category's
 * sub categories; tapping one selects it. Opened on the category and service in the arguments.
 */
class PxTelreMexMainFragment : ActionBarFragment() {

    private val viewModel: PxTelreMexMainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PxTelreMexMainViewModel(TelreMexRepo(requireContext().applicationContext)) as T
        }
    }

    private lateinit var categoryTabs: TabLayout
    private val subCategoryAdapter = SubCategoryAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        categoryTabs = TabLayout(context).apply { tabMode = TabLayout.MODE_SCROLLABLE }
        root.addView(categoryTabs)
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = subCategoryAdapter
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.categoryListLive.observe(viewLifecycleOwner) { categories ->
            categoryTabs.clearOnTabSelectedListeners()
            categoryTabs.removeAllTabs()
            categories.forEach { category ->
                categoryTabs.addTab(categoryTabs.newTab().setText(category.name).setTag(category.id), false)
            }
            categoryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.tag as? Int)?.let { viewModel.selectCategory(it) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        viewModel.subCategoryListLive.observe(viewLifecycleOwner) { subCategories ->
            subCategoryAdapter.items = subCategories.map { it.id to it.name }
            subCategoryAdapter.selectedId = subCategories.firstOrNull { it.selected }?.id
            subCategoryAdapter.onSelect = { id -> viewModel.selectSubCategory(id, subCategories) }
            subCategoryAdapter.notifyDataSetChanged()
            subCategories.firstOrNull { it.selected }?.let { setActionBarTitle(it.categoryName) }
        }
        val categoryId = arguments?.getInt(ARG_CATEGORY) ?: 0
        viewModel.fetchCategoryList(categoryId, serviceType(arguments?.getSerializable(ARG_SERVICE_TYPE)))
    }

    /** The service named in the arguments; the first service when none is given. */
    private fun serviceType(arg: Serializable?): app.servicetype.ServiceType {
        val name = (arg as? Enum<*>)?.name
        return app.servicetype.ServiceType.values().firstOrNull { it.name == name }
            ?: app.servicetype.ServiceType.values().first()
    }

    private class SubCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Pair<Int, String?>> = emptyList()
        var selectedId: Int? = null
        var onSelect: (Int) -> Unit = {}

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val view = TextView(parent.context).apply { setPadding(padding, padding / 2, padding, padding / 2) }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (id, name) = items[position]
            (holder.itemView as TextView).apply {
                text = name
                isSelected = id == selectedId
                setTextColor(if (id == selectedId) 0xFFE53935.toInt() else 0xFF333333.toInt())
                setOnClickListener { onSelect(id) }
            }
        }
    }

    companion object {
        private const val ARG_CATEGORY = "com.torlanix.px.telremex.SelectedCategory"
        private const val ARG_ORDER_BY = "com.torlanix.px.telremex.OrderBy"
        private const val ARG_SERVICE_TYPE = "com.torlanix.px.service.type"

        @JvmStatic
        fun newInstance(categoryId: Int, orderBy: Serializable?): PxTelreMexMainFragment =
            PxTelreMexMainFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CATEGORY, categoryId)
                    putSerializable(ARG_ORDER_BY, orderBy)
                }
            }
    }
}
