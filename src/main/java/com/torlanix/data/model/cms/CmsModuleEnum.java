/*
 * Enumerates module kinds; Enum.valueOf maps an exactly matching key string to a constant.
 */
package com.torlanix.data.model.cms;

public enum CmsModuleEnum {
    HeaderA,
    HeaderB,
    HeaderPX,
    BannerA,
    BannerB,
    BannerC,
    BannerD,
    BannerE,
    ProductA,
    ProductB,
    BlogA,
    BlogB,
    ActivityA,
    ActivityB,
    BoardA,
    QuickEntryA,
}
