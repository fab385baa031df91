/*
 * Groups member data, tier, trade info, gift, shipping status and display settings with an enabled
 * flag. It has no logic, and every field is public, mutable, and starts as null or false.
 */
package i.a.h.a.model;

import com.torlanix.data.model.brivanor.CrmMemberTier;
import com.torlanix.data.model.brivanor.FullCostGiftData;
import com.torlanix.data.model.brivanor.ShippingStatusData;
import com.torlanix.data.model.brivanor.TradesInfo;
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData;
import com.torlanix.data.model.brivanor.VipMemberData;

public class BrivaNorInfo {
    public VipMemberData vipMemberData;
    public CrmMemberTier crmTier;
    public TradesInfo tradesInfo;
    public boolean enabled;
    public FullCostGiftData fullCostGift;
    public ShippingStatusData shippingStatus;
    public VIPMemberDisplaySettingsData displaySettings;
}
