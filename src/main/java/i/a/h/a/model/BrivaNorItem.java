/*
 * Describes one row shown by BrivaNorItemViewHolder: an ItemType plus optional payload fields that
 * only some types fill.
 */
package i.a.h.a.model;

import com.torlanix.data.model.brivanor.CrmMemberTier;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.brivanor.VipMemberDisplayLinkData;
import com.torlanix.brivanor.models.MemberConsumeInfo;

import java.util.ArrayList;

public class BrivaNorItem {
    public BrivaNorItem(ItemType type) {
        this.type = type;
    }

    public ItemType type;
    /**
     * Payload fields start null. The view holder reads vipMemberData for NonVIPOpenCard and
     * MemberInfo, crmTier for LevelDescription, and displayLink for both display-link types.
     */
    public VipMemberDataRoot vipMemberData;
    public CrmMemberTier crmTier;
    public VipMemberDisplayLinkData displayLink;
    public ArrayList<MemberConsumeInfo> consumeInfos;

    public enum ItemType {
        LoyaltyPoint,
        CouponPointExchange,

        NonVIPOpenCard,
        OpenCard,
        Birthday,
        RewardPoint,
        RegularOrder,

        MemberInfo,
        LevelDescription,
        ShopQA,
        LocationBook,
        Invoice,
        CreditCardCommon,
        ChangePassword,
        VipMemberDisplayLink,
        CosmedVipMemberDisplayLink,
        VipMemberOtherInfo,
        Logout,
        MemberRight,
        Question
    }
}
