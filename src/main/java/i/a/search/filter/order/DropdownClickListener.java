/*
 * Click listener that toggles a DropdownLayout each time its view is tapped.
 */
package i.a.search.filter.order;

import android.view.View;

import com.torlanix.search.result.order.DropdownLayout;

public class DropdownClickListener implements View.OnClickListener {

    public final DropdownLayout dropdown;

    public DropdownClickListener(DropdownLayout dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public void onClick(View view) {
        // Passes null as the toggle argument on every click.
        dropdown.toggle(null);
    }
}
