/*
 * An immutable row built only through create, since the constructor is private. It keeps the id,
 * the sale page and the tag list as passed, without copying them.
 */
package app.core.salepage.firstscreen.model;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import java.util.List;

import app.salepage.ProductViewTag;

/**
 * The picture gallery at the top of the product page: the sale page, its pictures and its tags.
 */
public class PagerItem implements ProductViewTag {
    public final int salePageId;
    public final SalePageWrapper salePage;
    public final List<String> tags;

    private PagerItem(int salePageId, SalePageWrapper salePage, List<String> tags) {
        this.salePageId = salePageId;
        this.salePage = salePage;
        this.tags = tags;
    }

    public static PagerItem create(int salePageId, SalePageWrapper salePage, List<String> tags) {
        return new PagerItem(salePageId, salePage, tags);
    }
}
