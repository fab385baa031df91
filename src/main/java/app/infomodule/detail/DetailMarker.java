/*
 * Empty marker interface implemented by DetailAdapter; it declares no methods.
 */
package app.infomodule.detail;

public interface DetailMarker {

}
