/*
 * Saves CMS module wrappers as one JSON array in the CmsConfig preferences and rebuilds them on
 * read. Each entry pairs the module enum's constant name with a Gson tree of its data. Reading
 * maps the name back with valueOf and picks the data class through dataClassOf. The keys
 * "moduleType" and "data", and the single Gson instance, must match on both sides for a round trip
 * to work.
 */
package app.cms

import app.config.CmsConfig
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsActivityA
import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBlogB
import com.torlanix.data.model.cms.model.data.CmsBlogList
import com.torlanix.data.model.cms.model.data.CmsHeaderA
import com.torlanix.data.model.cms.model.data.CmsHeaderB
import com.torlanix.data.model.cms.model.data.CmsIxroRix
import com.torlanix.data.model.cms.model.data.CmsProductA
import com.torlanix.data.model.cms.model.data.CmsProductB
import com.torlanix.data.model.cms.model.data.CmsQuickEntryModule

/**
 * The whole list is stored under this one key, and each save overwrites the previous list.
 */
private const val KEY_FULL_CACHE = "com.torlanix.cms.main.page.full.cache"
/**
 * Both directions use the same default Gson, so field names written are the ones read back.
 */
private val cacheGson = Gson()

/** The display model class of each module type, as CmsView reads wrapper.data. */
private fun dataClassOf(type: CmsModuleEnum): Class<*> = when (type) {
    // The when has no else branch, so it covers every enum constant, and a new constant needs a
    // mapping here before the code compiles. Several constants share one class, for example all
    // five banner types.
    CmsModuleEnum.HeaderA, CmsModuleEnum.HeaderPX -> CmsHeaderA::class.java
    CmsModuleEnum.HeaderB -> CmsHeaderB::class.java
    CmsModuleEnum.BannerA, CmsModuleEnum.BannerB, CmsModuleEnum.BannerC, CmsModuleEnum.BannerD,
    CmsModuleEnum.BannerE -> CmsBanner::class.java
    CmsModuleEnum.ProductA -> CmsProductA::class.java
    CmsModuleEnum.ProductB -> CmsProductB::class.java
    CmsModuleEnum.BlogA -> CmsBlogList::class.java
    CmsModuleEnum.BlogB -> CmsBlogB::class.java
    CmsModuleEnum.ActivityA -> CmsActivityA::class.java
    CmsModuleEnum.ActivityB -> CmsActivityB::class.java
    CmsModuleEnum.BoardA -> CmsIxroRix::class.java
    CmsModuleEnum.QuickEntryA -> CmsQuickEntryModule::class.java
}

/**
 * Stores the main page's parsed modules (type name and data as JSON) in the CMS preferences, so
 * the page can be shown from them when the next load fails.
 */
fun CmsConfig.setFullCacheJson(modules: List<CmsModuleWrapper<*>>) {
    val array = JsonArray()
    for (module in modules) {
        val item = JsonObject()
        // The enum name is stored, not its ordinal, so valueOf on read finds the same constant
        // only while that name exists.
        item.addProperty("moduleType", module.moduleType.name)
        // The data is serialised from its runtime fields; the wrapper's type parameter is not
        // recorded, because the module type alone picks the class on read.
        item.add("data", cacheGson.toJsonTree(module.data))
        array.add(item)
    }
    // apply writes in the background; the in-memory preferences already hold the new value when
    // this returns.
    prefs.edit().putString(KEY_FULL_CACHE, array.toString()).apply()
}

/** The modules last stored by setFullCacheJson; empty when nothing was stored. */
val CmsConfig.fullCacheJson: List<CmsModuleWrapper<*>>
    get() {
        // No stored value gives an empty list.
        val json = prefs.getString(KEY_FULL_CACHE, null) ?: return emptyList()
        // Each element is read as an object with moduleType and data, in the shape
        // setFullCacheJson writes.
        return JsonParser.parseString(json).asJsonArray.map { element ->
            val item = element.asJsonObject
            val type = CmsModuleEnum.valueOf(item.get("moduleType").asString)
            // The class comes from the type: a stored BannerC entry is parsed back as CmsBanner.
            CmsModuleWrapper(cacheGson.fromJson(item.get("data"), dataClassOf(type)), type)
        }
    }
