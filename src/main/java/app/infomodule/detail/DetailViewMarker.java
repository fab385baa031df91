/*
 * Empty marker type for the detail view; DetailPresenter casts it to InfoModuleDetailFragmentV2.
 */
package app.infomodule.detail;

public interface DetailViewMarker {

}
