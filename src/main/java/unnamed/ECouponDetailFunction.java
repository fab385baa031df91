/*
 * Two shared functions over ECouponDetail, exposed as the ZERO and ONE singletons: ZERO tests
 * whether the coupon's TypeDef is one of five kinds, and ONE formats its start and end times into
 * a period string via DateFormatUtils.formatPeriod.
 */
package unnamed;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.gson.TorlanixDate;

import app.util.datetime.DateFormatUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ECouponDetailFunction extends Lambda implements Function1 {

    public static final ECouponDetailFunction ZERO = new ECouponDetailFunction(0);
    public static final ECouponDetailFunction ONE = new ECouponDetailFunction(1);

    // Selects which of the merged functions this instance runs.
    public final int type;

    public ECouponDetailFunction(int type) {
        super(1);
        this.type = type;
    }

    @Override // Function1
    public final Object invoke(Object it) {
        switch (this.type) {
            case 0:
                // True for the coupon types listed below.
                String str = ((ECouponDetail) it).TypeDef;
                // The match ignores case, so "OpenCard" and "opencard" both count; a null TypeDef
                // throws a NullPointerException.
                return Boolean.valueOf(str.toLowerCase().equals("drawout") || str.toLowerCase().equals("opencard") || str.toLowerCase().equals("birthday") || str.toLowerCase().equals("firstdownload") || str.toLowerCase().equals("code"));
            case 1:
                ECouponDetail detail = (ECouponDetail) it;
                TorlanixDate startDate = detail.StartDateTime;
                // Both dates are turned into long time values before formatting; a null start or
                // end date throws a NullPointerException.
                long timeLong = startDate.getTimeLong();
                TorlanixDate endDate = detail.EndDateTime;
                return DateFormatUtils.formatPeriod(timeLong, endDate.getTimeLong());
            default:
                throw null;
        }
    }
}
