/*
 * Mutable holder for what the member zone screen has loaded: display settings, member data, tier
 * and card data, points, promotion, and present and shipping statuses. Fields are public and stay
 * null until a loader assigns them; nothing here synchronizes access.
 */
package app.brivanor.viewmodel;

import androidx.annotation.Nullable;

import com.torlanix.data.model.brivanor.CrmMemberTierData;
import com.torlanix.data.model.brivanor.CrmShopMemberCard;
import com.torlanix.data.model.brivanor.FullCostGift;
import com.torlanix.data.model.brivanor.BrivanorSettingListReturnCode;
import com.torlanix.data.model.brivanor.PresentStatus;
import com.torlanix.data.model.brivanor.ShippingStatus;
import com.torlanix.data.model.brivanor.TotalBalancePointData;
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings;
import com.torlanix.data.model.brivanor.VipMemberData;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.brivanor.VipMemberDisplayLink;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;

public class BrivaNorState {
    public String memberTierCalculateDescription;

    public CrmShopMemberCard crmShopMemberCard;
    public TotalBalancePointData totalBalancePoint;
    public VIPMemberDisplaySettings displaySettings;
    public BrivanorSettingListReturnCode brivanorSettings;

    // member data
    public VipMemberDataRoot vipMemberDataRoot;

    // membercard
    public CrmMemberTierData crmMemberTierData;

    /**
     * Marked nullable, so readers must handle a member with no promotion.
     */
    @Nullable
    public PromotionDiscount crmMemberPromotion;

    /**
     * Open-card present status for non-VIP members, kept separate from the regular open-card
     * status below.
     */
    public PresentStatus nonVipOpenCardPresentStatus;
    public PresentStatus openCardPresentStatus;

    public PresentStatus birthdayPresentStatus;
    public ShippingStatus shippingStatus;
    public FullCostGift fullCostGift;

    /**
     * 會員資料
     */
    public VipMemberData getVipMemberData() {
        // Throws a NullPointerException if vipMemberDataRoot has not been set yet.
        return vipMemberDataRoot.getDatum();
    }

    public VipMemberDisplayLink vipMemberDisplayLink;
}
