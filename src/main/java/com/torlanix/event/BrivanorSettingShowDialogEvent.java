/*
 * Pairs a VipMemberItemCommon with a View. The constructor takes the item first and the view
 * second.
 */
package com.torlanix.event;

import android.view.View;

import com.torlanix.data.model.brivanor.VipMemberItemCommon;

public class BrivanorSettingShowDialogEvent {
    public View view;
    public VipMemberItemCommon info;

    public BrivanorSettingShowDialogEvent(VipMemberItemCommon info, View view) {
        this.view = view;
        this.info = info;
    }
}
