/*
 * Carries one title for SectionViewHolder, which uses a default when it is empty.
 */
package app.main.modules.infomodule.ui.detail.model;

/**
 * The title above the products of a detail page.
 */
public class SectionItem implements DetailItem {
    public final String title;

    public SectionItem(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
