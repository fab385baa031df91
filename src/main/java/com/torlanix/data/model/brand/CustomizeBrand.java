/*
 * Response holder wrapping one CustomizeBrandData with a return code and a message.
 */
package com.torlanix.data.model.brand;

public class CustomizeBrand {
    public String ReturnCode;
    public CustomizeBrandData Data;
    public String Message;
}
