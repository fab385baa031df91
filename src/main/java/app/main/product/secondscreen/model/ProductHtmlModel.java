/*
 * Hands the HTML to ProductTextModel; ProductWebViewViewHolder loads the model's text.
 */
package app.main.product.secondscreen.model;

import app.core.product.secondscreen.model.ProductTextModel;

/**
 * The product's HTML description.
 */
public class ProductHtmlModel extends ProductTextModel {

    public ProductHtmlModel(String html) {
        super(html);
    }
}
