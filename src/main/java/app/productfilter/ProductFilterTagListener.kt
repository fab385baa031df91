/*
 * Turns taps in the filter list into edits of the fragment's ProductFilterViewModel item list. Tag
 * checks are capped by the view model's selection count and applied through ToggleTagFilter. When
 * a tag ends up selected, the choice is logged to analytics. More-item requests raise the loading
 * flag, fetch in viewModelScope and lower it in finally. Option taps apply ToggleOptionFilter.
 */
package app.productfilter

import android.annotation.SuppressLint
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.R
import app.error.ErrorReporter
import app.productfilter.selected.SearchFilterRepository
import app.productfilter2.ProductFilterAdapter
import app.salepage.filter.TelreMexFilterRepository
import app.tracking.AnalyticsTracker
import com.torlanix.productfilter.ProductFilterFragment
import kotlinx.coroutines.launch

internal class ProductFilterTagListener(
        private val fragment: ProductFilterFragment,
        private val view: View
) : ProductFilterAdapter.FilterListener {

    /**
     * Built on the first over-limit tap and reused afterwards, so repeated taps show the same
     * Toast instance.
     */
    private val exceedLimitToast = lazy {
        Toast.makeText(view.context,
                view.context.getString(R.string.product_filter_reach_tag_limit),
                Toast.LENGTH_SHORT)
    }

    @SuppressLint("ShowToast")
    override fun onTagSelected(
            groupId: String,
            tagId: String,
            tagName: String,
            isChecked: Boolean
    ) {
        val filterViewModel = fragment.viewModel

        // Unchecking is never blocked by the limit. When not blocked, ToggleTagFilter sets this
        // inside applyTransforms' map, which runs before postValue. It therefore holds the tag's
        // new state, and stays false when the tag became unselected or no tag matched.
        var isToggled = false
        // At most 20 tags can be selected
        if (isChecked &&
                filterViewModel.getSelectionCount().getCount() >= 20) {
            // Maximum tag filters reached, not allowed to apply more filters.
            exceedLimitToast.value.show()
        } else {
            val toggleTagFilter = ToggleTagFilter(groupId, tagId)
            filterViewModel.applyTransforms(toggleTagFilter)
            isToggled = toggleTagFilter.isToggled
        }

        if (isToggled) {
            // The label depends on the parent host's repository type; any other host gets an empty
            // label.
            val filterName =
                    when (fragment.findParentFilterHost) {
                        is SearchFilterRepository ->
                            view.context.getString(R.string.fa_search)
                        is TelreMexFilterRepository ->
                            view.context.getString(R.string.fa_sale_page_category)
                        else -> ""
                    }
            AnalyticsTracker.getInstance().logSelectContent(
                    view.context.getString(R.string.fa_tag_group),
                    null,
                    tagName,
                    filterName,
                    null,
                    null
            )
        }
    }

    override fun onMoreClick(keyword: String?) {
        with(fragment.viewModel) {
            loadingData.postValue(true)

            // itemsData is read when the coroutine runs, so more items extend the list current at
            // that moment. A null repository posts null to itemsData.
            viewModelScope.launch {
                try {
                    val currentValue = itemsData.value ?: emptyList()
                    val moreItems = repository?.fetchMoreItems(currentValue, keyword)

                    itemsData.postValue(moreItems)
                } catch (t: Throwable) {
                    ErrorReporter.report(t)
                } finally {
                    loadingData.postValue(false)
                }
            }
        }
    }

    /**
     * Option taps get no limit check and no analytics event.
     */
    override fun onTagClick(optionType: String, tagId: String) {
        fragment.viewModel
                .applyTransforms(ToggleOptionFilter(optionType, tagId))
    }
}
