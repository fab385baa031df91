/*
 * Five int fields for a point record; any unset field defaults to zero.
 */
package com.torlanix.data.model.brand;

public class OuterPointData {
	public int ShopId;
	public int VipMemberId;
	public int TorlaNixMemberId;
	public int OuterId;
	public int Point;
}
