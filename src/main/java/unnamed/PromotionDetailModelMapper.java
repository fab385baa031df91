/*
 * Maps a Promotion to a ProductApplicableActivityDetailModel that pairs the promotion with its
 * sale page label; the ZERO and ONE singletons give identical results.
 */
package unnamed;

import com.torlanix.data.model.salepagev2info.Promotion;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PromotionDetailModelMapper extends Lambda implements Function1 {

    public static final PromotionDetailModelMapper ZERO = new PromotionDetailModelMapper(0);
    public static final PromotionDetailModelMapper ONE = new PromotionDetailModelMapper(1);

    // Selects which of the merged mappings this instance runs.
    public final int type;

    public PromotionDetailModelMapper(int type) {
        super(1);
        this.type = type;
    }

    @Override // Function1
    public final Object invoke(Object it) {
        // An argument that is not a Promotion throws ClassCastException, and other types throw a
        // NullPointerException.
        switch (this.type) {
            case 0:
                Promotion promotion = (Promotion) it;
                return new ProductApplicableActivityDetailModel(promotion, promotion.getSalePagePromotionLabel());
            case 1:
                Promotion promotion1 = (Promotion) it;
                return new ProductApplicableActivityDetailModel(promotion1, promotion1.getSalePagePromotionLabel());
            default:
                throw null;
        }
    }
}
