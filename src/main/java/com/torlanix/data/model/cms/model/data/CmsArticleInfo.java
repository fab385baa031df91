/*
 * Holds an alignment string and a content string as mutable fields, set and read through plain
 * accessors with no checks.
 */
package com.torlanix.data.model.cms.model.data;

public class CmsArticleInfo {

    public String align;
    public String content;

    public String getAlign() {
        return align;
    }
    public String getContent() {
        return content;
    }

    public void setAlign(String align) {
        this.align = align;
    }
    public void setContent(String content) {
        this.content = content;
    }
}
