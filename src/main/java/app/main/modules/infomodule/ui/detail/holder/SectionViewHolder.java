/*
 * Shows the title of a detail page's products section, falling back to a default text when there
 * is none.
 */
package app.main.modules.infomodule.ui.detail.holder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.infomodule.detail.DetailViewHolder;
import app.main.modules.infomodule.ui.detail.model.DetailItem;
import app.main.modules.infomodule.ui.detail.model.SectionItem;

/**
 * The title above the featured products.
 */
public class SectionViewHolder extends DetailViewHolder {
    public final TextView titleView;

    public SectionViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.infomodule_section_title);
    }

    @Override
    public void bind(DetailItem item, int position) {
        String title = ((SectionItem) item).title;
        // A null or empty title falls back to the app's section-products string resource, so the
        // header is not left blank.
        titleView.setText(title == null || title.isEmpty()
                ? itemView.getContext().getString(R.string.web_infomodule_section_products) : title);
    }
}
