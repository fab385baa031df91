/*
 * Hands the video address to ProductVideoModel; ProductYoutubeViewHolder reads it back as url.
 */
package app.main.product.secondscreen.model;

import app.core.product.secondscreen.model.ProductVideoModel;

/**
 * The product's YouTube video row.
 */
public class ProductYoutubeModel extends ProductVideoModel {

    public ProductYoutubeModel(String url) {
        super(url);
    }
}
