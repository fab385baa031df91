/*
 * Runs the welcome page's start-up work. onViewCreated cancels any earlier run and launches a
 * WelcomeFetchJob in viewModelScope, handing it this view model along with the helpers and intent.
 * The CoroutineScope extension builders each group repo calls through collectedAsync on
 * Dispatchers.Default. Outcomes reach the screen through resultState: breakWhenFail posts
 * ErrorState and cancels job, while hintWhenFail posts FailedState built from Result values.
 */
package app.welcomepage

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ActivityHolder
import app.shared.base.util.ErrorReporter
import app.config.AppConfig
import app.coroutine.collectedAsync
import app.livedata.SingleEventLiveData
import app.util.CensorHelper
import app.gcm.DynamicLinkParser
import app.welcomepage.model.PageState
import app.welcomepage.model.WelcomePageCodes
import app.main.webservice.NineYiWSConfig as WsConfig
import core.async.addWithErrorCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class WelcomePageViewModel(val repo: WelcomePageRepo) : ViewModel() {

    /**
     * Holds the running start-up coroutine. onViewCreated cancels it before starting a new one,
     * and breakWhenFail cancels it when a task throws.
     */
    var job: Job? = null

    internal val welcomeState = WelcomePageCodes()
    @JvmField
    var linkUri: Uri? = null
    @JvmField
    var linkSource: String? = null

    internal val refreshTrigger = SingleEventLiveData<Unit>()
    @JvmField
    val refreshEvents: LiveData<Unit> = refreshTrigger

    internal val resultState = SingleEventLiveData<PageState>()
    @JvmField
    val results: LiveData<PageState> = resultState

    /**
     * breaker
     * 1. break when any task failed
     * 2. if breaks, result state will be the first error
     */
    internal suspend fun <T> Collection<Deferred<T>>.breakWhenFail() {
        try {
            awaitAll()
        } catch (e: Throwable) {
            // Rethrows only when job is still active but the awaiting coroutine itself was
            // cancelled, so an outside cancellation is passed on. A CancellationException thrown
            // by a task is handled like any other failure.
            if (e is CancellationException && job?.isActive == true && !currentCoroutineContext().isActive) throw e
            // Cancelling job stops the remaining start-up work. Because awaitAll throws on the
            // first failure, only that error is posted.
            job?.cancel()
            resultState.postValue(PageState.ErrorState(e))
        }
    }

    /**
     * fetch and cache data from AWS S3
     * 1. execute all tasks async rather than sequentially
     */
    fun CoroutineScope.executeAwsS3Tasks(censorHelper: CensorHelper) = collectedAsync(context = Dispatchers.Default) {

        // fetch/cache redirect whitelist
        add {
            // Each fetch updates the static AppConfig value and also stores a Gson JSON copy in
            // cacheConfig, so both stay in step.
            val redirectWhitelist = repo.fetchRedirectWhitelist()
            AppConfig.getInstance().apply {
                AppConfig.redirectWhitelist = redirectWhitelist
                cacheConfig.redirectWhitelistPrefs = WsConfig.sGson.toJson(redirectWhitelist)
            }
        }

        // fetch/cache external browser
        add {
            val externalBrowserList = repo.fetchExternalBrowserWhiteList()
            AppConfig.getInstance().apply {
                AppConfig.externalBrowserList = externalBrowserList
                cacheConfig.externalBrowserListPrefs = WsConfig.sGson.toJson(externalBrowserList)
            }
        }

        // fetch/cache currency exchange rates
        add {
            // Builds a HashMap keyed by baseCurrency. If two entries share a base currency, the
            // later one's rates replace the earlier.
            repo.fetchCurrencyExchangeRate().run {
                map { exchangeRate ->
                    exchangeRate.baseCurrency to exchangeRate.rates
                }.toMap(HashMap())
            }.also { currencyRateMap ->
                repo.localeConfig.currencyRateMap = currencyRateMap
            }
        }

        // save censor information
        add {
            censorHelper.saveCensorInfo()
        }
    }

    /**
     * post the first error as failed state when any task fails
     */
    internal suspend fun Collection<Deferred<Result<Unit>>>.hintWhenFail() {
        // Unlike breakWhenFail, these tasks return Result values, so awaitAll waits for every task
        // instead of stopping at the first failure.
        val failedList = awaitAll().getFailedList()
        if (failedList.isNotEmpty()) {
            // Only the first failure is posted, even when several tasks failed.
            resultState.postValue(PageState.FailedState(failedList[0]))
        }
    }

    fun <T> Collection<Result<T>>.getFailedList(): List<Throwable> {
        val failedList = ArrayList<Throwable>()
        // map is used only to visit every result; the list it returns is discarded, and failures
        // are kept in order.
        map { result ->
            result.onFailure { failedList.add(it) }
        }
        return failedList
    }

    /**
     * With a SupervisorJob in the context, one failing child does not cancel its siblings.
     */
    fun CoroutineScope.executeRegisterTask() = collectedAsync(context = Dispatchers.Default + SupervisorJob(), lazyMode = true) {

        // The task is registered together with welcomeState.androidPageCode002 rather than through
        // plain add.
        addWithErrorCode(welcomeState.androidPageCode002) {
            repo.register()
        }
    }


    fun CoroutineScope.executeCheckLoginTask() = collectedAsync(context = Dispatchers.Default) {

        addWithErrorCode(welcomeState.androidPageCode001) {
            repo.checkLogin()
        }
    }

    /**
     * The two fetches share a SupervisorJob, so a failure in one leaves the other running.
     */
    fun CoroutineScope.executeWelcomePageDataTasks() = collectedAsync(context = Dispatchers.Default + SupervisorJob(), lazyMode = true) {

        add {
            repo.fetchWelcomeSettings()
        }

        add {
            repo.fetchRetailStoreChannel()
        }
    }



    fun CoroutineScope.executeRemoteConfigTask() = collectedAsync(context = Dispatchers.Default) {

        add {
            repo.fetchRemoteConfig()
        }
    }

    internal fun CoroutineScope.executeLinkTask(dynamicLinkParser: DynamicLinkParser, intent: Intent?) = collectedAsync(context = Dispatchers.Default) {

        // launch intent deeplink
        add {
            // The parsed value is stored in linkSource as a side effect and also returned as the
            // task's result.
            dynamicLinkParser.parse(intent).also { linkSource = it }
        }
    }

    fun CoroutineScope.executeNonGooglePlayTask() = collectedAsync(context = Dispatchers.Default) {

        add {
            repo.checkNonGooglePlay()
        }
    }

    /** Starts the welcome page's start-up tasks; a later call cancels the running ones. */
    @JvmName("onViewCreated")
    internal fun onViewCreated(activityHolder: ActivityHolder, censorHelper: CensorHelper, dynamicLinkParser: DynamicLinkParser, intent: Intent?) {
        // Cancelling first keeps two start-up runs from posting to the same LiveData at once.
        job?.cancel()
        job = viewModelScope.launch {
            WelcomeFetchJob(ErrorReporter.isReportingEnabled(), this@WelcomePageViewModel, censorHelper, dynamicLinkParser, intent, activityHolder).run(this)
        }
    }
}
