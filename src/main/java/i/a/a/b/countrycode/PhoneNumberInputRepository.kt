/*
 * Builds the country-profile stream for one shop; every read of countryProfiles calls the API
 * client again, and context serves locale lookups.
 */
package i.a.a.b.countrycode

import android.content.Context
import com.torlanix.data.model.login.GetCountryProfileListResponse
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

class PhoneNumberInputRepository(val shopId: Int, val context: Context) {
    val countryProfiles: Flowable<GetCountryProfileListResponse>
        get() = TorlaNixApiClient.getCountryProfileList(shopId)
}
