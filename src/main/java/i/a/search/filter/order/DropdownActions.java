/*
 * Contract for a dropdown that can be shown and hidden.
 */
package i.a.search.filter.order;

public interface DropdownActions {
    void show();

    void hide();
}
