/*
 * Gives default tab modules that implementers may override: the hot sale entry, the info module
 * only when its instance exists, and the promotion tab, each exposing its fragment class name
 * through the TabModule lambda.
 */
package app.shop.base.module

import app.hotsale.HotSaleModule
import app.infomodule.InfoModuleModule
import app.main.navi.modules.hotsale.HotSaleModuleEntry
import com.torlanix.module.promotion.ui.list.PromoteTabFragment

/**
 * Supplies the feature modules that the shop main screen shows as tabs; each is created by the
 * class name of its fragment.
 */
interface DefaultModuleProvider {

    fun interface TabModule {
        fun getFragmentClassName(): String
    }

    fun getHotSaleRankingModule(): HotSaleModuleEntry? = HotSaleModule()

    fun getInfoModule(): TabModule? = InfoModuleModule.getInstance()?.let { module ->
        TabModule { module.recommendFragmentClassName }
    }

    fun getPromotionModule(): TabModule? = TabModule { PromoteTabFragment::class.java.name }
}
