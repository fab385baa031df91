/*
 * Returns a class name rather than a Fragment, leaving the caller to create the fragment.
 */
package app.main.navi.modules.hotsale;

import android.app.Application;

/**
 * The hot sale ranking feature module: set up with the application, and named by the class of
 * the fragment that shows it.
 */
public interface HotSaleModuleEntry {

    void init(Application app);

    String getFragmentClassName();
}
