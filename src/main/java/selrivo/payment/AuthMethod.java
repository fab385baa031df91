/*
 * Google Pay card auth methods, each carrying the string written into the allowedAuthMethods
 * array.
 */
package selrivo.payment;

public enum AuthMethod {

    PanOnly("PAN_ONLY"),
    Cryptogram3DS("CRYPTOGRAM_3DS"),

    ;

    public String value;
    AuthMethod(String value) { this.value = value; }
    public String getValue() { return value; }

}
