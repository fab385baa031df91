/*
 * Serializable contract for a product entry's display text, image and link, plus its visibility
 * and selection state.
 */
package app.home.ui;

import java.io.Serializable;

public interface ProductItemInfo extends Serializable {

    String getName();

    boolean isVisible();

    boolean isSelectable();

    String getDescription();

    String getImageUrl();

    String getLink();

}
