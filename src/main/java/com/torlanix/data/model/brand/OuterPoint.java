/*
 * Response holder wrapping one OuterPointData with a return code and a message.
 */
package com.torlanix.data.model.brand;

public class OuterPoint {
	public String ReturnCode;
	public OuterPointData Data;
	public String Message;
}
