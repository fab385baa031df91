/*
 * Plain holder for one SKU group and its choices; callers read the public fields directly, and the
 * nested SKU carries only a title.
 */
package com.torlanix.data.model.salepage;

import java.util.List;

/**
 * A first-level SKU group of a sale page (for example the colours), with its choices.
 */
public class SalePageMajor {
    public List<SKU> SKUList;
    /** How the group ships: 7 a regular order, 8 a partial pickup. */
    public int ShippingTypeDef;

    /** One choice of the group. */
    public static class SKU {
        public String Title;
    }
}
