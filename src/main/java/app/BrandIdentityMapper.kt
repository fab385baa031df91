/*
 * Maps a brand-identity GraphQL response into CustomizeBrandData. That object holds three
 * settings, each with display text and a URL: the outer user point and two VIP member link groups.
 */
package app

import com.torlanix.data.model.brand.CustomizeBrandData
import com.torlanix.data.model.brand.CustomizeBrandSetting
import com.torlanix.graphql.api.BrandIdentityQuery
import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function

object BrandIdentityMapper : Function<Response<*>, CustomizeBrandData> {

    override fun apply(response: Response<*>): CustomizeBrandData {

        // Each group is read on its own, so a null anywhere along one path only leaves that
        // group's values null.
        val vipMemberCustomLinkGroup01 = (response.data as BrandIdentityQuery.Data?)?.welcomePage?.customizedBrandIdentityDisplaySettings?.vipMemberCustomLinkGroup01
        val vipMemberCustomLinkGroup02 = (response.data as BrandIdentityQuery.Data?)?.welcomePage?.customizedBrandIdentityDisplaySettings?.vipMemberCustomLinkGroup02
        val outerUserPoint = (response.data as BrandIdentityQuery.Data?)?.welcomePage?.customizedBrandIdentityDisplaySettings?.outerUserPoint

        // All three setting objects are always created, even when the response has no data.
        // Callers therefore get non-null CustomizeBrandSetting instances whose DisplayText and Url
        // may be null.
        return CustomizeBrandData().apply {
            OuterUserPoint = CustomizeBrandSetting().apply {
                this.DisplayText = outerUserPoint?.displayText
                this.Url = outerUserPoint?.url
            }
            VipMemberCustomLinkGroup01 = CustomizeBrandSetting().apply {
                this.DisplayText = vipMemberCustomLinkGroup01?.displayText
                this.Url = vipMemberCustomLinkGroup01?.url
            }
            VipMemberCustomLinkGroup02 = CustomizeBrandSetting().apply {
                this.DisplayText = vipMemberCustomLinkGroup02?.displayText
                this.Url = vipMemberCustomLinkGroup02?.url
            }
        }
    }
}
