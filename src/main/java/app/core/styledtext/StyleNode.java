/*
 * Root type of the style tree; build turns a node into displayable text.
 */
package app.core.styledtext;

/**
 * One layer of a styled text: a plain text, or a style wrapped around an inner node.
 */
public abstract class StyleNode {

    public abstract CharSequence build();
}
