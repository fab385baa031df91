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

/**
 * Mutable holder for what the member zone screen has loaded; any field may still be null until its
 * data arrives.
 */
public class BrivaNorState {
    public String memberKey;

    public CrmShopMemberCard shopMemberCard;
    public TotalBalancePointData totalBalancePoint;
    public VIPMemberDisplaySettings displaySettings;
    public BrivanorSettingListReturnCode settingListReturnCode;

    // member data
    public VipMemberDataRoot dataRoot;

    // membercard
    public CrmMemberTierData tierData;

    /**
     * Null when no promotion discount applies, so readers must check before use.
     */
    @Nullable
    public PromotionDiscount promotionDiscount;

    public PresentStatus regularPresentStatus;
    public PresentStatus couponPresentStatus;

    public PresentStatus ecouponPresentStatus;
    public ShippingStatus shippingStatus;
    public FullCostGift fullCostGift;

    /**
     * 會員資料
     */
    public VipMemberData getVipMemberData() {
        // Throws a NullPointerException if dataRoot has not been set yet.
        return dataRoot.getDatum();
    }

    public VipMemberDisplayLink displayLink;
}
