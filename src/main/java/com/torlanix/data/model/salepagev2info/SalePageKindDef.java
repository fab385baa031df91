/*
 * Lists sale page kinds and parses their names leniently, falling back to Unknown.
 */
package com.torlanix.data.model.salepagev2info;

public enum SalePageKindDef {
    Normal,
    Hidden,
    Unknown;

    /**
     * A null or unrecognised name returns Unknown instead of throwing; matching is exact and
     * case-sensitive, so "Hidden" gives Hidden but "hidden" gives Unknown.
     */
    public static SalePageKindDef from(String salePageKindDef) {
        if (salePageKindDef != null) {
            try {
                return SalePageKindDef.valueOf(salePageKindDef);
            } catch (IllegalArgumentException e) {
                return SalePageKindDef.Unknown;
            }
        } else {
            return SalePageKindDef.Unknown;
        }
    }
}
