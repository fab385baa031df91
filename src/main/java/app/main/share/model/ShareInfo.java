/*
 * Has the same shape as ShareData: three public final fields that the constructor sets once, with
 * nothing checked or changed.
 */
package app.main.share.model;

/**
 * What an info module detail shares: its title, page address and content id.
 */
public class ShareInfo {
    public final String title;
    public final String url;
    public final String contentId;

    public ShareInfo(String title, String url, String contentId) {
        this.title = title;
        this.url = url;
        this.contentId = contentId;
    }
}
