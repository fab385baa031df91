/*
 * Exactly three constants; no other way to pay is defined.
 */
package app.menu.types;

/**
 * How an order is paid: card in one payment, in instalments, or at the shop.
 */
public enum PaymentMethod {
    CreditCardOnce,
    CreditCardInstallment,
    Shop,
}
