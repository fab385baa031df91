/*
 * Groups three CustomizeBrandSetting entries; any one left unset stays null.
 */
package com.torlanix.data.model.brand;

public class CustomizeBrandData {
    public CustomizeBrandSetting VipMemberCustomLinkGroup01;
    public CustomizeBrandSetting VipMemberCustomLinkGroup02;
    public CustomizeBrandSetting OuterUserPoint;
}
