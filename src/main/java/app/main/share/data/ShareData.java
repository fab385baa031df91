/*
 * An immutable holder: the three values are set once in the constructor and read through public
 * final fields.
 */
package app.main.share.data;

/**
 * The text and link handed to the share sheet.
 */
public class ShareData {
    public final String title;
    public final String url;
    public final String contentId;

    public ShareData(String title, String url, String contentId) {
        this.title = title;
        this.url = url;
        this.contentId = contentId;
    }
}
