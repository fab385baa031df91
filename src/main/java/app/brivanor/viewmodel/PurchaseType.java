/*
 * Purchase kinds; RegularPurchase is the only constant defined.
 */
package app.brivanor.viewmodel;

public enum PurchaseType {
    RegularPurchase,
}
