/*
 * Receives a card identifier with its parsed card details and merchant reference data.
 */
package app.callback2;

import app.callback.model.CardInfo;
import app.callback.model.MerchantReferenceInfo;

public interface CardInfoCallback {
    void onCardInfo(String cardIdentifier, CardInfo cardInfo, MerchantReferenceInfo merchantReferenceInfo);
}
