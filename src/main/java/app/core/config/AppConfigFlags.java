/*
 * Encodes coupon ids for use in store picker addresses.
 */
package app.core.config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Values the coupon screens put into shop web addresses.
 */
public final class AppConfigFlags {
    private AppConfigFlags() {
    }

    /** The coupon id as the store picker page takes it: URL-encoded. */
    public static String getStoreId(String couponId) {
        try {
            // As in form encoding, a space becomes "+" and "/" becomes "%2F", so "a b/1" turns
            // into "a+b%2F1".
            return URLEncoder.encode(couponId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return couponId;
        }
    }
}
