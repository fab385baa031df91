/* A stand-in for Google Pay (com.google.android.gms:play-services-wallet), because that package is not served here. Google Pay is never ready and loads no payment data: the app sees it as unavailable and unpaid. */
package com.google.android.gms.wallet;

public final class TransactionInfo {
    private int totalPriceStatus;
    private String totalPrice;
    private String currencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getTotalPriceStatus() {
        return totalPriceStatus;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public static final class Builder {
        private final TransactionInfo info = new TransactionInfo();

        public Builder setTotalPriceStatus(int status) {
            info.totalPriceStatus = status;
            return this;
        }

        public Builder setTotalPrice(String price) {
            info.totalPrice = price;
            return this;
        }

        public Builder setCurrencyCode(String code) {
            info.currencyCode = code;
            return this;
        }

        /**
         * Builds with no checks, and later setter calls still change the returned object; the
         * library's build rejects a missing currency code.
         */
        public TransactionInfo build() {
            return info;
        }
    }
}
