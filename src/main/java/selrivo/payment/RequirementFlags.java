/*
 * Extra data the Google Pay request asks for; the phone flag applies only when shipping is
 * required.
 */
package selrivo.payment;

public class RequirementFlags {

    public boolean shippingAddressRequired;
    public boolean phoneNumberRequired;
    public boolean emailRequired;

}
