/*
 * An RxJava mapping function that returns the answer's Data field as is, ready for a map step;
 * being an enum with one constant, every caller shares the same instance.
 */
package app.main.module.coupon.data;

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings;
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData;

import io.reactivex.functions.Function;

/**
 * The member display settings out of the server's answer.
 */
public enum VipSettingsMapper implements Function<VIPMemberDisplaySettings, VIPMemberDisplaySettingsData> {
    INSTANCE;

    @Override
    public VIPMemberDisplaySettingsData apply(VIPMemberDisplaySettings settings) {
        return settings.Data;
    }
}
