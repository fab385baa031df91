/*
 * Builds the search screen: a themed toolbar and SearchView above a list of history, suggestion
 * and hot-keyword rows that belongs to a view model shared with the activity. Typed text goes
 * through SearchQueryListener to onQueryChanged, which switches the list between history mode
 * (searchMode 0) and suggest mode. Submits and row taps go through submitSearch, which can record
 * the query in the repository and then opens the search. List edits change viewModel.items in
 * place and are then published by assigning itemsLiveData; the itemsLive observer diffs the new
 * list against the adapter's current copy.
 */
package com.torlanix.search

import android.annotation.SuppressLint
import android.app.Application
import android.app.SearchManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torlanix.activity.NyBaseContentFragmentActivity
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment

import app.main.R
import app.main.AppContextHolder
import app.main.ActivityHelper
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.ui.theme.createIconStateDrawable
import app.main.base.ui.theme.getThemeSubColor
import app.main.base.ui.theme.tintSearchIcon
import app.main.base.config.provider.ApplicationProvider
import app.prompt.CoroutineUtils
import i.a.search.SearchAdapter
import i.a.search.SearchHistory
import i.a.search.SearchRepository
import i.a.search.SearchUiState
import i.a.search.SearchViewModel
import i.a.search.SearchViewModelFactory
import app.setting.value.BooleanValue
import app.setting.value.NullValue
import app.setting.value.StringValue
import app.setting.value.Value

class SearchPageFragment : RetrofitActionBarFragment() {

    private lateinit var adapter: SearchAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    /**
     * 0 means the history list is shown and suggestMode means typed text is driving the list.
     * onCreateView resets it to 0, so a recreated view always starts in history mode.
     */
    private var searchMode = 0

    private val suggestMode = 1
    /**
     * Handed back to updateSuggestions in onResume, but only while in suggest mode and only if the
     * list is not empty.
     */
    private val suggestStrings = ArrayList<String>()

    /**
     * Lazy because requireContext throws before the fragment is attached. The same SearchHistory
     * instance goes to the view model factory and to submitSearch.
     */
    private val repository by lazy {
        SearchHistory(requireContext())
    }

    /**
     * Kept in the activity's ViewModelStore, so the fragment and its activity share one
     * SearchViewModel and it outlives view recreation. The factory runs only when the store does
     * not yet hold an instance.
     */
    val viewModel : SearchViewModel by createViewModelLazy(
        SearchViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = {
            SearchViewModelFactory(
                context?.applicationContext as Application,
                SearchRepository(),
                repository,
            )
        }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The fragment itself is the owner, so this subscription lasts until the fragment is
        // destroyed rather than its view. LiveData delivers only once the fragment is started,
        // which is after onCreateView has assigned progressBar and recyclerView.
        viewModel.uiStateLive.observe(this, Observer {
            if (it is SearchUiState.LoadingState) {
                progressBar.visibility = if (it.loading) View.VISIBLE else View.GONE
            } else if (it is SearchUiState.IndexState) {
                recyclerView.smoothScrollToPosition(it.position)
            }
        })
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.search_layout, container, false)

        // The host's own toolbar is shrunk to zero size so that only this fragment's toolbar
        // shows. Hosts that are not SearchPageActivity are left unchanged.
        val activity = activity as? SearchPageActivity
        activity?.toolbar3?.let {
            val params = RelativeLayout.LayoutParams(0, 0)
            it.layoutParams = params
        }

        // Toolbar
        val toolbar = root.findViewById<Toolbar>(R.id.activity_main_toolbar)
        toolbar.navigationIcon = createIconStateDrawable(
            context = toolbar.context,
            iconRes = R.string.icon_hamburger,
            iconColor = CmsColor.getInstance().resolveColor(ThemeKey.getTintColor(), R.color.default_sub_theme_color),
        )
        // A tap calls toggle() on the host only when it is a NyBaseContentFragmentActivity; other
        // hosts ignore it.
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        setupToolbar(toolbar)
        setActionBarTitle(R.string.search_page_title)

        // SearchView
        val searchView = root.findViewById<SearchView>(R.id.searchView)
        // Keeps the query field expanded instead of collapsed to an icon, both now and as the
        // default.
        searchView.isIconified = false
        searchView.setIconifiedByDefault(false)

        searchView.tintSearchIcon(R.id.search_voice_btn)
        searchView.tintSearchIcon(R.id.search_close_btn)
        searchView.tintSearchIcon(R.id.search_mag_icon)
        searchView.tintSearchIcon(R.id.search_button)

        val searchPlate = searchView.findViewById<View>(R.id.search_plate).background
        // Each background is wrapped with DrawableCompat so that setTint takes effect on older API
        // levels as well.
        val searchPlateDrawable = DrawableCompat.wrap(searchPlate)
        DrawableCompat.setTint(searchPlateDrawable, getThemeSubColor())

        val submitArea = searchView.findViewById<View>(R.id.submit_area).background
        val submitAreaDrawable = DrawableCompat.wrap(submitArea)
        DrawableCompat.setTint(submitAreaDrawable, getThemeSubColor())

        // Tint the search hint icon through reflection
        try {
            // mSearchHintIcon is a private field of the appcompat SearchView, read by reflection.
            // If it is missing or not a Drawable, the exception is swallowed and the hint icon
            // keeps its default color.
            val mSearchHintIcon = searchView::class.java.getDeclaredField("mSearchHintIcon")
            mSearchHintIcon.isAccessible = true
            val mSearchHintIconDrawable = DrawableCompat.wrap(mSearchHintIcon.get(searchView) as Drawable)
            DrawableCompat.setTint(mSearchHintIconDrawable, getThemeSubColor())
        } catch (ex: Exception) {}

        // Tint the text cursor
        try {
            // Above API 28 (Android 9), the tinted cursor is set directly through
            // textCursorDrawable. Older versions set the private TextView field mCursorDrawableRes
            // to the resource id instead, which uses the untinted resource. Any exception leaves
            // the default cursor in place.
            val temp1 = ResourcesCompat.getDrawable(searchView.resources, R.drawable.cursor, searchView.context.theme)
            DrawableCompat.setTint(temp1!!,CmsColor.getInstance().resolveColor(AppContextHolder.getContext().getColor(R.color.color_cursor),R.color.default_sub_theme_color))
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val id = searchView.resources.getIdentifier("search_src_text", "id", searchView.context.packageName)
                val tempEdit = searchView.findViewById<AutoCompleteTextView>(id)
                tempEdit.textCursorDrawable =temp1
            } else {
                val temp = searchView
                val temp2 = temp.findViewById<AutoCompleteTextView>(R.id.search_src_text)
                val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes").apply { isAccessible = true }
                mCursorDrawableRes.set(temp2,  R.drawable.cursor)
            }
        }catch (e:Exception){ }

        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager

        // Text and hint get the same resolved color. The null check skips styling when the field
        // is not found.
        val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)
        if (searchEditText != null) {
            searchEditText.setTextColor(CmsColor.getInstance().resolveColor(ApplicationProvider.getInstance().context.getColor(R.color.font_navi_search),R.color.default_sub_theme_color))
            searchEditText.setHintTextColor(CmsColor.getInstance().resolveColor(ApplicationProvider.getInstance().context.getColor(R.color.font_navi_search),R.color.default_sub_theme_color))
        }

        // getSearchableInfo looks up the searchable configuration registered for the host
        // activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.activity?.componentName))
        searchView.setOnQueryTextListener(SearchQueryListener(this))

        // ProgressBar
        progressBar = root.findViewById(R.id.search_progressbar)

        // Recycler View.
        recyclerView = root.findViewById(R.id.search_recyclerview)

        val layoutManager = LinearLayoutManager(container?.context)
        recyclerView.layoutManager = layoutManager
        adapter = SearchAdapter()
        adapter.listener = adapterListener
        recyclerView.adapter = adapter

        searchMode = 0

        // Observed with viewLifecycleOwner so a recreated view does not keep stale observers. Both
        // lists are copies: old is a snapshot taken before adapter.items is replaced, and the
        // adapter never holds the view model's list, which the click handlers edit in place. Note
        // that the callback receives new before old.
        viewModel.itemsLive.observe(viewLifecycleOwner, Observer {
            val sourceList = it as ArrayList<Value<*>>
            val old = ArrayList<Value<*>>()
            val new = ArrayList<Value<*>>()
            old.addAll(adapter.items)
            new.addAll(sourceList)

            adapter.items = new
            val diffCallback = adapter.SearchDiffCallback(new, old)
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(adapter)
        })

        // Hot keywords are requested again every time the view is created.
        viewModel.refreshHotKeywords()
        return root
    }

    override fun onResume() {
        super.onResume()

        // The page view is tracked on every resume, including a return from an opened search.
        viewModel.trackPageView(getString(R.string.fa_search))

        ActivityHelper.instance.update(this.activity)

        if (searchMode == suggestMode && suggestStrings.isNotEmpty()) {
            viewModel.updateSuggestions(suggestStrings)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Property initializers run in the constructor, so this object already exists when
     * onCreateView assigns it to the adapter.
     */
    private val adapterListener = object : SearchAdapter.SearchListener {
        override fun onItemClick(wrapper: Value<*>, position: Int) {
            when (wrapper.getType()) {
                // Search history item: move it to the top and search again
                1 -> {
                    val viewModel = viewModel
                    // Rows at positions 0 and 1 stay where they are, and any other history row
                    // moves to index 1. For example, with items [x, a, b, c], tapping c at
                    // position 3 gives [x, c, a, b] before the search opens.
                    if (position != 0 && position != 1) {
                        viewModel.items.remove(wrapper)
                        viewModel.items.add(1, wrapper)

                        viewModel.itemsLiveData.value = viewModel.items
                    }

                    viewModel.trackSearch(
                        category = getString(R.string.ga_data_category_search),
                        action = getString(R.string.ga_data_action_search_history),
                        keyword = "${wrapper.getData()}"
                    )
                    // Passing true writes the keyword to history again before the search opens.
                    submitSearch(this@SearchPageFragment,
                        "${wrapper.getData()}",
                        true,
                        R.string.fa_search_type_searchLog
                    )
                }

                // Auto-complete suggestion
                4 -> {
                    val viewModel = viewModel
                    viewModel.trackSearch(
                        category = getString(R.string.ga_data_category_search),
                        action = getString(R.string.ga_data_action_search_suggest),
                        keyword = "${wrapper.getData()}"
                    )
                    submitSearch(this@SearchPageFragment,
                        "${wrapper.getData()}",
                        true,
                        R.string.fa_search_type_autoComplete
                    )
                }

                // Expand or collapse the history list
                3 -> {
                    val viewModel = viewModel
                    // Expanding inserts buildOverflowItems before the first BooleanValue row and
                    // stores that index in lastPosition. Collapsing keeps the first three
                    // StringValue rows and removes every later StringValue and every NullValue.
                    // With five history strings, for example, the last two are removed.
                    if (!viewModel.showAllHistory) {
                        val items = viewModel.buildOverflowItems()
                        val index = viewModel.items.indexOfFirst {
                            it is BooleanValue
                        }

                        viewModel.lastPosition = index
                        viewModel.items.addAll(index, items)
                        viewModel.itemsLiveData.value = viewModel.items
                    } else {
                        var count = 0
                        val items = ArrayList<Value<*>>()
                        viewModel.items.forEach {
                            if (it is StringValue) {
                                if (count >= 3) {
                                    items.add(it)
                                } else {
                                    count++
                                }
                            }
                            if (it is NullValue) {
                                items.add(it)
                            }
                        }
                        viewModel.items.removeAll(items)
                        viewModel.itemsLiveData.value = viewModel.items
                    }
                    // Flipped after either branch so that the next tap does the opposite.
                    viewModel.showAllHistory = !viewModel.showAllHistory
                }

                // Clear the stored history
                5 -> {
                    val viewModel = viewModel
                    // Removes the history headers from the list and every key in the view model's
                    // search preferences. commit() writes synchronously on this thread.
                    viewModel.removeHistoryHeaders()
                    viewModel.showAllHistory = false
                    viewModel.searchViewSharedPreference.preferences.edit().clear().commit()
                }
            }
        }

        override fun onHotSuggestClick(keyword: String) {
            val viewModel = viewModel
            viewModel.trackSearch(
                category = getString(R.string.ga_data_category_search),
                action = getString(R.string.ga_data_action_search_hot_suggest),
                keyword = keyword
            )

            // Unlike history and suggestion taps, a hot keyword opens a search without being added
            // to history.
            submitSearch(this@SearchPageFragment,
                keyword,
                false,
                R.string.fa_search_type_topSearches
            )
        }
    }

    /** The search text changed: switches between the history and the suggest list (i.a.search.SearchQueryListener). */
    fun onQueryChanged(newText: String) {
        // Delegates to the companion so that the listener code and the list-mode switch share one
        // implementation.
        Companion.onQueryChanged(this, newText)
    }

    companion object {
        private class NavigationClickListener(private val fragment: SearchPageFragment): View.OnClickListener {
            override fun onClick(view: View?) {
                val activity = fragment.activity
                if (activity is NyBaseContentFragmentActivity) {
                    activity.toggle()
                }
            }
        }

        private class SearchQueryListener(val fragment: SearchPageFragment): SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is ignored and false is returned, leaving the change to
                // SearchView's default handling. The text goes to the suggest listener, which also
                // switches the list mode (onQueryChanged).
                i.a.search.SearchQueryListener(fragment).onQueryTextChange(newText ?: return false)
                return false
            }

            /**
             * An empty or null submit is consumed without searching. Returning true tells
             * SearchView that the listener handled the submit.
             */
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query.isNullOrEmpty()) {
                    return true
                }
                submitSearch(fragment, query, true, R.string.fa_search_type_typeNsubmit)
                return true
            }
        }

        private fun submitSearch(
            fragment: SearchPageFragment,
            query: String,
            isSearchHistory: Boolean,
            faSearchType:Int,
        ) {
            // Only when isSearchHistory is true is the query stored. faSearchType is a string
            // resource id, resolved here and passed to openSearch as the search type.
            if (isSearchHistory) {
                fragment.repository.addHistory(query)
            }

            CoroutineUtils.openSearch(fragment.context, query, fragment.getString(faSearchType))
        }

        private fun onQueryChanged(fragment: SearchPageFragment, newText: String) {
            val viewModel = fragment.viewModel
            // Clearing the text in suggest mode drops the query rows, puts the history rows back
            // at the top and returns to mode 0. The first non-empty text in mode 0 removes the
            // history headers and enters suggest mode. For example, typing "a" then "ab" switches
            // mode once, on "a", and any other change leaves the mode as it is.
            if (newText.isEmpty() && fragment.searchMode == fragment.suggestMode) {
                viewModel.removeQueryItems()

                val historyItems = viewModel.buildItems()
                viewModel.items.addAll(0, historyItems)

                viewModel.itemsLiveData.value = viewModel.items

                fragment.searchMode = 0
            } else if (newText.isNotEmpty() && fragment.searchMode == 0) {
                viewModel.removeHistoryHeaders()
                fragment.searchMode = fragment.suggestMode
            }
        }
    }
}
