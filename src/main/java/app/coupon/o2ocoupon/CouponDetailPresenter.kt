/*
 * Drives the coupon detail screen. It fetches the coupon through CouponRepository, keeps the first
 * feed item and tells CouponDetailView which notices and which single action state to show. Taking
 * a coupon goes through the repository, copies the returned take state, use state and dates into
 * the item, and shows the item as taken. Rx subscriptions are held in one CompositeDisposable, and
 * share coroutines run on a lazily created supervisor job; clear ends both. A pending auto-take
 * flag, set through the constructor or setAutoTake, is used by the next load that happens while
 * the user is logged in.
 */
package app.coupon.o2ocoupon

import android.content.Context
import app.ApiClientManager
import com.torlanix.shop.s039996.R
import app.coupon.utils.CouponHelper
import app.dynamiclink.AnalyticsInfo
import app.dynamiclink.DynamicLinkParameters
import app.share.ShareContent
import lib.base.android.util.ErrorReporter
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import io.reactivex.disposables.CompositeDisposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponDetailPresenter(
    private val view: CouponDetailView,
    private val repo: CouponRepository,
    private val couponId: Long,
    private var autoTakePending: Boolean = false,
) : LoginPresenterImpl {

    /**
     * This holds the load and take subscriptions so that clear can drop them. clear, unlike
     * dispose, leaves the container usable for later loads.
     */
    private val disposables = CompositeDisposable()

    /**
     * The job is created on the first share or the first clear. Because it is a SupervisorJob, one
     * failed share does not cancel the others. After clear cancels it, coroutines launched on it
     * are cancelled at once.
     */
    private val scopeJob = lazy(SupervisorJobProvider)

    /**
     * Only a load with a non-empty feed sets this, and getCouponItem returns it. It is null before
     * the first such load and keeps the previous item when a later load returns an empty feed.
     */
    private var currentItem: PhpCouponItem? = null

    override fun loadCouponDetail() {
        view.showLoading()

        val disposable = repo.getCouponDetail(couponId)
            .subscribeWith(ErrorReporter.createObserver { couponList: PhpCouponList ->
                view.hideLoading()
                // Only the first feed entry is used. An empty feed shows the no-data state and
                // skips auto-take.
                if (couponList.feed.size > 0) {
                    val item = couponList.feed[0]
                    currentItem = item

                    val coupon = item.coupon
                    // The kind, passed through ErrorReporter.lowercase, must match one of five
                    // fixed values. A null coupon counts as not a member card.
                    val isMemberCard = coupon?.let { c -> setOf("opencard", "birthday", "vip", "locationwizard",).contains(ErrorReporter.lowercase(c.kind)) } ?: false

                    if (isMemberCard) {
                        view.showMemberCardHint()
                    }

                    if (item.coupon.type_id == 0) {
                        view.showTypeZeroHint()
                    }

                    // Both family origin types show the same notice, and any other value shows
                    // none.
                    val originType = item.coupon?.serial_number_origin_type ?: ""
                    when (ErrorReporter.lowercase(originType)) {
                        "familycoupon" -> view.showFamilyNotice()
                        "familyfamiport" -> view.showFamilyNotice()
                    }

                    view.showCouponTitle(item)
                    view.showCouponInfo(item)

                    // A missing usage status counts as unused, so such a member card is treated as
                    // not taken.
                    val memberCardNotTaken = isMemberCard &&
                            !(item.coupon?.user_usage_status ?: false)

                    // The branches are checked top to bottom and exactly one runs, so their order
                    // sets priority. An untaken member card wins over any logged-in take state.
                    // The sold-out check is reached only when no one is logged in or the coupon
                    // has not been taken.
                    when {
                        memberCardNotTaken -> view.showCouponNotTaken(item)

                        ErrorReporter.isLoggedIn()
                                && item.coupon?.user_take_status == true
                                && item.coupon?.user_usage_status == true -> view.showUseButton(item)

                        ErrorReporter.isLoggedIn()
                                && item.coupon?.user_take_status == true -> view.showCouponNotTaken(item)

                        // Only type 1 can be sold out. For example, count_limit 100 with
                        // usage_limit 100 gives 100 <= 100 and shows sold out, while usage_limit
                        // 99 falls through.
                        item.coupon.type_id == 1
                                && item.coupon.count_limit <= item.coupon.usage_limit -> view.showCouponSoldOut()

                        // Every kind except appfirstdownload gets the plain take button, so the
                        // remaining branches handle only the first-download coupon.
                        ErrorReporter.lowercase(item.coupon.kind) != "appfirstdownload" -> view.showTakeButton()

                        // Once the local flag is set, the first-download button is shown without a
                        // takeability check. Otherwise CouponHelper chooses between the take and
                        // first-download buttons.
                        repo.isFirstDownloadPicked() -> view.showFirstDownloadButton()

                        CouponHelper.isTakeable(item) -> view.showTakeButton()

                        else -> view.showFirstDownloadButton()
                    }

                    // The flag is cleared even if the coupon is already taken, so auto-take fires
                    // at most once per request. A null take status also skips the take. While the
                    // user is logged out, the flag stays pending.
                    if (ErrorReporter.isLoggedIn() && autoTakePending) {
                        autoTakePending = false
                        if (item.coupon?.user_take_status == false) {
                            takeCoupon(item)
                        }
                    }
                } else {
                    view.showNoData()
                }
            })
        disposables.add(disposable)
    }

        override fun isLoggedIn(): Boolean {
        return ErrorReporter.isLoggedIn()
    }

        /**
         * Reformats a timestamp from the seconds pattern to the minutes pattern, both read from
         * string resources. Input that fails to parse is returned unchanged.
         */
        override fun formatDate(dateString: String): String {
        val outputFormat = SimpleDateFormat(
            ApiClientManager.getAppResources().getString(R.string.date_format_yyyy_mm_dd_hh_mm),
            Locale.getDefault(),
        )
        return try {
            val date = SimpleDateFormat(
                ApiClientManager.getAppResources().getString(R.string.date_format_yyyy_mm_dd_hh_mm_ss),
                Locale.getDefault(),
            ).parse(dateString)
            outputFormat.format(date)
        } catch (e: ParseException) {
            dateString
        }
    }

    /**
     * The output pattern is the same resource that formatDate parses, so dates stored by
     * takeCoupon can be passed to formatDate later.
     */
    fun formatUseDate(dateString: String): String {
        val outputFormat = SimpleDateFormat(
            ApiClientManager.getAppResources().getString(R.string.date_format_yyyy_mm_dd_hh_mm_ss),
            Locale.getDefault(),
        )
        return try {
            val date = SimpleDateFormat(
                ApiClientManager.getAppResources().getString(R.string.date_format_yyyy_mm_dd_t_hh_mm_ss),
                Locale.getDefault(),
            ).parse(dateString)
            outputFormat.format(date)
        } catch (e: ParseException) {
            dateString
        }
    }

    /**
     * This stops pending Rx callbacks from reaching the view and cancels share coroutines. If no
     * share has run, reading value here creates the job only to cancel it.
     */
    override fun clear() {
        disposables.clear()

        // Cancel any running coroutines
        scopeJob.value.cancel()
    }

    /**
     * The request uses the presenter's couponId, not an id read from item. On success the passed
     * item is changed in place, so getCouponItem shows the new state when item is currentItem.
     */
    override fun takeCoupon(item: PhpCouponItem) {
        view.showLoading()

        val disposable = repo.takeCoupon(couponId)
            .subscribeWith(ErrorReporter.createObserver { response: PhpCouponTakeResponse? ->
                view.hideLoading()
                // A null response only hides the loading view.
                if (response != null) {
                    if (response.status == "success") {
                        // If data is absent, a success still shows the item as taken, with its
                        // fields unchanged.
                        item.coupon.let { coupon ->
                            response.data?.let { data ->
                                coupon.user_take_status = data.isTaken
                                coupon.user_usage_status = data.isUsed
                                coupon.use_start_date = formatUseDate(data.useStartDate)
                                coupon.use_end_date = formatUseDate(data.useEndDate)
                                coupon.location_coupon_use_duration_type = data.locationCouponUseDurationType
                            }
                        }
                        view.showTakenState(item)
                        // Setting the flag here makes later loads of a first-download coupon show
                        // the first-download button.
                        if (ErrorReporter.lowercase(item.coupon?.kind ?: "") == "appfirstdownload") {
                            repo.markFirstDownloadPicked(item)
                        }
                    } else {
                        val kind = ErrorReporter.lowercase(item.coupon?.kind ?: "")
                        // The APIC2001 return code, compared case-insensitively on a
                        // first-download coupon, also sets the flag and switches the button. The
                        // error message is shown for every failure either way.
                        if (kind == "appfirstdownload"
                            && "APIC2001".equals(response.returnCode, ignoreCase = true)
                        ) {
                            repo.markFirstDownloadPicked(item)
                            view.showFirstDownloadButton()
                        }
                        val message = response.message
                        view.showErrorMessage(message.orEmpty())
                    }
                }
            })
        disposables.add(disposable)
    }

    override fun getCouponItem(): PhpCouponItem? {
        return currentItem
    }

    override fun setAutoTake(autoTake: Boolean) {
        autoTakePending = autoTake
    }

    /**
     * Builds a short link for iUrl with fixed tracking values and then shares shareText with it.
     * The page id is added to the campaign label, so pageId 12 appends "[-12]".
     */
    override fun triggerShare(context: Context, shareText: String, iUrl: String, pageId: Int) {
        view.showShareLoading()

        // The link is created on the IO dispatcher. The view calls and sharing switch back to Main
        // because they touch the UI.
        CoroutineScope(scopeJob.value + Dispatchers.IO).launch {
            try {
                val shortUrl = ErrorReporter.createShortLink(
                    DynamicLinkParameters(
                        iUrl,
                        AnalyticsInfo(
                            context.getString(R.string.fa_utm_app_sharing),
                            context.getString(R.string.fa_utm_cpc),
                            context.getString(R.string.fa_coupon_detail) + "[-" + pageId + "]",
                        ),
                    )
                )
                withContext(Dispatchers.Main) {
                    view.hideShareLoading()
                    ShareContent.ShareContentBuilder().apply {
                        text = shareText
                        url = shortUrl
                    }.build().share(context)
                }
            } catch (e: CancellationException) {
                // Rethrowing lets clear's cancel end the coroutine quietly instead of showing it
                // as an error.
                throw e
            } catch (e: Exception) {
                // Sharing errors hide the loading indicator and are shown to the user
                withContext(Dispatchers.Main) {
                    view.hideShareLoading()
                    view.showErrorMessage(e.message.orEmpty())
                }
            }
        }
    }

    override fun isAutoTake(): Boolean {
        return autoTakePending
    }

    override fun getCouponId(): Long {
        return couponId
    }
}
