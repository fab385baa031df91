/*
 * Contract for filling a row with one sale page and its position.
 */
package app.cache.list;

import com.torlanix.data.model.salepage.SalePageShort;

public interface SalePageBinder {
    void bind(SalePageShort salePage, int position);
}
