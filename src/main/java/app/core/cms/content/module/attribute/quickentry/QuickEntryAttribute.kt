/*
 * A Gson model in which every field is nullable and defaults to null. A key missing from the JSON
 * stays null, and readers must handle that. The nested classes mirror the JSON objects, so the
 * entries are read through itemList.items.
 */
package app.core.cms.content.module.attribute.quickentry

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * Settings of a quick entry module: title, spacing, texts, whether it is on, its grid and its entries.
 */
data class QuickEntryAttribute(
    @SerializedName("title")
    val title: TitleResponse? = null,
    @SerializedName("spaceInfo")
    val space: SpaceInfoResponse? = null,
    @SerializedName("texts")
    val texts: Texts? = null,
    @SerializedName("flags")
    val flags: Flags? = null,
    @SerializedName("layout")
    val layout: Layout? = null,
    @SerializedName("itemList")
    val itemList: ItemList? = null,
) {
    /**
     * Either text may be missing independently of the other.
     */
    data class Texts(
        @SerializedName("primaryText")
        val primaryText: String? = null,
        @SerializedName("secondaryText")
        val secondaryText: String? = null,
    )

    /**
     * isEnabled is nullable, so a missing flag stays null instead of becoming false.
     */
    data class Flags(
        @SerializedName("isEnabled")
        val isEnabled: Boolean? = null,
    )

    /** The grid of entries: rows and columns. */
    data class Layout(
        @SerializedName("row")
        val row: Int? = null,
        @SerializedName("column")
        val column: Int? = null,
    )

    /**
     * Wraps the entries in an object with an items key, matching the JSON, rather than a bare
     * array.
     */
    data class ItemList(
        @SerializedName("items")
        val items: List<Item>? = null,
    )

    /** One entry: texts, icon (path under the page's image route) and the link it opens. */
    data class Item(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("imagePath")
        val imagePath: String? = null,
        @SerializedName("image")
        val image: Image? = null,
        @SerializedName("link")
        val link: String? = null,
    )

    /**
     * The width and height given with an entry's image; either may be null.
     */
    data class Image(
        @SerializedName("width")
        val width: Int? = null,
        @SerializedName("height")
        val height: Int? = null,
    )
}
