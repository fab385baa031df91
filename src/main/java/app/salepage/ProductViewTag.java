/*
 * Marker interface with no methods, used only as a type.
 */
package app.salepage;

public interface ProductViewTag {
}
