/*
 * Contract for a row that can be told to redraw itself.
 */
package core.app.modules.promotion.ui.detail.holder;

/**
 * A promotion row that redraws its time-dependent parts (countdowns) when asked.
 */
public interface RefreshableViewHolder {
    void refresh();
}
