/*
 * Plain holder with public fields and no logic. The id is a boxed Integer, so it can be null; the
 * start and end times are java.util.Date values, and the *Def strings are kept as the data gives
 * them.
 */
package app.core.data.entity.salepage;

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery;

import java.util.Date;

/**
 * A sale page's promotion as the sale page data gives it; promotionTargetMemberTierList is the
 * GraphQL promotion it was read from, which holds the member tiers it is for.
 */
public class SkuButtonClickListener {
    public Integer promotionId;
    public String name;
    public boolean isPromotionEngine;
    public String typeDef;
    public String discountTypeDef;
    public Date startDateTime;
    public Date endDateTime;
    public String salePagePromotionLabel;
    public String targetRegionTypeDef;
    public Android_salePage_extraQuery.PromotionList promotionTargetMemberTierList;
}
