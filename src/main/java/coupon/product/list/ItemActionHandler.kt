/*
 * Carries out the adapter's item actions for the coupon-product fragment: opening coupon detail or
 * offline-use screens, sale pages and the store list, and showing the category picker. Each action
 * reads fragment state at click time, such as its context, source and categoryPickerDialog, so it
 * follows whatever the fragment holds at that moment.
 */
package coupon.product.list

import android.content.Context
import android.view.View
import app.core.category.tree.item.CategoryItem
import app.config.AppConfig
import com.torlanix.shop.s039996.R
import app.coupon.model.Coupon
import app.coupon.nav.args.AppRoutes
import app.coupon.verify.ExchangeWay
import app.launcher.ActivityLauncher
import app.productcard.ProductCardData
import app.prompt.CoroutineUtils
import app.ui.theme.showCouponDialog
import com.torlanix.module.coupon.ui.product.CouponProductFragment
import coupon.product.list.CouponProductAdapter.ItemActionListener

internal class ItemActionHandler(private val fragment: CouponProductFragment) : ItemActionListener {
    override fun showOfflineUseDialog(coupon: Coupon) {
        // Without a context, for example after the fragment detaches, no dialog is shown.
        if (fragment.context != null) {
            showCouponDialog(
                    fragment.context!!,
                    fragment.getString(R.string.coupon_offline_dialog_confirm_use_msg),
                    ExchangeWay.getOfflineUseMessage(fragment.context!!, coupon, false),
                    OfflineUseClickListener(fragment.context, coupon))
        }
    }

    override fun exchangeCoupon(coupon: Coupon) {
        val id = coupon.id
        val couponCode = coupon.slaveId
        // The coupon's id and its slaveId, passed as the coupon code, go to the detail route
        // together with the fragment's source.
        AppRoutes.routeCouponDetail(id, couponCode, fragment.fromSource)
                .navigate(fragment.context, null)
    }

    override fun onProductClick(product: ProductCardData, position: Int) {
        // In the shopping-cart e-coupon flow the sale page opens through openSalePageInCart;
        // otherwise it opens as a normal sale page.
        if (fragment.isFromShoppingCartEcoupon()) {
            CoroutineUtils.openSalePageInCart(fragment.activity, product.salePageId)
        } else {
            CoroutineUtils.openNormalSalePage(fragment.activity, product.salePageId)
        }
    }

    override fun openStoreList() {
        // The request is cast to ActivityLauncher, and the cast throws ClassCastException if it is
        // any other type.
        val createIntent = CoroutineUtils.o2oLocationListRequest(AppConfig.versionCode)
        (createIntent as ActivityLauncher).launch(fragment.context)
    }

    override fun onCategoryClick(categoryWrapper: CategoryItem) {
        // If the picker has not been created, both calls do nothing; otherwise the tree selects
        // the clicked category before the dialog shows.
        fragment.categoryPickerDialog?.treeView?.selectCategory(categoryWrapper.category.categoryId)
        fragment.categoryPickerDialog?.dialog?.show()
    }

    /**
     * Opens the offline-use screen for the coupon; the coupon must be non-null at click time, or
     * the click throws.
     */
    class OfflineUseClickListener(private val context: Context?, private val coupon: Coupon?) : View.OnClickListener {
        override fun onClick(v: View) {
            val id = coupon!!.id
            val code = coupon.slaveId
            AppRoutes.routeCouponOfflineUse(id, code, "com.torlanix.module.coupon.ui.use.offline.use", "ecoupon").navigate(context, null)
        }
    }
}
