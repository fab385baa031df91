/*
 * Carries one LayoutTemplateData reference, stored exactly as it was passed to the constructor.
 */
package com.torlanix.event;

import com.torlanix.data.model.layout.LayoutTemplateData;

public class SalePageHeadClickEvent {

    public LayoutTemplateData mLayoutTemplateData;

    public SalePageHeadClickEvent(LayoutTemplateData layoutTemplateData) {
        mLayoutTemplateData = layoutTemplateData;
    }
}
