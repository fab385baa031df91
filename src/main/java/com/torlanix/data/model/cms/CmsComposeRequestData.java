/*
 * Carries a shop id and a list of shop categories, assembled through the nested builder. build
 * copies the builder's two fields into a new instance, so later builder calls do not alter an
 * object already built, though the list reference itself is shared.
 */
package com.torlanix.data.model.cms;

import java.util.List;

public class CmsComposeRequestData {

    public int ShopId;

    public List<ShopCategories> getShopCategories() {
        return ShopCategories;
    }

    public List<ShopCategories> ShopCategories;

    private CmsComposeRequestData(Builder builder) {
        ShopId = builder.ShopId;
        ShopCategories = builder.ShopCategories;
    }

    public static final class Builder {
        public int ShopId;
        public java.util.List<ShopCategories> ShopCategories;

        public Builder ShopId(int shopId) {
            ShopId = shopId;
            return this;
        }

        public Builder ShopCategories(List<ShopCategories> shopCategories) {
            ShopCategories = shopCategories;
            return this;
        }

        public CmsComposeRequestData build() {
            return new CmsComposeRequestData(this);
        }
    }


}
