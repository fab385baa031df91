/*
 * Contract for a host that accepts a DropdownView through a single setter.
 */
package i.a.search.filter.order;

public interface SearchDropdownHost {
    void setISearchDropdownView(DropdownView view);
}
