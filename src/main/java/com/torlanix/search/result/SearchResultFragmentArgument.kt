/*
 * Carries the search keyword and filter settings for the search result page as a parcelable data
 * class. fromUrl builds one from a search URL. Each missing query parameter becomes an empty
 * string, and the tags parameter is parsed into SelectedItemTag pairs. writeToParcel and CREATOR
 * must keep the same field order, and the tag list is written as its size followed by each tag.
 */
package com.torlanix.search.result

import kotlinx.parcelize.parcelableCreator
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.torlanix.productfilter.data.SelectedItemTag
import java.util.regex.Pattern

data class SearchResultFragmentArgument(
    val keyword: String = "",
    val categoryId: String = "",
    val order: String = "",
    val minPrice: String = "",
    val maxPrice: String = "",
    val payTypes: String = "",
    val shippingTypes: String = "",
    val tagIdList: List<SelectedItemTag> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.keyword)
        parcel.writeString(this.categoryId)
        parcel.writeString(this.order)
        parcel.writeString(this.minPrice)
        parcel.writeString(this.maxPrice)
        parcel.writeString(this.payTypes)
        parcel.writeString(this.shippingTypes)
        // The size goes before the tags so createFromParcel knows how many tags to read back.
        parcel.writeInt(this.tagIdList.size)
        for (x in this.tagIdList) {
            x.writeToParcel(parcel, 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResultFragmentArgument> {

            override fun createFromParcel(parcel: Parcel): SearchResultFragmentArgument {
                // The seven strings are read in the order they were written. The non-null
                // assertions hold because every string field is non-null when written.
                return SearchResultFragmentArgument(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (0 until parcel.readInt()).map {
                        // Each tag is rebuilt with SelectedItemTag's creator, mirroring its
                        // writeToParcel call above.
                        parcelableCreator<SelectedItemTag>().createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<SearchResultFragmentArgument?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Matches a tag written as two word-character parts joined by "::" and captures each part.
         */
        private val TAG_REGEX = Pattern.compile("(\\w+)::(\\w+)")

        @JvmStatic
        fun fromUrl(url: String): SearchResultFragmentArgument {
            // "#!/f#" is turned into "&" so parameters after that fragment marker are parsed as
            // query parameters, and "&amp;" is unescaped to "&".
            val uri = Uri.parse(
                url
                    .replace("#!/f#", "&")
                    .replace("&amp;", "&"),
            )
            // Absent parameters fall back to empty strings, the same as the constructor defaults.
            val keyword = uri.getQueryParameter("q").orEmpty()
            val categoryId = uri.getQueryParameter("shopCategoryId").orEmpty()
            val order = uri.getQueryParameter("order").orEmpty()
            val minPrice = uri.getQueryParameter("minPrice").orEmpty()
            val maxPrice = uri.getQueryParameter("maxPrice").orEmpty()
            val payTypes = uri.getQueryParameter("payType").orEmpty()
            val shippingTypes = uri.getQueryParameter("shippingType").orEmpty()
            // An absent tags parameter splits into a single empty entry, which fails to match and
            // is dropped, leaving an empty list. Because find accepts a match anywhere in the
            // entry, "color::red,bad,size::L" gives two tags: (color, red) and (size, L).
            val tagIdList = uri
                .getQueryParameter("tags")
                .orEmpty()
                .split(",")
                .mapNotNull { tag ->
                    val matcher = TAG_REGEX.matcher(tag)
                    when {
                        matcher.find() &&
                            matcher.group(1) != null &&
                            matcher.group(2) != null -> {
                            SelectedItemTag(matcher.group(1)!!, matcher.group(2)!!)
                        }
                        else -> null
                    }
                }
            return SearchResultFragmentArgument(
                keyword,
                categoryId,
                order,
                minPrice,
                maxPrice,
                payTypes,
                shippingTypes,
                tagIdList,
            )
        }

    }
}
