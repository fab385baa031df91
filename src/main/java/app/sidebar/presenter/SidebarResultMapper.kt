/*
 * Converts the sidebar query's data, paired with CMS sidebar attributes, into a SidebarResult of
 * the app's own models. apply takes each list from the query, drops null entries and maps them
 * through the private converters; toCategory calls itself for child categories. A list missing
 * from the data stays null in the result, but the coupon list is always built.
 */
package app.sidebar.presenter

import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import io.reactivex.functions.Function

/** The loaded parts of the side menu in the app's models; a part the answer lacks is null. */
class SidebarResult(
    val attributes: CmsSidebarInfo.Attributes?,
    val categories: ArrayList<Category>?,
    val couponList: PhpCouponList,
    val promotions: ArrayList<Promotion>?,
    val activities: ArrayList<ActivityListData>?
)

/**
 * The sidebar query's categories, coupon list, promotions and recommended activities in the app's
 * category, coupon, promotion and activity models.
 */
object SidebarResultMapper :
    Function<Pair<CmsSidebarInfo.Attributes?, Android_getSidebarQuery.Data>, SidebarResult> {
    /**
     * The pair's first part passes through unchanged; only the second, the query data, is
     * converted.
     */
    override fun apply(parts: Pair<CmsSidebarInfo.Attributes?, Android_getSidebarQuery.Data>): SidebarResult {
        val data = parts.second
        // A missing category list stays null rather than becoming empty, so the result tells a
        // missing part from an empty one.
        val categories = data.shopCategoryList?.categoryList?.filterNotNull()?.mapTo(ArrayList()) { toCategory(it) }
        // PhpCouponList is always built: with no coupon list in the data it wraps a CouponList
        // whose feed is null.
        val couponList = PhpCouponList(data.couponList ?: Android_getSidebarQuery.CouponList(feed = null))
        val promotions = data.promotionList?.filterNotNull()?.mapTo(ArrayList()) { toPromotion(it) }
        val activities = data.recommendActivityList?.filterNotNull()?.mapTo(ArrayList()) { toActivity(it) }
        return SidebarResult(parts.first, categories, couponList, promotions, activities)
    }

    private fun toPromotion(item: Android_getSidebarQuery.PromotionList): Promotion {
        val promotion = Promotion()
        // A missing id becomes 0, so a promotion without one still maps.
        promotion.Id = item.id ?: 0
        promotion.Title = item.title
        promotion.PromotionConditionType = item.promotionConditionType
        promotion.PromotionConditionDiscountType = item.promotionConditionDiscountType
        promotion.PromotionTargetType = item.promotionTargetType
        // Target ids widen to Long; null targets are dropped, and a missing target list stays
        // null.
        promotion.PromotionTargetList = item.promotionTargetList?.filterNotNull()?.mapTo(ArrayList()) { it.toLong() }
        return promotion
    }

    private fun toActivity(item: Android_getSidebarQuery.RecommendActivityList): ActivityListData {
        val activity = ActivityListData()
        // The activity id becomes a string; a missing id stays null.
        activity.activityId = item.activityId?.toString()
        activity.activityName = item.activityName
        return activity
    }

    private fun toCategory(item: Android_getSidebarQuery.CategoryList): Category {
        val category = Category()
        // Missing id, sort and count become 0, and a missing parent flag becomes false.
        category.CategoryId = item.id ?: 0
        category.Name = item.name
        category.Sort = item.sort ?: 0
        category.Count = item.count ?: 0
        category.IsParent = item.isParent ?: false
        // Converts each non-null child the same way, so the whole category tree is mapped; a
        // category without children keeps a null child list.
        category.ChildList = item.childList?.filterNotNull()?.mapTo(ArrayList()) { toCategory(it) }
        return category
    }
}
