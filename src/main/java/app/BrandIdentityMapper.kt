package app

import com.torlanix.data.model.brand.CustomizeBrandData
import com.torlanix.data.model.brand.CustomizeBrandSetting
import com.torlanix.graphql.api.BrandIdentityQuery
import i.d.a.h.o
import io.reactivex.functions.Function

object BrandIdentityMapper : Function<o<*>, CustomizeBrandData> {

    override fun apply(response: o<*>): CustomizeBrandData {

        val vipMemberCustomLinkGroup01 = (response.b as BrandIdentityQuery.Data?)?.welcomePage?.customizedBrandIdentityDisplaySettings?.vipMemberCustomLinkGroup01
        val vipMemberCustomLinkGroup02 = (response.b as BrandIdentityQuery.Data?)?.welcomePage?.customizedBrandIdentityDisplaySettings?.vipMemberCustomLinkGroup02
        val outerUserPoint = (response.b as BrandIdentityQuery.Data?)?.welcomePage?.customizedBrandIdentityDisplaySettings?.outerUserPoint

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
