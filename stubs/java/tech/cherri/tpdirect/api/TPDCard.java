/* A stand-in for the TapPay SDK (tech.cherri.tpdirect), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package tech.cherri.tpdirect.api;

/** Only the card network and authentication method enums of TPDCard. */
public class TPDCard {

    /** Card network. */
    public enum CardType {
        Visa,
        MasterCard,
        JCB,
        AmericanExpress
    }

    /** Card authentication method. */
    public enum AuthMethod {
        PanOnly,
        Cryptogram3DS
    }
}
