/*
 * Unwraps VIP display settings from their API response and throws ApiErrorException when the
 * return code is not API0001. A null data field is returned as null, which RxJava's map turns into
 * an error.
 */
package app.transaction.model

import app.api.ApiReturnCode
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.brivanor.v2.loyaltypoint.ApiErrorException
import io.reactivex.functions.Function

internal object VipDisplaySettingsMapper :
    Function<VIPMemberDisplaySettings, VIPMemberDisplaySettingsData> {
    @Throws(Exception::class)
    override fun apply(vipMemberDisplaySettings: VIPMemberDisplaySettings): VIPMemberDisplaySettingsData? {
        if (ApiReturnCode.API0001.toString().equals(vipMemberDisplaySettings.returnCode).not()) throw ApiErrorException(
            vipMemberDisplaySettings.message
        )
        return vipMemberDisplaySettings.data
    }
}
