/*
 * Holds the category and sub-category selection for a service listing screen, plus per-service
 * paging state keyed by ServicePageWrapper. fetchCategoryList loads categories from repo and turns
 * each one into a CategoryItem whose sub-category list starts with an "all" entry, marking
 * selection by the requested id. selectCategory and selectSubCategory re-mark the selection.
 * selectSubCategory also pushes the chosen id into every ServicePageState and invalidates its data
 * source, so the paged lists reload. The selection getters read subCategoryList to supply the name
 * and id that FetchShareLinkCoroutine uses to build share links.
 */
package app.telremex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.R
import app.livedata.SingleEventLiveData
import app.livedata2.NonNullLiveData
import app.livedata2.NonNullMutableLiveData
import app.livedata2.SourceTrackingLiveData
import app.preferences.RetailStorePrefs
import app.telremex.model.CategoryItem
import app.telremex.model.ServicePageItem
import app.telremex.model.ServicePageState
import app.telremex.model.ShareLinkData
import app.telremex.model.SubCategoryItem
import app.telremex.repo.TelreMexRepo
import app.servicetype.ServiceType
import app.tracking.AnalyticsTracker
import app.error.ErrorReporter.report
import app.ui.theme.notifyObserver
import com.torlanix.px.telremex.data.ServicePageWrapper
import kotlinx.coroutines.launch

class PxTelreMexMainViewModel(
    val repo: TelreMexRepo
) : ViewModel() {

    /**
     * fetchCategoryList posts a NotMatchMessage here when the requested id matches nothing and
     * showMessage is set.
     */
    private val messageEvent by lazy { SingleEventLiveData<Any>() }

    /**
     * Receives SubCategoryEvent(0) when fetchCategoryList falls back to category 0.
     */
    private val subCategoryEvent by lazy { SingleEventLiveData<Any>() }

    /**
     * Notified after a fetch only when notifyCategory is true.
     */
    private val categoryEvent by lazy { SingleEventLiveData<Any>() }

    @JvmField
    internal val categoryList = NonNullMutableLiveData(emptyList<CategoryItem>())

    val categoryListLive: NonNullLiveData<List<CategoryItem>> = categoryList

    @JvmField
    internal val subCategoryList = NonNullMutableLiveData(emptyList<SubCategoryItem>())

    val subCategoryListLive: NonNullLiveData<List<SubCategoryItem>> = subCategoryList

    enum class DisplayMode {
        Linear, Grid
    }

    /**
     * Starts in Grid mode. It must be declared above displayMode, because that property's
     * initializer reads this delegate during construction.
     */
    private val displayModeLazy by lazy { MutableLiveData(DisplayMode.Grid) }

    /**
     * Holds the same instance that createDisplayMode returns, so every caller shares one LiveData.
     */
    @JvmField
    internal val displayMode = createDisplayMode()

    val shareLinkEvent = SourceTrackingLiveData<ShareLinkData>()

    val shareLinkEventLive: LiveData<ShareLinkData?> = shareLinkEvent

    val serviceTypes = MutableLiveData<List<ServicePageWrapper>>()

    val serviceTypesLive: LiveData<List<ServicePageWrapper>?> = serviceTypes

    /**
     * selectSubCategory rewrites params on every entry here, so all registered service pages
     * follow the category selection.
     */
    val serviceStates = HashMap<ServicePageWrapper, ServicePageState>()

    @JvmField
    internal val pagedLists = HashMap<ServicePageWrapper, SourceTrackingLiveData<PagedList<ServicePageItem<*>>>>()

    /**
     * Returns null when no state has been registered for this type.
     */
    fun getLoadingState(type: ServicePageWrapper): LiveData<Boolean>? {
        val h1 = this.serviceStates[type]

        return h1?.loadingState
    }

    fun getEmptyState(type: ServicePageWrapper): LiveData<Boolean>? {
        val h1 = this.serviceStates[type]

        return h1?.emptyState
    }

    val shareLink = SingleEventLiveData<String>()

    val shareLinkLive: LiveData<String?> = shareLink

    /**
     * Returns null when the list is empty or no item is flagged.
     */
    fun getSelectedSubCategory(): SubCategoryItem? {
        val q1 = this.subCategoryList.value

        return q1.firstOrNull { it.selected }
    }

    /**
     * Returns 0 when nothing is selected, which is the same id fetchCategoryList falls back to.
     */
    fun getSelectedCategoryId(): Int {
        val q1 = this.getSelectedSubCategory()

        return q1?.id ?: 0
    }

    /**
     * The "all" entry carries its parent's id as both id and categoryId. For example, the "all"
     * entry of category 5 yields category 5's name, while sub-category 12 inside category 5 yields
     * its own name.
     */
    fun getSelectedCategoryName(): String? {
        val q1 = this.getSelectedSubCategory()

        return if (q1 != null) {
            if (q1.id == q1.categoryId) {
                q1.categoryName
            } else {
                q1.name
            }
        } else {
            null
        }
    }

    fun createDisplayMode(): MutableLiveData<DisplayMode> {
        return this.displayModeLazy
    }

    /**
     * For categoryId 12, a sub-category of category 5, category 5 becomes selected with item 12
     * flagged and its "all" entry unflagged. For categoryId 5, category 5 and its "all" entry are
     * selected.
     */
    fun fetchCategoryList(categoryId: Int, serviceType: ServiceType, notifyCategory: Boolean = false, showMessage: Boolean = true) {
        viewModelScope.launch {
            try {
                var isSubCategoryContain = false
                var isCategoryContain = false
                // Clears the sub-categories before the fetch; on failure they stay empty.
                subCategoryList.postValue(emptyList())
                val details = repo.fetchCategories(serviceType.name)
                val tmpList = ArrayList<CategoryItem>(details.size)
                for (i in details.indices) {
                    val detail = details[i]
                    // A category is selected by its own id here, or later by a matching
                    // sub-category.
                    var isSelect = detail.id == categoryId
                    val subCategorySize = detail.subCategories.size
                    val displayCategoryList = ArrayList<SubCategoryItem>(subCategorySize)
                    for (j in 0 until subCategorySize) {
                        val subCategory = detail.subCategories[j]
                        if (subCategory.id == categoryId) {
                            isCategoryContain = true
                            isSelect = true
                        }
                        displayCategoryList.add(SubCategoryItem(
                            id = subCategory.id,
                            name = subCategory.name,
                            categoryId = detail.id,
                            categoryName = detail.name,
                            selected = subCategory.id == categoryId
                        ))
                    }
                    // Copied so the "all" entry can be placed at index 0 ahead of the real
                    // sub-categories.
                    val newDisplayCategoryList = displayCategoryList.toMutableList()
                    val allCategory = SubCategoryItem(
                        id = detail.id,
                        name = repo.context.resources.getString(R.string.px_salepage_list_sub_category_all),
                        categoryId = detail.id,
                        categoryName = detail.name,
                        selected = detail.id == categoryId
                    )
                    newDisplayCategoryList.add(0, allCategory)
                    // Every selected category posts its list, so if several match, the last one
                    // posted wins.
                    if (isSelect) {
                        isSubCategoryContain = true
                        subCategoryList.postValue(newDisplayCategoryList)
                    }
                    tmpList.add(
                        CategoryItem(
                            id = detail.id,
                            name = detail.name,
                            subCategories = newDisplayCategoryList,
                            selected = isSelect
                        )
                    )
                }
                // Nothing matched the requested id: fall back to the category with id 0
                if (!isSubCategoryContain && !isCategoryContain) {
                    // Flags the item in the list about to be posted and selects its sub-categories
                    // from the freshly built list.
                    tmpList.firstOrNull { it.id == 0 }?.apply {
                        selected = true
                        selectSubCategory(0, subCategories)
                    }
                    // A matching sub-category id also sets isSelect, so this branch runs only when
                    // neither any category nor any sub-category id matched.
                    subCategoryEvent.postValue(SubCategoryEvent(0))
                    if (showMessage) {
                        messageEvent.postValue(NotMatchMessage(getNotMatchMessage(serviceType)))
                    }
                }
                // Posted last, so the freshly built list is the final value.
                categoryList.postValue(tmpList)
                if (notifyCategory) {
                    categoryEvent.notifyObserver()
                }
            } catch (e: Throwable) {
                report(e)
            }
        }
    }

    /**
     * Rebuilds the list from the current value, selecting only items whose id matches. For each
     * match, it selects that category's "all" entry, since that entry's id equals the category id.
     */
    fun selectCategory(categoryId: Int) {
        val tmpList = ArrayList<CategoryItem>()
        for (category in categoryList.value) {
            if (category.id == categoryId) {
                tmpList.add(category.copy(selected = true))
                selectSubCategory(categoryId, category.subCategories)
            } else {
                tmpList.add(category.copy(selected = false))
            }
        }
        categoryList.postValue(tmpList)
    }

    /**
     * Posts the re-flagged list first, then asks repo for the curatorable flag. Each state's
     * params are updated before its data source is invalidated, so the reload reads the new
     * category.
     */
    fun selectSubCategory(categoryId: Int, subCategoryList: List<SubCategoryItem>) {
        viewModelScope.launch {
            try {
                val tmpList = ArrayList<SubCategoryItem>()
                for (subCategory in subCategoryList) {
                    if (subCategory.id == categoryId) {
                        tmpList.add(subCategory.copy(selected = true))
                    } else {
                        tmpList.add(subCategory.copy(selected = false))
                    }
                }
                this@PxTelreMexMainViewModel.subCategoryList.postValue(tmpList)
                val isCuratorable = repo.updateCategoryState(categoryId)
                for ((key, value) in serviceStates.entries) {
                    value.params = value.params.copy(categoryId = categoryId, isCuratorable = isCuratorable)
                    value.dataSource?.invalidate()
                }
            } catch (e: Throwable) {
                report(e)
            }
        }
    }

    /**
     * Logs a select-content analytics event carrying the chosen category name.
     */
    fun trackCategorySwitch(categoryName: String) {
        AnalyticsTracker.getInstance()
                .logSelectContent(repo.context.getString(R.string.fa_sale_page_category_switch_mode),
                        null, categoryName,
                        repo.context.getString(R.string.fa_sale_page_category), null, null)
    }

    /**
     * When no stored service has this type, the message is formatted with an empty service text.
     */
    private fun getNotMatchMessage(serviceType: ServiceType): String {
        val shopService = RetailStorePrefs.getInstance(repo.context).getServices().firstOrNull {
            it.type == serviceType
        }?.text ?: ""
        return repo.context.resources.getString(R.string.px_salepage_list_service_not_match_category_message, shopService)
    }

}
