/*
 * Chooses the promotion discount flow for a state. When the view model reports the member tier as
 * invalid, it requests member promotion discounts, newest first, for the card id in the state's
 * tier data. Otherwise it returns a flow holding one empty PromotionDiscount.
 */
package app.brivanor.viewmodel

import app.config.AppConfig
import app.sorting.SortType
import app.util.errorcode.ErrorCodeFormat
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PromotionDisplayLinkCollector(private val viewModel: BrivaNorViewModel) {
    suspend operator fun invoke(it: BrivaNorState): Flow<PromotionDiscount> {
        return if (viewModel.isCrmMemberTierInvalid()) {
            viewModel.repo.getMemberPromotionDiscount(
                AppConfig.instance.versionCode,
                AppConfig.promotionTypeId,
                SortType.Newest.toString(),
                0,
                30,
                "All",
                "AndroidApp",
                it.crmMemberTierData.Data.MemberCardId
            ).catch {
                // Any upstream error is replaced by a CDN display-code exception with code 002.
                // The original cause is not passed into it.
                throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.CDN, "002")
            }
        } else {
            // The empty discount has no data, so PromotionDiscountFlow emits the state without
            // storing anything.
            flow { emit(PromotionDiscount()) }
        }
    }
}
