/*
 * Card networks with numeric codes that GooglePayProcessor maps, by code, to network names.
 */
package selrivo.payment;

public enum CardNetwork {

    Unknown(0x00),
    Visa(0x02),
    MasterCard(0x03),
    JCB(0x01),
    AmericanExpress(0x04),
    UnionPay(0x05)

    ;

    public int value;
    CardNetwork(int value) { this.value = value; }
    public int getValue() { return value; }

}
