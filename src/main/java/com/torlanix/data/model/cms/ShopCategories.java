/*
 * One shop category request entry: a category id, a maximum count and an order string. It is
 * created through the builder, whose build copies the three values into an instance that has a
 * private constructor.
 */
package com.torlanix.data.model.cms;

public class ShopCategories {

    public int getMaxCount() {
        return MaxCount;
    }

    public String getOrder() {
        return Order;
    }

    public int getShopCategoryId() {
        return ShopCategoryId;
    }

    public int ShopCategoryId;
    public int MaxCount;
    public String Order;

    private ShopCategories(Builder builder) {
        ShopCategoryId = builder.ShopCategoryId;
        Order = builder.Order;
        MaxCount = builder.MaxCount;
    }

    public static final class Builder {
        public int ShopCategoryId;
        public int MaxCount;
        public String Order;

        public Builder MaxCount(int maxCount) {
            MaxCount = maxCount;
            return this;
        }

        public Builder Order(String order) {
            Order = order;
            return this;
        }

        public Builder ShopCategoryId(int shopCategoryId) {
            ShopCategoryId = shopCategoryId;
            return this;
        }

        /**
         * Nothing is validated here: unset ints stay zero and an unset Order stays null. The same
         * builder can be reused to build further instances.
         */
        public ShopCategories build() {
            return new ShopCategories(this);
        }
    }
}
