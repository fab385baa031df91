/*
 * Immutable row data holding the video link as given.
 */
package app.core.product.secondscreen.model;

import app.salepage.ProductViewTag;

/**
 * A row of the product description that links to a video.
 */
public class ProductVideoModel implements ProductViewTag {
    public final String url;

    public ProductVideoModel(String url) {
        this.url = url;
    }
}
