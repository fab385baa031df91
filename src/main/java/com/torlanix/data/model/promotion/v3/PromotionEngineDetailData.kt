/*
 * Gson builds this data class from the GetDetail answer, and the same Gson round trip makes it
 * Parcelable: writeToParcel stores the whole object as one JSON string, and CREATOR parses that
 * string back. Every constructor parameter has a default, so a key the JSON omits keeps its Kotlin
 * default, such as an empty ruleList.
 */
package com.torlanix.data.model.promotion.v3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.promotion.Prompt
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList

/**
 * One promotion engine promotion: what it is, when it runs, its rules, notes, regions and groups,
 * the member tiers and categories it applies to and the prompts shown before it. It travels between
 * screens as a Parcelable (written as its JSON).
 */
data class PromotionEngineDetailData(
    @SerializedName("PromotionId")
    val promotionId: Int = 0,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("PromotionEngineType")
    val promotionEngineType: String? = null,
    @SerializedName("StartDateTime")
    val startDateTime: TorlanixDate? = null,
    @SerializedName("EndDateTime")
    val endDateTime: TorlanixDate? = null,
    @SerializedName("ExtraDateTimeText")
    val extraDateTimeText: String? = null,
    @SerializedName("IsRegular")
    val isRegular: Boolean? = null,
    @SerializedName("Rule")
    val rule: String? = null,
    @SerializedName("RuleList")
    val ruleList: List<String> = emptyList(),
    @SerializedName("DiscountDescription")
    val discountDescription: String = "",
    @SerializedName("NoteList")
    val noteList: List<String> = emptyList(),
    @SerializedName("TargetRegionList")
    val targetRegionList: List<String>? = null,
    @SerializedName("ExpireType")
    val expireType: String? = null,
    @SerializedName("TopBlockText")
    val topBlockText: String? = null,
    @SerializedName("PromotionTopLabel")
    val promotionTopLabel: String? = null,
    @SerializedName("PromotionImageUrl")
    val promotionImageUrl: String? = null,
    @SerializedName("GroupList")
    val groupList: List<PromotionEngineGroup>? = null,
    @SerializedName("CategoryList")
    val categoryList: List<Category>? = null,
    @SerializedName("PromotionEngineMemberTierList")
    val promotionEngineMemberTierList: List<PromotionTargetMemberTierList>? = null,
    @SerializedName("Prompts")
    val prompts: List<Prompt>? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nested types such as TorlanixDate, Category and the tier list also go through Gson, not
        // through their own Parcelable code, so they must convert to and from JSON. Gson's default
        // settings skip null fields, and the reader then fills those from the defaults.
        dest.writeString(GSON.toJson(this))
    }

    override fun describeContents(): Int = 0

    // Naming the companion CREATOR gives Java the static CREATOR field that Parcelable needs.
    companion object CREATOR : Parcelable.Creator<PromotionEngineDetailData> {
        private val GSON = Gson()

        /**
         * Reads the single string that writeToParcel wrote and parses it with the same Gson.
         * SerializedName keys are used in both directions, so the JSON keeps the API's shape.
         */
        override fun createFromParcel(parcel: Parcel): PromotionEngineDetailData =
            GSON.fromJson(parcel.readString(), PromotionEngineDetailData::class.java)

        override fun newArray(size: Int): Array<PromotionEngineDetailData?> = arrayOfNulls(size)
    }
}
