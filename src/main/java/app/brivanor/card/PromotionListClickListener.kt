/*
 * Handles a click on the watch-more link by building an ACTION_VIEW intent for the promotion-list
 * scheme and routing it from the holder's context. The intent's extras carry a child fragment name
 * taken from the app's member info, a CRM member card id parsed from tier data saved as JSON in
 * preferences, and a maximum count. The method returns without navigating when the application is
 * not an AppHost or when the member info or its fragment name is null.
 */
package app.brivanor.card

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.AppContextHolder
import com.torlanix.shop.s039996.R
import app.navi.host.AppHost
import app.navigation.route.IntentRouter
import app.navigation.route.NavigationRoutes
import com.torlanix.data.model.brivanor.CrmMemberTierData

class PromotionListClickListener(private val holder: PromotionDiscountViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        val application = AppContextHolder.application
        // The type check is what lets memberInfo be read from the application below.
        if (application !is AppHost) return

        val memberInfo = application.memberInfo ?: return

        val fragmentName = memberInfo.fragmentName ?: return
        val bundle = Bundle()
        bundle.putString(
            "com.torlanix.module.promotion.ui.list.PromotionListFragment.childFragmentName",
            fragmentName
        )
        // The card id comes from the tier JSON stored under the member-zone key and read through
        // the holder's BrivaNorPreferences.
        val preferences = holder.viewModel
        bundle.putInt(
            "com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.crmMemberCardId",
            preferences.parseJson(
                preferences.getPrefString("com.torlanix.brivanor.v2.memberzonedatasaver.crmmembertierdata"),
                CrmMemberTierData::class.java
            ).Data.MemberCardId
        )
        // The list size cap is fixed at 30.
        bundle.putInt("com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.maxCount", 30)
        val scheme = NavigationRoutes.resources.getString(R.string.scheme_promotion_list)
        val intent = Intent(Intent.ACTION_VIEW)
        // The scheme string is substituted into IntentRouter's format pattern to build the intent
        // URI.
        intent.data = Uri.parse(String.format(IntentRouter.schemeFormat, scheme))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtras(bundle)
        IntentRouter(intent).navigate(holder.itemView.context)
    }
}
