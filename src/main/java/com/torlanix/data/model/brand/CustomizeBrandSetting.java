/*
 * One toggleable setting: an enable flag, an action type, and display text and a URL that may be
 * null.
 */
package com.torlanix.data.model.brand;

import androidx.annotation.Nullable;

public class CustomizeBrandSetting {
    public boolean IsEnable;
    @Nullable
    public String DisplayText;
    @Nullable
    public String Url;
    public String ActiontypeDef;
}
