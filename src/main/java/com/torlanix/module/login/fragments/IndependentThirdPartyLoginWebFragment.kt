/*
 * Hosts the shop's third-party login web page and turns the page's OAuth redirect into an app
 * login. On create it may query third-party toggles. On start it loads either a preset URL or an
 * auth URL fetched from the server. The WebView client catches the redirect to the success path,
 * pulls out the access token and passes it to the view model. View model and activity-scoped
 * LiveData then drive error dialogs, analytics, session handling and refresh. A companion helper
 * builds the external authorize Intent, carrying a state value chosen from the requested
 * destination. All Rx work shares one composite disposable, which is cleared in onStop.
 */
package com.torlanix.module.login.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.torlanix.base.menu.reloadview.ReloadActionProvider
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import com.torlanix.graphql.api.login.Android_thirdPartyTogglesQuery
import com.torlanix.brivanor.BrivanorSettingFragment
import com.torlanix.brivanor.v2.BrivaNorFragmentV2
import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointFragment
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.web.BindingFavoriteLocationFragment
import com.torlanix.web.FeverSocialWebFragment
import com.torlanix.web.MyInvoiceDetailFragment
import com.torlanix.web.MyInvoiceDetailV2Fragment
import com.torlanix.web.MyLocationBooksFragment
import com.torlanix.web.MyTradesOrderDetailFragment
import com.torlanix.web.MyTradesOrderDetailV2Fragment
import com.torlanix.web.MyTradesOrderFragment
import com.torlanix.web.QuestionFragment
import com.torlanix.web.QuestionInsertFragment
import com.torlanix.web.RegularOrderFragment
import com.torlanix.web.WebViewWithControlsFragment
import com.torlanix.web.webStrategy.PxWebViewWithControlsFragment

import app.R as AppR
import app.login.R
import app.login.ui.LoginViewModel
import app.login.listeners.IndependentThirdPartyLoginPopAction
import app.login.listeners.RunActionOnClickListenerTwo
import app.login.listeners.ThirdPartyWebLoginStatusObserver
import app.login.manager.FaTracker
import app.login.manager.LoginCallbackManager
import app.login.manager.LoginFlowManager
import app.login.model.IndependentThirdPartyLoginRepo as ThirdPartyLoginRepo
import app.login.model.ThirdPartyTogglesErrorMapper
import app.login.model.ThirdPartyTogglesMapper
import login.firstdownload.LoginSession
import app.login.thirdparty.viewmodel.ThirdPartyLoginViewModel
import app.login.thirdparty.viewmodel.ThirdPartyLoginViewModelFactory
import app.router.argument.LazyViewModel
import app.coupon.nav.args.IndependentThirdPartyLoginWebFragmentArgs
import app.coupon.nav.args.LoginMainActivityArgs
import app.config.AppConfig
import app.shop.common.config.account.FacebookLoginInfo
import app.config.data.FeatureModule
import app.config.pay.ExternalAppKey as ServiceType
import app.base.notify.NotifyTargetType
import app.base.menu.ShareChannelType
import app.base.menu.ShareMenuHelper
import app.base.menu.listener.ReloadListener
import app.base.rx.BaseObserver
import app.base.ui.BackPressedHandler
import app.ui.theme.toPythiaResponse as handleApiErrors
import app.ui.theme.applySchedulers as scheduleIo
import app.ui.theme.UiUtils.showAlertDialog
import app.tracking.AnalyticsTracker
import app.route.AppConfigFlags
import lib.util.CommonUtils

import java.util.Locale

/**
 * 商店第三方登入
 */
class IndependentThirdPartyLoginWebFragment : WebViewWithControlsFragment(), BackPressedHandler {
  /**
   * Set only after a fetched auth URL has been loaded, so onStart skips the fetch on later starts.
   * When a URL was already present, the flag stays false, so each onStart reloads that URL.
   */
  private var hasRequestedAuth = false
  /**
   * The viewModels delegate is lazy, so the factory reads authHelper only on first access, after
   * construction has set that field, even though the field is declared below.
   */
  private val viewModel: ThirdPartyLoginViewModel by viewModels(
    factoryProducer = {
      ThirdPartyLoginViewModelFactory(
        authHelper,
        compositeDisposableHelper,
      )
    },
  )

  private val authHelper = ThirdPartyLoginRepo()

  /**
   * The lambda supplies the fragment's arguments through requireArguments, which throws
   * IllegalStateException if none were set, so read value only once arguments exist.
   */
  val memberStateLazy = LazyViewModel(
    IndependentThirdPartyLoginWebFragmentArgs::class,
  ) {
    requireArguments()
  }

  public override fun createWebViewClient(): WebViewClient {
    return LoginWebViewClient()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Toggles are queried only when third-party login is enabled, the fragment was not opened from
    // the auth page, and the external pay app is installed. Otherwise nothing is requested here.
    if (AppConfig.Instance.isThirdPartyLoginEnabled &&
      !memberStateLazy.value.isFromAuthPage
    ) {
      if (CommonUtils.isAppInstalled(
          context,
          AppConfig.Instance.findByName(ServiceType.PXPay)?.packageName,
        )
      ) {
        // The mappers get the application context rather than the fragment's. Errors become a
        // result through onErrorReturn, so the observer receives a value on both success and
        // failure. The subscription is disposed in onStop.
        val applicationContext = requireContext().applicationContext
        compositeDisposableHelper.compositeDisposable.add(
          TorlaNixApiClient.graphQLQuery(
            Android_thirdPartyTogglesQuery(
              AppConfig.Instance.versionCode,
              AppConfig.Instance.languageCode,
              "AndroidApp",
              "Mobile",
            ),
          ).scheduleIo()
            .handleApiErrors()
            .map(ThirdPartyTogglesMapper(applicationContext))
            .onErrorReturn(ThirdPartyTogglesErrorMapper(applicationContext))
            .subscribeWith(ThirdPartyWebLoginStatusObserver(this)),
        )
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    // Adds a reload item. Only a ReloadActionProvider gets a listener, and that listener reloads
    // the current WebView page.
    ShareMenuHelper.addMenuItem(
      requireActivity(),
      menu,
      ShareChannelType.Reload,
    ).let {
      val actionProvider = it.actionProvider
      if (actionProvider is ReloadActionProvider) {
        actionProvider.reloadListener =
          object : ReloadListener {
            override fun onReload() {
              webView.reload()
            }
          }
      }
    }

    // Both callbacks fire each time the options menu is created, in this order.
    LoginCallbackManager.getInstance().callback?.viewWebHomePage()
    LoginCallbackManager.getInstance().callback?.toLoginPage()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Observers are registered before the view is built and are bound to the view lifecycle, so
    // they stop when the view is destroyed. A non-null error message shows a dialog whose button
    // runs the pop action.
    viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
      it?.let {
        showAuthDialog(context, it, IndependentThirdPartyLoginPopAction(this))
      }
    })

    // Only an explicit true logs a sign-up and a registration. False or null logs nothing.
    viewModel.newRegisteredEvent.observe(viewLifecycleOwner, Observer {
      if (it == true) {
        AnalyticsTracker.getInstance().logSignUp(
          context?.getString(R.string.fa_login_method_shop_account),
          context?.getString(R.string.fa_login_status_finish),
          null,
        )
        AnalyticsTracker.getInstance().logRegistration(
          context,
        )
      }
    })

    // Each non-null navigation event builds a fresh LoginSession that shares this fragment's
    // disposables. The status and referee info then pick the post-login handling.
    viewModel.navigationEvent.observe(viewLifecycleOwner, Observer { afterLoginInfo ->
      afterLoginInfo?.let {
        val loginSession = LoginSession(
          context,
          AppConfig.Instance.versionCode,
          compositeDisposableHelper,
        )
        loginSession.handleLoginType(
          it.status,
          it.refereeInfo,
        )
      }
    })

    // The LoginViewModel comes from the activity, so its loginSuccess is shared with other
    // fragments of the same activity.
    val loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    loginViewModel.loginSuccess.observe(viewLifecycleOwner, Observer {
      // Completion tracking is skipped when the flow manager says so. The refresh runs on every
      // true value either way.
      if (it == true) {
        if (!LoginFlowManager.getInstance().skipLoginFinishTracking) {
          val loginDuration = FaTracker.getInstance().loginDuration()
          AnalyticsTracker.getInstance().logLoginWithStatus(
            getString(R.string.fa_login_method_shop_account),
            getString(R.string.fa_login_status_finish),
            loginDuration,
          )
          AnalyticsTracker.getInstance().logLogin(context)
        }
        loginViewModel.triggerRefresh()
      }
    })

    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    AnalyticsTracker.getInstance().logView(
      getString(R.string.fa_login),
      null,
      null,
      false,
    )
  }

  override fun onStart() {
    super.onStart()
    // The auth request needs the LocationMember feature and runs at most once per successful
    // fetch. See hasRequestedAuth.
    if (!hasRequestedAuth &&
      AppConfig.Instance.isFeatureEnabled(
        FeatureModule.LocationMember,
      )
    ) {
      requestAuthInfo()
    }
  }

  override fun onStop() {
    super.onStop()
    // Clears without disposing the container, so later subscriptions can still be added. Any
    // pending toggles or auth-info request is cancelled here.
    compositeDisposableHelper.compositeDisposable.clear()
  }

  override fun onBackPressed(): Boolean {
    // While the page is on the success path, the back press is consumed and nothing happens. A
    // null WebView or URL makes the condition null, which falls to the superclass.
    return when (webView?.url?.contains(URL_THIRD_APP_LOGIN_SUCCESS)) {
      true -> {
        true
      }
      else -> {
        super.onBackPressed()
      }
    }
  }

  private inner class LoginWebViewClient : PageViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
      super.onPageFinished(view, url)
      // The progress bar shows from page start until page finish.
      getProgressBar(this@IndependentThirdPartyLoginWebFragment).visibility = View.GONE
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
      super.onPageStarted(view, url, favicon)
      getProgressBar(this@IndependentThirdPartyLoginWebFragment).visibility = View.VISIBLE
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
      // The path test ignores case, but the access_token test does not. For example,
      // ".../thirdpartybasedoauthsuccess?access_token=abc&x=1" splits on "&" into two pieces. The
      // piece holding access_token splits on "=" into [..access_token, abc], which gives "abc".
      // Any other piece count gives an empty token.
      if (url.lowercase(Locale.getDefault()).contains(
          URL_THIRD_APP_LOGIN_SUCCESS.lowercase(Locale.getDefault()),
        ) && url.contains("access_token")
      ) {
        val token = url.split("&")
          .find {
            it.contains("access_token")
          }?.split("=")?.let {
            if (it.size == 2) {
              it[1]
            } else {
              ""
            }
          } ?: ""

        // With a token, the load is consumed by returning true, so the WebView never opens the
        // success page. After the third-party login finishes, the callback requests auth info
        // again.
        if (token.isNotEmpty()) {
          val loginInfo = FacebookLoginInfo(requireContext()).load()

          logLoginStart(context)

          viewModel.doThirdPartyLogin(token, loginInfo) {
            requestAuthInfo()
          }
          return true
        }
      }
      // URLs without a usable token load normally.
      return super.shouldOverrideUrlLoading(view, url)
    }
  }

  /**
   * Reports tracking state through the login callback, then loads the page. An existing URL is
   * loaded directly. Otherwise one is fetched from the server.
   */
  internal fun requestAuthInfo() {
    if (AppConfig.Instance.isTrackingEnabled) {
      LoginCallbackManager.getInstance().callback?.onTrackingEnabled()
    } else {
      LoginCallbackManager.getInstance().callback?.onTrackingDisabled()
    }
    if (hasUrl()) {
      loadInitialUrl()
    } else {
      compositeDisposableHelper.compositeDisposable.add(
        TorlaNixApiClient.getShopThirdpartyAuthInfo(
          AppConfig.Instance.versionCode,
          "Mobile",
        ).subscribeWith(object : BaseObserver<ThirdPartyAuthInfoRoot>() {
          override fun onNext(authInfo: ThirdPartyAuthInfoRoot) {
            // Only this return code with non-null data sets the URL and loads it. Any other
            // response does nothing, and hasRequestedAuth stays false, so the next onStart tries
            // again.
            if ("API3261" == authInfo.returnCode && authInfo.data != null) {
              setThirdPartyAuthUrl(
                this@IndependentThirdPartyLoginWebFragment,
                authInfo.data.thirdPartyAuthUrl,
              )
              loadInitialUrl()
              hasRequestedAuth = true
            }
          }

          override fun onError(throwable: Throwable) {
            // Errors are only logged. No retry or message is shown here.
            CommonUtils.logError(throwable)
          }
        }),
      )
    }
  }

  companion object {

    /**
     * Shows the message with an empty title. The given action is wrapped as the positive click
     * listener, and no second listener is passed.
     */
    private fun showAuthDialog(
      context: Context?,
      s: String,
      runAction: () -> Unit,
    ) {
      showAlertDialog(
        context,
        "",
        s,
        RunActionOnClickListenerTwo(runAction),
        null,
      )
    }

    private fun logLoginStart(
      context: Context?,
    ) {
      val d = FaTracker.getInstance()

      // The login timer steps run before the start event is logged. The later finish event in
      // onCreateView reads loginDuration from the same tracker.
      d.readyToLogin()
      d.login()

      // A null context logs null method and status rather than failing.
      AnalyticsTracker.getInstance().logLoginWithStatus(
        if (context == null) {
          null
        } else {
          context.getString(R.string.fa_login_method_shop_account)
        },
        if (context == null) {
          null
        } else {
          context.getString(R.string.fa_login_status_start)
        },
        null,
      )
    }

    /**
     * Starts the external authorize flow as a new task. The state parameter tells where to go
     * after authorizing. It is chosen from the destination name, then from the real fragment name,
     * then from the real scheme, and finally from the redirect URL.
     */
    internal fun startAuthorizeActivity(
      fragment: IndependentThirdPartyLoginWebFragment,
      args: LoginMainActivityArgs,
    ) {
      val authorizeIntent = Intent()
      val context = fragment.requireContext()
      // Starts non-null, so coupon-detail destinations keep this value and still get a state
      // parameter. Only a null state leaves the parameter out.
      var state: String? = ""
      with(context) {
        when (args.afterfDestination?.name) {
          getString(AppR.string.routingCouponPointExchangeListActivity) -> {
            state = AppConfigFlags.couponPointExchangeListTab()
          }
          getString(AppR.string.routingMyCouponTabFragment) -> {
            state = AppConfigFlags.myCouponTab()
          }
          getString(AppR.string.routingCouponHistoryFragment) -> {
            state = AppConfigFlags.couponHistoryTab()
          }
          getString(AppR.string.routingCouponMainActivity) -> {
            // The coupon main screen maps its mainTab argument to a tab. Unknown or missing tabs
            // give null, and no redirect-URL fallback applies in this branch.
            state = when (args.afterfDestination?.args?.getString("mainTab")) {
              "ecouponhistory" -> AppConfigFlags.couponHistoryTab()
              "myecoupon" -> AppConfigFlags.myCouponTab()
              else -> null
            }
          }
          getString(AppR.string.routingCouponDetailActivity),
          getString(AppR.string.routingShopCouponDetailActivity),
          -> {
            // coupon detail pages keep the empty state
          }
          else -> {
            // Web-based fragments pass their own extra URL as state. Tab fragments map to their
            // tab flag. Unlisted names give null, which moves on to the scheme check.
            var fragmentState: String? = null
            val realFragmentName = args.realFragmentName
            if (!realFragmentName.isNullOrEmpty()) {
              fragmentState = when (realFragmentName) {
                PxWebViewWithControlsFragment::class.java.name,
                MyTradesOrderDetailV2Fragment::class.java.name,
                MyTradesOrderDetailFragment::class.java.name,
                FeverSocialWebFragment::class.java.name,
                MyInvoiceDetailFragment::class.java.name,
                MyInvoiceDetailV2Fragment::class.java.name,
                BindingFavoriteLocationFragment::class.java.name,
                -> {
                  args.realArguments?.getString("com.torlanix.extra.url")
                }
                MyTradesOrderFragment::class.java.name -> {
                  AppConfigFlags.myTradesOrderTab()
                }
                BrivaNorFragmentV2::class.java.name -> {
                  AppConfigFlags.brivaNorTab()
                }
                BrivanorSettingFragment::class.java.name -> {
                  AppConfigFlags.brivanorSettingTab()
                }
                MemberLoyaltyPointFragment::class.java.name -> {
                  AppConfigFlags.loyaltyPointTab()
                }
                RegularOrderFragment::class.java.name -> {
                  AppConfigFlags.regularOrderTab()
                }
                MyLocationBooksFragment::class.java.name -> {
                  AppConfigFlags.locationBooksTab()
                }
                QuestionFragment::class.java.name -> {
                  AppConfigFlags.questionTab()
                }
                QuestionInsertFragment::class.java.name -> {
                  AppConfigFlags.questionInsertTab()
                }
                else -> null
              }
            }

            // A fragment-derived state wins. Otherwise the real scheme decides, and an empty or
            // unknown scheme clears state to null.
            if (fragmentState != null) {
              state = fragmentState
            } else {
              val realScheme = args.realScheme
              if (!realScheme.isNullOrEmpty()) {
                when (realScheme) {
                  getString(
                    AppR.string.scheme_coupon_point_exchange_list,
                  ),
                  -> {
                    state = AppConfigFlags.couponPointExchangeListTab()
                  }
                  getString(
                    AppR.string.scheme_shoppingcart,
                  ),
                  -> {
                    state = AppConfigFlags.shoppingCartTab()
                  }
                  getString(
                    AppR.string.scheme_coupon_history,
                  ),
                  -> {
                    state = AppConfigFlags.couponHistoryTab()
                  }
                  getString(
                    AppR.string.scheme_coupon_detail,
                  ),
                  getString(
                    AppR.string.scheme_shop_coupon_detail,
                  ),
                  -> {
                    // coupon detail schemes keep the empty state
                  }
                  else -> {
                    state = null
                  }
                }
              } else {
                state = null
              }
            }

            // The redirect URL is the last fallback, used only when no earlier rule chose a state.
            if (state == null) {
              val redirectUrl = args.redirectUrl
              if (!redirectUrl.isNullOrEmpty()) {
                state = redirectUrl
              }
            }
          }
        }
      }

      with(authorizeIntent) {
        // Requires the pay app config, host, src and authSrc to be non-null. Any missing one
        // throws NullPointerException before the Intent starts.
        val authUrl = AppConfig.Instance.findByName(ServiceType.PXPay)!!.schemeUrl
        val host = AppConfig.Instance.host!!
        val params = arrayOf(
          "src" to AppConfig.Instance.src!!,
          "auth_src" to AppConfig.Instance.authSrc!!,
          "platform" to "android",
        )
        Uri.Builder()
          .scheme(Uri.parse(authUrl).scheme)
          .authority(host)
          .appendPath("authorize")
          .appendQueryParameter(
            "redirect_uri",
            Uri.Builder().scheme(AppConfig.Instance.scheme)
              .authority(NotifyTargetType.ThirdPartyAuth.name)
              .build()
              .toString(),
          )
          .apply {
            if (state != null) {
              appendQueryParameter("state", state)
            }
            params.forEach {
              appendQueryParameter(it.first, it.second)
            }
          }.build().also {
            this.data = it
          }
        // NEW_TASK plus CLEAR_TOP replaces any earlier copy of the target activity at the top of
        // its task.
        this.flags =
          Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
      }
      fragment.startActivity(authorizeIntent)
    }

    private fun getProgressBar(
      fragment: IndependentThirdPartyLoginWebFragment,
    ) = fragment.progressBar

    /**
     * Sets the URL that hasUrl and loadInitialUrl use next.
     */
    private fun setThirdPartyAuthUrl(
      fragment: IndependentThirdPartyLoginWebFragment,
      url: String?,
    ) {
      fragment.url = url
    }

    /**
     * Matched case-insensitively when intercepting loads, but case-sensitively in onBackPressed.
     */
    const val URL_THIRD_APP_LOGIN_SUCCESS: String = "/v2/Login/ThirdpartyBasedOAuthSuccess"
  }
}
