/*
 * Leaf of the style tree: build returns the stored string unchanged, with no spans added.
 */
package app.core.styledtext;

/**
 * The plain text at the core of a styled text.
 */
public class TextNode extends StyleNode {
    public final String text;

    public TextNode(String text) {
        this.text = text;
    }

    @Override
    public CharSequence build() {
        return text;
    }
}
