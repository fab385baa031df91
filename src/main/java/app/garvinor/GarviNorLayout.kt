/*
 * Shows a tappable hint with the current shopping price for a service type, loading the price from
 * the web API on the activity's lifecycle scope. The layout starts hidden, and loadShoppingPrice
 * must be called to fill it in. A zero or missing price keeps it hidden. Any other price fills the
 * title and amount and fades the content in, and the layout becomes visible when that fade ends. A
 * tap logs an analytics event tagged with viewFrom and opens the shopping cart.
 */
package app.garvinor

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.R
import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.databinding.GarviNorLayoutBinding
import app.navigation.route.NavigationRoutes
import app.preferences.RetailStorePrefs
import app.store.service.ServiceType
import app.tracking.AnalyticsTracker
import app.ui.theme.dpToPx
import app.utils.launchEx
import price.format.PriceFormatHelper
import java.math.BigDecimal

@SuppressLint("ViewConstructor")
class GarviNorLayout(val activity: FragmentActivity, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(activity, null, defStyle) {
    var binding: GarviNorLayoutBinding
    /**
     * Sent as a field of the click analytics event; it stays empty unless a caller sets it.
     */
    var viewFrom: String = ""

    @SuppressLint("StringFormatInvalid")
    private fun setServiceShoppingTitle(serviceType: ServiceType) {
        // If no stored service has a type matching serviceType.value, the name is empty and the
        // title is formatted with a blank service name.
        val serviceName = RetailStorePrefs.getInstance(context).getServices().find { it.type.type == serviceType.value }?.text ?: ""
        binding.serviceShoppingTitle.text = context.getString(R.string.shopping_price_with_service_type, serviceName)
    }

    private fun setShoppingPrice(price: BigDecimal) {
        binding.serviceShoppingPrice.text = PriceFormatHelper.parse(price).apply { showCurrency = true }.toString()
    }

    fun loadShoppingPrice(serviceType: ServiceType, isShowListener: () -> Unit) {
        // failures are swallowed without being reported
        activity.lifecycleScope.launchEx(false) {
            val price = fetchShoppingPrice(serviceType)
            // compareTo is used because BigDecimal equals also compares scale, so 0.00 would not
            // equal ZERO. A missing response also arrives here as ZERO, so the hint stays GONE.
            if (price.compareTo(BigDecimal.ZERO) == 0) {
                hideView()
                return@launchEx
            }

            setServiceShoppingTitle(serviceType)
            setShoppingPrice(price)
            // The fade animates the inner root's alpha over 200 ms. The outer layout turns VISIBLE
            // only in onAnimationEnd, so isShowListener runs before the hint is shown.
            ObjectAnimator.ofFloat(binding.root, View.ALPHA, 0f, 1f).apply {
                duration = 200
                interpolator = LinearInterpolator()
                addListener(HintAnimatorListener(this@GarviNorLayout))
                start()
            }
            isShowListener.invoke()
        }
    }

    /**
     * Each safe call falls back to ZERO when the response, body, data or price is null. Thrown
     * errors are not caught here and reach the caller's coroutine.
     */
    suspend fun fetchShoppingPrice(serviceType: ServiceType): BigDecimal {
        return ApiClientCoroutines.webApiClient.getCurrentShoppingPrice(
            AppConfig.getVersionCode(),
            serviceType.value
        )?.body()?.data?.price ?: BigDecimal.ZERO
    }

    private fun hideView() {
        visibility = GONE
    }

    class HintClickListener(private val hint: GarviNorLayout) : OnClickListener {
        override fun onClick(view: View?) {
            hint.sendShoppingPriceClickEvent(hint.context.getString(R.string.fa_shopping_price))
            NavigationRoutes.openShoppingCart(hint.context)
        }
    }

    private fun sendShoppingPriceClickEvent(label: String) {
        AnalyticsTracker.getInstance().logSelectContent(
            context.getString(R.string.fa_sale_page_check_shopping_cart_type),
            null,
            label,
            viewFrom,
            null,
            null
        )
    }

    class HintAnimatorListener(private val hint: GarviNorLayout) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        /**
         * Of the four callbacks, only this one does any work.
         */
        override fun onAnimationEnd(animator: Animator) {
            hint.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }

    init {
        // Inflating with attachToRoot false and then calling addView makes the inflated child, not
        // this layout, the binding's root.
        val view = LayoutInflater.from(context).inflate(R.layout.shopping_price_hint_layout, this, false)
        addView(view)
        binding = GarviNorLayoutBinding.bind(view)
        // Stays hidden until a nonzero price has loaded and its fade has finished.
        visibility = GONE
        background = context.getDrawable(R.drawable.bg_shopping_price_hint)
        elevation = dpToPx(5.0f, resources.displayMetrics).toFloat()
        id = generateViewId()
        binding.root.setOnClickListener(HintClickListener(this))
    }
}
