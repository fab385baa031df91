/*
 * Maps a GraphQL CMS module onto the app's typed module content. It looks up the module's kind,
 * picks an attribute class and, for a few kinds, an item class. It then re-reads the loose JSON
 * values into those classes with one shared Gson. Attributes and items are converted
 * independently, so a module may end up with attributes but no items, or with neither.
 */
package app.ui.theme

import app.carousel.response.HeaderAttributesResponse
import app.cms.module.ModuleContent
import app.cms.module.activity.ActivityAAttributesResponse
import app.cms.module.activity.ActivityBAttributesResponse
import app.cms.module.banner.BannerAttributesResponse
import app.cms.module.banner.BannerBAttributesResponse
import app.cms.module.banner.BannerCAttributesResponse
import app.cms.module.banner.BannerDAttributesResponse
import app.cms.module.banner.BannerEAttributesResponse
import app.core.cms.content.module.attribute.productb.ProductBAttribute
import app.core.cms.content.module.attribute.quickentry.QuickEntryAttribute
import app.core.cms.content.module.item.ActivityBItemResponse
import app.core.cms.content.module.product.ProductResponse
import app.core.cms.data.module.attribute.blog.BlogAttributesResponse
import app.core.cms.data.module.attribute.blogb.BlogBAttribute
import app.core.cms.data.module.attribute.boarda.BoardAAttribute
import app.core.cms.data.module.attribute.boarda.StaffBoardItemResponse
import app.core.cms.data.module.attribute.producta.ProductAAttribute
import app.core.cms.data.module.product.ProductItemResponse
import com.google.gson.Gson
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.graphql.api.fragment.CmsModule

/**
 * One Gson serves every conversion; Gson instances can be shared across threads, so no per-call
 * instance is needed.
 */
private val moduleGson = Gson()

/**
 * Turns one CMS theme module into a ModuleContent: moduleKey names the CmsModuleEnum constant, the
 * JSON attributes become that module's attribute response and the JSON data list its item
 * responses (only modules whose parser reads data have items). A module of an unknown kind gives
 * null, so callers' mapNotNull drops it.
 */
fun CmsModule.toCmsModuleItem(): ModuleContent<*, *>? {
    // This is an exact, case-sensitive name match over all constants, so a key such as "bannera"
    // finds nothing and the module is dropped.
    val type = CmsModuleEnum.values().firstOrNull { it.name == moduleKey } ?: return null
    // The when has no else branch, so every CmsModuleEnum constant must be listed; a new constant
    // fails to compile until it gets an attribute class.
    val attributeClass: Class<*> = when (type) {
        CmsModuleEnum.HeaderA, CmsModuleEnum.HeaderB, CmsModuleEnum.HeaderPX -> HeaderAttributesResponse::class.java
        CmsModuleEnum.BannerA -> BannerAttributesResponse::class.java
        CmsModuleEnum.BannerB -> BannerBAttributesResponse::class.java
        CmsModuleEnum.BannerC -> BannerCAttributesResponse::class.java
        CmsModuleEnum.BannerD -> BannerDAttributesResponse::class.java
        CmsModuleEnum.BannerE -> BannerEAttributesResponse::class.java
        CmsModuleEnum.ProductA -> ProductAAttribute::class.java
        CmsModuleEnum.ProductB -> ProductBAttribute::class.java
        CmsModuleEnum.BlogA -> BlogAttributesResponse::class.java
        CmsModuleEnum.BlogB -> BlogBAttribute::class.java
        CmsModuleEnum.ActivityA -> ActivityAAttributesResponse::class.java
        CmsModuleEnum.ActivityB -> ActivityBAttributesResponse::class.java
        CmsModuleEnum.BoardA -> BoardAAttribute::class.java
        CmsModuleEnum.QuickEntryA -> QuickEntryAttribute::class.java
    }
    // Only these four kinds carry item lists; every other kind gets null items even when the
    // module sends data.
    val itemClass: Class<*>? = when (type) {
        CmsModuleEnum.ProductA -> ProductItemResponse::class.java
        CmsModuleEnum.ProductB -> ProductResponse::class.java
        CmsModuleEnum.ActivityB -> ActivityBItemResponse::class.java
        CmsModuleEnum.BoardA -> StaffBoardItemResponse::class.java
        else -> null
    }
    // The raw value is a loose structure of maps and lists, so it is turned into a JSON tree and
    // read back as the chosen class; missing attributes leave the attribute null.
    val attribute = attributes?.raw?.let { moduleGson.fromJson(moduleGson.toJsonTree(it), attributeClass) }
    // Data that is not a list gives null items rather than an empty list, and a null element stays
    // null in its slot, so [a, null] keeps two entries.
    val items = itemClass?.let { itemType ->
        (data?.raw as? List<*>)?.map { item -> item?.let { moduleGson.fromJson(moduleGson.toJsonTree(it), itemType) } }
    }
    return ModuleContent(type, id, attribute, items)
}
