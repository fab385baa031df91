/*
 * Event object that pairs an FBData item with an int click kind, so one object carries both. The
 * static ints are candidate kind values, and DEFAULT_TYPE is a view resource id rather than one of
 * the small hex constants.
 */
package com.torlanix.fanpage.event;

import com.torlanix.base.facebook.model.FBData;

import com.torlanix.shop.s039996.R;

public class FanpageViewClickEvent {

    public static int TYPE_FAN_PAGE = 0x000001;
    public static int TYPE_VIEW_MORE = 0x000003;
    public static int TYPE_SHARE_LINK = 0x000004;
    public static int TYPE_SHARE_IMAGE = 0x000005;
    public static int DEFAULT_TYPE = R.id.FBShare;

    public FBData fbData;

    public int clickType;

    public FanpageViewClickEvent(FBData fbData, int clickType) {
        this.fbData = fbData;
        this.clickType = clickType;
    }
}
