/*
 * Loads a content page as lists of parsed modules and feeds them to a CmsPageView. loadPage
 * fetches the first page, from a CDN query for the main page and from CmsPageRepository otherwise.
 * It pushes title, description and top message to the view on the main thread, then parses each
 * module response through createParser on the computation scheduler, keeps the result in modules
 * and caches it. loadNextPage appends further pages starting at nextPage. Both paths and the
 * consumer classes share loading, nextPage and modules, and every request is tracked in
 * disposables so cleanUp can cancel it.
 */
package app.cms

import app.common.core.util.ErrorReporter
import app.ApiClientManager
import app.flow.ResultTransformer
import app.config.AppConfig
import app.config.CmsConfig
import app.main.base.rx.CompositeDisposableHelper
import app.main.base.rx.SilentSubscriber
import app.preferences.RetailStorePrefs
import app.main.base.util.cms.CmsTypeMapper
import app.cms.module.ModuleContent
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.parser.CmsActivityAParser
import com.torlanix.data.model.cms.parser.CmsActivityBParser
import com.torlanix.data.model.cms.parser.CmsBannerAParser
import com.torlanix.data.model.cms.parser.CmsBannerBParser
import com.torlanix.data.model.cms.parser.CmsBannerCParser
import com.torlanix.data.model.cms.parser.CmsBannerDParser
import com.torlanix.data.model.cms.parser.CmsBannerEParser
import com.torlanix.data.model.cms.parser.CmsBlogAParser
import com.torlanix.data.model.cms.parser.CmsBlogBParser
import com.torlanix.data.model.cms.parser.CmsBoardAParser
import com.torlanix.data.model.cms.parser.CmsHeaderAParser
import com.torlanix.data.model.cms.parser.CmsHeaderBParser
import com.torlanix.data.model.cms.parser.CmsProductAParser
import com.torlanix.data.model.cms.parser.CmsProductBParser
import com.torlanix.data.model.cms.parser.CmsQuickEntryModuleParser
import com.torlanix.data.model.cms.parser.ICmsDataParser
import com.torlanix.graphql.api.cms.GetCmsPageWithHeaderQuery
import com.torlanix.graphql.api.type.DataArguments
import com.torlanix.retrofit.TorlaNixApiClient
import com.apollographql.apollo.api.Input
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CmsPresenter constructor(
        val pageId: Int,
        val cmsType: PageType,
        val cmsKey: String?,
        val cmsRepo: CmsPageRepository,
        val cmsView: CmsPageView,
        val cmsConfig: CmsConfig
) : CmsPresenterContract {
    /**
     * Index of the next page to fetch, replaced by each response's nextIndex; a negative value
     * makes loadNextPage fetch nothing more.
     */
    var nextPage = 0
    var titleShown = false
    /**
     * Set when a fetch starts and cleared in finishLoading; it stops loadNextPage from overlapping
     * requests and lets loadPage fetch again after a load that never finished.
     */
    var loading = false
    val disposables = CompositeDisposableHelper()
    /**
     * Modules parsed so far: loadPage replaces the contents with the first page, and loadNextPage
     * appends to them from the computation thread.
     */
    val modules = ArrayList<CmsModuleWrapper<*>>()

    override fun loadNextPage() {
        val index = nextPage
        // Example: nextPage 2 with no fetch running requests page 2, while nextPage -1 or a
        // running load does nothing.
        if (index >= 0 && !loading) {
            loading = true
            disposables.compositeDisposable.add(cmsRepo.fetchPage(
                    index,
                    pageId,
                    cmsType,
                    cmsKey,
                    RetailStorePrefs.getInstance(ApiClientManager.getAppContext()).locationId
            )
                    .observeOn(Schedulers.computation())
                    .doOnNext { data -> nextPage = data.nextIndex }
                    .map { data ->
                        val moduleList = ArrayList<CmsModuleWrapper<*>>()
                        for (module in data.moduleResponses) {
                            // A module response may expand to several wrappers; the unchecked cast
                            // only lets a parser with unknown type arguments accept the module.
                            moduleList.addAll(createParser(this, module, data.imageRoutePath).parse(module as ModuleContent<Nothing, Nothing>))
                        }
                        // A read-only copy is passed on, so later steps never see the working list
                        // change.
                        moduleList.toList()
                    }
                    .doOnNext(CmsListConsumer<List<CmsModuleWrapper<*>>>(0, this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(CmsListConsumer<List<CmsModuleWrapper<*>>>(1, this))
                    .doOnError {
                        // A failed page ends loading so a later call can retry, and hides the
                        // progress indicator.
                        finishLoading()
                        cmsView.hideProgress()
                    }
                    .subscribeWith(SilentSubscriber())
            )
        }
    }

    /**
     * With modules emptied, loadPage's guard no longer returns early, so the first page is fetched
     * again from index 0.
     */
    override fun reset() {
        modules.clear()
        nextPage = 0
        loadPage()
    }

    override fun loadPage() {
        // Modules already loaded and shown stop a second fetch; a load that cleanUp cut off before
        // its modules showed (loading still set) is fetched again.
        if (modules.isNotEmpty() && !loading) return
        loading = true
        // The main page asks the CDN query with its page type name; every other type asks the
        // repository for page 0 with the stored location.
        val source = when (cmsType) {
            PageType.MainPage -> {
                val state = RetailStorePrefs.getInstance(ApiClientManager.getAppContext()).locationId
                getQueryObsByPageType(state, CmsTypeMapper.toPageTypeName(cmsType), cmsKey)
            }
            else -> {
                cmsRepo.fetchPage(
                        0,
                        pageId,
                        cmsType,
                        cmsKey,
                        RetailStorePrefs.getInstance(ApiClientManager.getAppContext()).locationId
                )
            }
        }
        // On the main thread, kinds 0 to 2 set title, description and top message. On the
        // computation thread, kind 3 sets the header path once for non-main pages and kind 4 takes
        // nextPage, all before modules are parsed.
        disposables.compositeDisposable.add(
                source.observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(CmsTitleConsumer<CmsPageRepository.DataWrapper>(0, this))
                        .doOnNext(CmsTitleConsumer<CmsPageRepository.DataWrapper>(1, this))
                        .doOnNext(CmsTitleConsumer<CmsPageRepository.DataWrapper>(2, this))
                        .observeOn(Schedulers.computation())
                        .doOnNext(CmsTitleConsumer<CmsPageRepository.DataWrapper>(3, this))
                        .doOnNext(CmsTitleConsumer<CmsPageRepository.DataWrapper>(4, this))
                        .map { data ->
                            val moduleList = ArrayList<CmsModuleWrapper<*>>()
                            for (module in data.moduleResponses) {
                                moduleList.addAll(createParser(this, module, data.imageRoutePath).parse(module as ModuleContent<Nothing, Nothing>))
                            }
                            moduleList.toList()
                        }
                        .doOnNext(CmsDataConsumer<List<CmsModuleWrapper<*>>>(1, this))
                        .observeOn(Schedulers.io())
                        .doOnNext(CmsDataConsumer<List<CmsModuleWrapper<*>>>(2, this))
                        .onErrorReturn { throwable ->
                            // Only the main page falls back to the cached modules
                            when (cmsType) {
                                PageType.MainPage -> {
                                    // The list saved by kind 2 on an earlier successful main-page
                                    // load is emitted instead of the error; modules is not updated
                                    // from it, but the main-thread step still shows it.
                                    cmsConfig.fullCacheJson
                                }
                                else -> {
                                    // Rethrowing sends the error on to the doOnError step below.
                                    throw throwable
                                }
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(CmsDataConsumer<List<CmsModuleWrapper<*>>>(0, this))
                        .doOnError {
                            // Any error that gets this far ends loading; only non-main pages show
                            // the error view, since a main-page failure is normally replaced by
                            // the cache above.
                            finishLoading()
                            if (cmsType != PageType.MainPage) {
                                cmsView.showError()
                            }
                        }
                        .subscribeWith(ErrorReporter.createSubscriber(null, 1))
        )
    }

    /**
     * clear cancels pending fetches but keeps the container usable for later loads; loading and
     * modules stay as they were.
     */
    override fun cleanUp() = disposables.compositeDisposable.clear()

    /**
     * Called by the consumers and error paths when a fetch ends; it also lets the next loadPage or
     * loadNextPage start.
     */
    fun finishLoading() {
        cmsView.showEmpty()
        loading = false
    }

    /**
     * Builds the main-page request from page id, type name, optional key and location, and the
     * client's data arguments. The result passes through ResultTransformer and HeaderPageMapper to
     * become the same DataWrapper type the repository yields.
     */
    private fun getQueryObsByPageType(locationId: Int?, stateName: String, cmsKey: String?): Flowable<CmsPageRepository.DataWrapper> {
        return TorlaNixApiClient.queryCdn(
                GetCmsPageWithHeaderQuery(pageId, stateName, Input.fromNullable(cmsKey), Input.fromNullable(locationId),
                        Input.fromNullable(DataArguments("AndroidApp", Input.optional(AppConfig.clientVersion))))
        )
                .compose(ResultTransformer<GetCmsPageWithHeaderQuery.Data>())
                .map(HeaderPageMapper)
    }

    companion object {
        /**
         * Picks the parser by the ordinal of the module's type, so reordering that enum changes
         * the mapping. Ordinals 0 and 2 share one header parser, and banner parsers also get the
         * page type. An ordinal above 15 throws inside map, which fails the whole page stream.
         */
        fun createParser(contract: CmsPresenter, moduleContent: ModuleContent<*, *>, routePath: String?): ICmsDataParser<*, *, *> {
            return when (moduleContent.moduleType.ordinal) {
                0, 2 -> CmsHeaderAParser(routePath)
                1 -> CmsHeaderBParser(routePath)
                3 -> CmsBannerAParser(contract.cmsType, routePath)
                4 -> CmsBannerBParser(contract.cmsType, routePath)
                5 -> CmsBannerCParser(contract.cmsType, routePath)
                6 -> CmsBannerDParser(contract.cmsType, routePath)
                7 -> CmsBannerEParser(contract.cmsType, routePath)
                8 -> CmsProductAParser()
                9 -> CmsProductBParser()
                10 -> CmsBlogAParser(routePath)
                11 -> CmsBlogBParser()
                12 -> CmsActivityAParser()
                13 -> CmsActivityBParser()
                14 -> CmsBoardAParser()
                15 -> CmsQuickEntryModuleParser(routePath)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
