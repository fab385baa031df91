/*
 * Maps a temperature-type name to a constant by exact, case-sensitive match, falling back to
 * Unknown for null or unmatched names.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum TemperatureTypeDef {
    Normal,
    Freezer,
    Refrigerator,
    None,
    Unknown;

    public static TemperatureTypeDef from(String s) {
        if (s != null) {
            try {
                return valueOf(s);
            } catch (
                IllegalArgumentException e) {
                return Unknown;
            }
        } else {
            return Unknown;
        }
    }
}
