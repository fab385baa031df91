/*
 * Plain holder of two public fields; the label is a String that may be null.
 */
package app.core.data.entity.salepage;

/** A sale page's free-shipping tag as the sale page data gives it: whether it has one, and the best one's label. */
public class FreeShippingTypeTagInfo {
    public boolean hasFreeShippingTypeTag;
    public String bestFreeShippingTypeTag;
}
