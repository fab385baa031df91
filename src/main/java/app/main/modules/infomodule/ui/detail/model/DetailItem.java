/*
 * Each row model shown returns a fixed constant from getViewType.
 */
package app.main.modules.infomodule.ui.detail.model;

/**
 * A row of an info module detail page; the view type picks the row layout: 1 section title,
 * 2 article, 3 album, 4 video, 5 product.
 */
public interface DetailItem {

    int getViewType();
}
