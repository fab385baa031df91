package app.sidebar.presenter

import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import io.reactivex.functions.Function

/** The loaded parts of the side menu in the app's models; a part the answer lacks is null. */
class SidebarResult(
    val attributes: CmsSidebarInfo.Attributes?,
    val categories: ArrayList<Category>?,
    val couponList: PhpCouponList
)

/** The sidebar query's categories and coupon list in the app's category and coupon models. */
object SidebarResultMapper :
    Function<Pair<CmsSidebarInfo.Attributes?, Android_getSidebarQuery.Data>, SidebarResult> {
    override fun apply(parts: Pair<CmsSidebarInfo.Attributes?, Android_getSidebarQuery.Data>): SidebarResult {
        val data = parts.second
        val categories = data.shopCategoryList?.categoryList?.filterNotNull()?.mapTo(ArrayList()) { toCategory(it) }
        val couponList = PhpCouponList(data.couponList ?: Android_getSidebarQuery.CouponList(feed = null))
        return SidebarResult(parts.first, categories, couponList)
    }

    private fun toCategory(item: Android_getSidebarQuery.CategoryList): Category {
        val category = Category()
        category.CategoryId = item.id ?: 0
        category.Name = item.name
        category.Sort = item.sort ?: 0
        category.Count = item.count ?: 0
        category.IsParent = item.isParent ?: false
        category.ChildList = item.childList?.filterNotNull()?.mapTo(ArrayList()) { toCategory(it) }
        return category
    }
}
