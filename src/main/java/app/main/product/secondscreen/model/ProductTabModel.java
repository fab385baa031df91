package app.main.product.secondscreen.model;

import app.salepage.ProductViewTag;

/**
 * The row of tabs (description, specification) at the top of the product's second page.
 */
public class ProductTabModel implements ProductViewTag {
}
