/*
 * Declares an empty interface that adds no methods.
 */
package i.a.search.filter.order;

public interface DropdownView {

}
