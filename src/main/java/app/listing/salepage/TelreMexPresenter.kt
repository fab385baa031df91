/*
 * Drives a shop's sale page listing for one category: it fetches promotion tags, optional category
 * tags and the product list through the repository and pushes each result to the view. Every
 * reload first cancels all running subscriptions. It then builds request parameters from the
 * current order type, the selected filter option, filterId and a curator flag whose source is set
 * up in init. A first-page response replaces the held cards and layout templates, adopts the
 * server's order type and refreshes telreMexFilterInfo. Sorting, filter selection and refresh all
 * go through loadSalePages, and share builds a dynamic link from the last loaded header title.
 */
package app.listing.salepage

import app.cache.SalePageOrderType
import app.core.category.listing.SalePageListRepository
import app.core.category.tree.CategoryTreeHelper
import app.core.category.tree.CategoryListSubscriber as CategoryTreeSubscriber
import app.config.AppConfig
import app.config.CmsConfig
import app.dynamiclink.DynamicLinkParameters
import app.productcard.ProductCardAttribute
import app.model.salepage.SalePageInfo
import app.productcard.ProductCardEntity
import app.productfilter.selected.containsSelectedType
import app.productfilter.selected.filterPaymentTypes
import app.productfilter.selected.filterShippingTypes
import app.rx.CompositeDisposableHelper
import app.main.base.rx.SilentSubscriber
import app.salepage.filter.SalePageFilterState
import app.salepage.filter.TelreMexFilterInfo
import app.salepage.filter.SelectedTelreMexFilterOption
import app.share.ShareContent
import app.share.link.ShareableLink
import app.util3.CommonHelpers
import com.torlanix.data.model.category.ShopCategoryList
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.retrofit.TorlaNixApiClient
import common.rx.ErrorReporter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * filterId is sent as the locationId of every list request, and categoryId 0 gets no layout
 * templates.
 */
class TelreMexPresenter(
    val view: SalePageView,
    val shopId: Int,
    val categoryId: Int,
    private val initialOrderType: SalePageOrderType?,
    val filterId: Int?,
    val mRepo: SalePageListRepository,
) : SalePageFilterState {

    /**
     * Set true by each successful first-page response; nothing in this class sets it back.
     */
    var hasLoaded = false
    /**
     * Cleared and refilled by every first-page response, so it only holds results for the current
     * sort and filter.
     */
    val productCards = mutableListOf<ProductCardEntity>()
    private val layoutTemplates = mutableListOf<LayoutTemplateData>()
    /**
     * Starts as initialOrderType, but the order type in a response's page info replaces it.
     */
    var currentOrderType: SalePageOrderType? = initialOrderType
    /**
     * Stays -1 until a response carrying page info arrives.
     */
    private var totalCount = -1
    /**
     * Header title of the last response, or empty when none has arrived or page info was missing;
     * share() builds its link from it.
     */
    private var share: String = ""
    /**
     * Cached curator flag, filled when the curator flow resolves it; showOrderType receives false
     * while it is null.
     */
    private var isCuratorable: Boolean? = null
    /**
     * Source of the curator flag that every list request starts from; it has no initializer, so
     * init must assign it.
     */
    private val isCuratorableFlow: Flowable<Boolean>
    lateinit var productCardAttribute: ProductCardAttribute
    /**
     * Holds every subscription; loadSalePages clears it, which also cancels a pending loadMore,
     * loadFilters or share.
     */
    val disposables = CompositeDisposableHelper()
    /**
     * Set by loadMore; loadMore does not check it, so overlapping calls are not blocked here.
     */
    var isLoading = false

    var telreMexFilterInfo = TelreMexFilterInfo()

    /** Holds the product tags of the last filter fetch (see ProductTagGroupsMapper) for the filter sheet. */
    val priceConverter = PriceConverter()

    /**
     * Stores the fetched filters as the selected option's pay and shipping types, then passes a
     * callback that calls loadSalePages; doOnNext stores the types before the subscriber sees the
     * item.
     */
    fun loadFilters() {
        disposables.compositeDisposable.add(
            mRepo.getSearchFilters(shopId)
                .doOnNext {
                    telreMexFilterInfo = telreMexFilterInfo.copy(
                        selectedTelreMexFilterOption = telreMexFilterInfo.selectedTelreMexFilterOption
                            .copy(payAndShippingType = it)
                    )
                }
                .subscribeWith(ErrorReporter.subscriberOf { loadSalePages() })
        )
    }

    fun loadSalePages() {
        // clear() disposes earlier requests but leaves the composite usable, so a stale response
        // cannot overwrite a newer reload.
        disposables.compositeDisposable.clear()

        // Promotion tags load independently; a failure is only passed to the logging consumer and
        // does not affect the list.
        disposables.compositeDisposable.add(
            mRepo.getPromotionText(shopId, categoryId)
                .doOnError(ErrorLogConsumer.promotionErrorLogger)
                .doOnNext { tags -> view.showTags(tags) }
                .subscribeWith(SilentSubscriber())
        )

        // The category tag request is only made when the CMS flag allows it.
        if (CmsConfig.getInstance().isShowTagCategory) {
            disposables.compositeDisposable.add(
                mRepo.getCategoryNununiData(shopId, categoryId)
                    .doOnError(ErrorLogConsumer.nununiErrorLogger)
                    .doOnNext { tags -> view.showCategoryTags(tags) }
                    .subscribeWith(SilentSubscriber())
            )
        }

        disposables.compositeDisposable.add(
            isCuratorableFlow
                .map { isCuratorable ->
                    TelreMexParams(categoryId, currentOrderType, isCuratorable, telreMexFilterInfo.selectedTelreMexFilterOption, locationId = filterId)
                }
                .flatMap { params ->
                    mRepo.getTelreMex(shopId, params)
                }
                .doOnNext { result ->
                    hasLoaded = true
                    // Assigned before the cards below are built, because each card conversion
                    // takes it as an argument.
                    productCardAttribute = result.productCardAttributes

                    // A response here is always a first page, so the held lists are replaced
                    // rather than appended to.
                    productCards.clear()
                    layoutTemplates.clear()

                    view.hideLoading()

                    // Templates are kept only for a nonzero categoryId; for 0 the list stays empty
                    // and showLayoutCards receives null.
                    val layoutTemplates2 =
                        if (categoryId != 0) result.layoutTemplateData.also { layoutTemplates.addAll(it) } else emptyList()
                    val pageInfo: SalePageInfo? = result.pageInfo

                    if (pageInfo != null) {
                        view.showHeader(
                            pageInfo.headerTitle ?: "",
                            pageInfo.headerSubtitle ?: "",
                            pageInfo.headerDescription ?: ""
                        )

                        // The server's order type replaces the local one, so the view shows the
                        // sort that was actually applied.
                        val orderType = SalePageOrderType.getByOrderType(pageInfo.orderType) as SalePageOrderType
                        currentOrderType = orderType
                        view.showOrderType(orderType, isCuratorable ?: false)
                        totalCount = pageInfo.totalCount
                        val cards = pageInfo.cards
                        // A category with no layout template shows its cards without a header picture.
                        if (cards != null) {
                            val cardEntities = cards.map {
                                ProductCardEntity.fromProductCardData(it, productCardAttribute)
                            }
                            productCards.addAll(cardEntities)
                            view.showLayoutCards(layoutTemplates2.firstOrNull(), cardEntities)
                        }
                    }

                    val tagGroups = result.productTagsGroups
                    // The response's hasMore is used as the advanced filter switch, not as a
                    // paging flag.
                    val isAdvancedFilterEnable = result.hasMore

                    // Every first-page response turns currency exchange off in the repository and
                    // empties its rate list.
                    mRepo.isCurrencyExchangeEnabled = false
                    mRepo.exchangeRateList = emptyList()

                    // copy keeps the selected option as it is while replacing the price bounds,
                    // tag groups and advanced switch.
                    telreMexFilterInfo = telreMexFilterInfo.copy(
                        priceLowerBound = result.minPrice,
                        priceUpperBound = result.maxPrice,
                        productTagGroups = tagGroups,
                        isAdvancedFilterEnable = isAdvancedFilterEnable
                    )

                    // Selected tags, one for a price range, and the selected shipping and payment types
                    val selectedFilterCount = telreMexFilterInfo.selectedTelreMexFilterOption.run {
                        // Example: two tags selected, lower bound "100", upper bound empty, one
                        // shipping type and no pay type selected gives 2 + 1 + 1 + 0 = 4; filling
                        // both bounds still adds only 1.
                        selectedProductTags.size +
                            (if (priceLowerBound.isNotEmpty() || priceUpperBound.isNotEmpty()) 1 else 0) +
                            filterShippingTypes(payAndShippingType.shippingTypeList)
                                .count { shippingType -> containsSelectedType(this.shippingType, shippingType) } +
                            filterPaymentTypes(payAndShippingType.payTypeList)
                                .count { payType -> containsSelectedType(this.payType, payType) }
                    }
                    // The first argument is false only when there are no tag groups and the
                    // advanced switch is off; empty groups with the switch on give true.
                    view.updateLoadMore(
                        !(telreMexFilterInfo.productTagGroups.groups.isEmpty() && !isAdvancedFilterEnable),
                        selectedFilterCount
                    )

                    // Stored even without page info, as an empty title.
                    share = pageInfo?.headerTitle ?: ""
                }
                .doOnError { error: Throwable ->
                    val errorMessage =
                        "bff/loadTelreMex: get telreMex error. error: " + error.stackTrace
                    // A failed load only hides the indicator; held cards, filter info and order
                    // type stay as they were.
                    view.hideLoading()
                }
                .subscribeWith(SilentSubscriber())
        )
    }

    /** A new sort order reloads the list from its first page. */
    fun applyOrderType(orderType: SalePageOrderType) {
        // If the response carries page info, its order type replaces this value.
        currentOrderType = orderType
        loadSalePages()
    }

    /** A new filter selection reloads the list from its first page. */
    fun applySelectedOption(selectedOption: SelectedTelreMexFilterOption) {
        telreMexFilterInfo = telreMexFilterInfo.copy(selectedTelreMexFilterOption = selectedOption)
        loadSalePages()
    }

    /** Pull to refresh: the list is loaded again from its first page. */
    fun reloadSalePages() {
        loadSalePages()
    }

    /**
     * Fetches the next page (its offset is the number of cards held) with the current order and
     * filter, and appends it to the list.
     */
    fun loadMore() {
        // Because loadSalePages clears the composite, a reload cancels this request mid-flight.
        isLoading = true
        view.showLoading()
        // doFinally runs on completion, error or disposal, including disposal by a later
        // loadSalePages.
        disposables.compositeDisposable.add(
            isCuratorableFlow
                .map(ToTelreMexParamsFunction(this))
                .flatMap(FetchTelreMexFunction(this))
                .doFinally(ClearLoadingFlagAction(this))
                .subscribe(AppendTelreMexConsumer(this), LoadTelreMexErrorConsumer(this))
        )
    }

    fun share() {
        // The indicator stays up until the success or error callback hides it.
        view.showLoading()
        val shareableLink = ShareableLink(share, categoryId)
        val link = shareableLink.createLink()
        // throttleFirst drops further links emitted within one second of the first; link creation
        // subscribes on io and the callbacks run on the main thread.
        val disposable = ErrorReporter.createDynamicLink(
            DynamicLinkParameters(link)
        )
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ dynamicLink ->
                    val sc = ShareContent.ShareContentBuilder().apply {
                        // The dialog title comes from shareableLink rather than the raw header
                        // string.
                        title = shareableLink.title
                        this.link = dynamicLink
                    }.build()

                    view.showShareDialog(sc)
                    view.hideLoading()
            }, {
                view.hideLoading()
            })

        // Added to the composite so a later loadSalePages cancels a pending share.
        disposables.compositeDisposable.add(disposable)
    }

    init {
        val bool = isCuratorable
        if (bool != null) {
            isCuratorableFlow = Flowable.just(bool)
        } else {
            // When the tree helper reports loaded, the shop category list is requested again and
            // fed to the tree subscriber, and the flag is read from the helper on each emission.
            if (CategoryTreeHelper.getInstance().isLoaded()) {
                val loadFullTreeCategory: Flowable<ShopCategoryList> =
                    CommonHelpers.applyFlowableTransform(
                        TorlaNixApiClient.instance.apiService.getShopCategoryList(AppConfig.instance.versionCode)
                    ) as Flowable<ShopCategoryList>
                // This subscription updates the helper and is separate from any subscription to
                // isCuratorableFlow.
                loadFullTreeCategory.subscribeWith(CategoryTreeSubscriber(CategoryTreeHelper.getInstance()))

                // Each emission caches the flag into isCuratorable, where showOrderType later
                // reads it.
                isCuratorableFlow = loadFullTreeCategory.map {
                    isCuratorable = CategoryTreeHelper.getInstance()
                        .isCuratorable(categoryId)
                    return@map isCuratorable ?: CategoryTreeHelper.getInstance()
                        .isCuratorable(categoryId)
                }
            } else {
                // Otherwise the flag is read at once from the helper's current data and wrapped as
                // a single-value flow.
                isCuratorable = CategoryTreeHelper.getInstance()
                    .isCuratorable(categoryId)
                isCuratorableFlow = Flowable.just(isCuratorable)
            }
        }
    }
}
