/*
 * A bare mutable holder; text stays null until set.
 */
package app.util2.share;

/** Content to share as plain text. */
public class ShareContent {
    public String text;

    public ShareContent() {
    }
}
