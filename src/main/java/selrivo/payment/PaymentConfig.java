/*
 * Networks and auth methods for Google Pay, with both auth methods set by default.
 */
package selrivo.payment;

public class PaymentConfig {

    public CardNetwork[] allowedCardNetworks;
    public AuthMethod[] allowedAuthMethods = {AuthMethod.PanOnly, AuthMethod.Cryptogram3DS};

}
