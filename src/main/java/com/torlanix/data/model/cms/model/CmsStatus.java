/*
 * Wraps one nullable Boolean flag that is set only through the constructor.
 */
package com.torlanix.data.model.cms.model;

public class CmsStatus {

    /**
     * 確認線上CMS狀態，有開啟true，關閉false
     */
    public Boolean mIsOpen;

    public CmsStatus(Boolean isOpen) {
        mIsOpen = isOpen;
    }
}
