/*
 * Holds the property list that ProductSpecViewHolder turns into one text row per property.
 */
package app.main.product.secondscreen.model;

import com.torlanix.data.model.salepage.SalePageNotKeyProperty;

import java.util.List;

import app.salepage.ProductViewTag;

/**
 * The product's specification: its properties that do not choose a SKU.
 */
public class ProductSpecModel implements ProductViewTag {
    /**
     * Kept as given, not copied, and the holder walks it on every bind.
     */
    public final List<SalePageNotKeyProperty> properties;

    public ProductSpecModel(List<SalePageNotKeyProperty> properties) {
        this.properties = properties;
    }
}
