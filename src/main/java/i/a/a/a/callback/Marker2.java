/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package i.a.a.a.callback;

public interface Marker2 {
}
