/*
 * Hosts one web content fragment inside a drawer activity, picking the fragment class from typed
 * navigation args or, failing that, from raw intent extras. On first creation the fragment is
 * either placed straight into the content frame or handed to a matching route. A layout listener
 * on the drawer layout hides the bottom navigation while the soft keyboard shrinks the window and
 * shows it again once the keyboard goes away. The menu helper exists only after
 * onCreateOptionsMenu has run, so setMenuItemsVisible does nothing before then. Back presses are
 * offered first to a checkout fragment in the content frame.
 */
package com.torlanix.web

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.core.NyShoppingCart
import app.core.R
import app.core.common.base.ShoppingCartCheckoutFragment
import app.navigation.route.FragmentRouter
import app.core.common.ui.menu.WebMenuHelper
import app.core.common.ui.menu.WebMenuListener
import app.router.NyRouter
import app.core.router.args.NavArgsCache
import app.coupon.nav.args.WebViewContentActivityArgs
import app.web.bridge.ContentFrameConfig
import app.core.web.Reloadable
import com.torlanix.activity.NyBaseDrawerActivity

class WebViewContentActivity: NyBaseDrawerActivity() {

    var toolbar: Toolbar? = null
    private var optionsMenuHelper: WebMenuHelper? = null

    /**
     * Every read rebuilds the args from the intent extras by calling the args class's static
     * fromBundle through reflection. Any failure on the way gives null instead of an exception, so
     * callers fall back to raw extras. Failures include a missing intent, missing extras or a
     * bundle that fromBundle rejects.
     */
    @Suppress("TooGenericExceptionCaught","SwallowedException")
    val navArgs: WebViewContentActivityArgs?
        get() {
            return try {
                val navArgsClass = WebViewContentActivityArgs::class
                val argumentProducer: () -> Bundle = {
                    val activityIntent = intent
                        ?: throw IllegalStateException("Activity $this has null intent")
                    activityIntent.extras
                        ?: throw IllegalStateException("Activity $this has null extras")
                }
                val arguments = argumentProducer()
                // fromBundle is looked up once per args class and then cached
                val method = NavArgsCache.methodMap[navArgsClass]
                    ?: navArgsClass.java.getMethod("fromBundle", *NavArgsCache.methodSignature).also {
                        NavArgsCache.methodMap[navArgsClass] = it
                    }
                // The null receiver works because fromBundle is static.
                method.invoke(null, arguments) as WebViewContentActivityArgs
            } catch (e: Exception) {
                // We don't have required args
                null
            }
        }

    /**
     * The second item is always hidden from here, whatever the caller passes.
     */
    fun setMenuItemsVisible(reloadVisible: Boolean, closeVisible: Boolean) {
        optionsMenuHelper?.setItemsVisible(reloadVisible, false, closeVisible)
    }

    /**
     * The arrow goes through onBackPressed, so a tap on it gets the same checkout interception as
     * the hardware back key.
     */
    fun showBackButton() {
        setupBackNavigation { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_holder)
        val navArgs = navArgs
        // Typed args win, and the "targetName" extra is read only when navArgs is null; if both
        // are missing, the !! at fragment creation throws.
        val targetName: String? = navArgs?.targetName ?: intent.getStringExtra(
            "targetName"
        )
        // A missing argument bundle becomes an empty one, so the getBoolean lookup below falls
        // back to its default.
        val args: Bundle = intent.getBundleExtra("targetArguments") ?: Bundle()
        val container = findViewById<View>(R.id.content_drawer_layout)
        val navigationBottom = findViewById<View>(R.id.bottom_navigation_view)

        // The check runs only in adjust-resize mode, because only then does the container's bottom
        // edge move with the keyboard. For example, a bottom that moves from 2000 to 1200 is an
        // 800 pixel drop, above 300, so it counts as the keyboard opening. A 200 pixel change is
        // ignored.
        container.addOnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            if ((window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                when {
                    oldBottom - bottom > KEYBOARD_HEIGHT_VALUE -> { // 軟鍵盤彈出
                        navigationBottom.visibility = View.GONE
                        // The container is measured and laid out again right away, so the hidden
                        // bottom bar's space is taken into account at once.
                        relayoutView(this@WebViewContentActivity, v)
                    }
                    bottom - oldBottom > KEYBOARD_HEIGHT_VALUE -> { // 軟鍵盤收起
                        navigationBottom.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Without typed args the flag is read from the targetArguments bundle, not from the
        // top-level extras, and it defaults to false.
        val isOpenFromCart = navArgs?.isOpenFromCart ?: args.getBoolean(
            "com.torlanix.extra.is.open.from.shopping.cart",
            DEFAULT_BUNDLE_VALUE_IS_OPEN_FROM_SHOPPING_CART
        )

        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // Assigning the options replaces every other display flag, so no default title or home
        // arrow appears; the back arrow comes only from showBackButton.
        supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM

        actionBarHelper.setTitle("", this)

        if (isOpenFromCart) {
            showBackButton()
        }

        NyShoppingCart.instance.setup(this, isOpenFromCart)

        // On recreation the fragment manager restores the existing fragment, so a new one is built
        // only on the first creation.
        if (savedInstanceState == null) {
            val contentFragment = Fragment.instantiate(this, targetName!!, args)
            if (contentFragment !is WebViewWithControlsFragment) {
                throw RuntimeException("必須是WebViewWithControlsFragment 才能使用該Activity")
            }
            // An unknown route puts the fragment directly into content_frame. A known route gets
            // all intent extras, not just targetArguments, with ContentFrameConfig as its success
            // listener.
            val meta = NyRouter.Lookup.findRoute(targetName)
            if (meta.isUnknown()) {
                FragmentRouter().also {
                    it.fragment = contentFragment
                    it.containerId = R.id.content_frame
                }.navigate(this)
            } else {
                meta.configure {
                    setSuccessListener(ContentFrameConfig)
                    routeArgs = this@WebViewContentActivity.intent.extras ?: Bundle()
                }
                meta.dispatch(this, null)
            }
        }
    }

    /**
     * Reload reaches the fragment only if the one in content_frame implements Reloadable; close
     * simply finishes the activity.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionsMenuHelper = WebMenuHelper(this, menu, object : WebMenuListener {
            override fun onReload() {
                val fragment: Fragment? =
                    supportFragmentManager.findFragmentById(R.id.content_frame)
                if (fragment is Reloadable) {
                    (fragment as Reloadable).reload()
                }
            }

            override fun onClose() {
                finish()
            }
        })
        return true
    }

    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content_frame)

        // If the checkout fragment returns true it has handled the press, and the default back
        // behaviour is skipped.
        if (fragment is ShoppingCartCheckoutFragment && (fragment as ShoppingCartCheckoutFragment).onBackIntercepted()) {
            return
        }

        super.onBackPressed()
    }

    companion object {
        private const val DEFAULT_BUNDLE_VALUE_IS_OPEN_FROM_SHOPPING_CART = false
        /**
         * Compared against layout coordinates, so the unit is pixels.
         */
        private const val KEYBOARD_HEIGHT_VALUE = 300 // 軟鍵盤高度

        /**
         * 強制重新Layout
         * @param rootView get from onLayoutChangeListener
         */
        private fun relayoutView(activity: WebViewContentActivity, rootView: View) {
            // The specs are EXACTLY at the current measured size, and layout reuses the current
            // bounds, so the view's size stays the same while its children are laid out again.
            val measuredWidth = rootView.measuredWidth
            val measuredHeight = rootView.measuredHeight
            // 通知view 重新measure
            rootView.measure(
                View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
            )
            rootView.layout(rootView.left, rootView.top, rootView.right, rootView.bottom)
        }
    }
}
