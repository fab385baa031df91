/*
 * Both screens come back as class names, not instances, so creating the fragments after init is
 * left to the caller.
 */
package app.main.navi.modules.infomodule;

import android.app.Application;

/**
 * The info module (articles, albums, videos) as the app's module loader sees it: set up once at
 * start, then asked for the class names of its list and recommendation screens.
 */
public interface InfoModuleEntry {

    void init(Application app);

    String getListFragmentClassName();

    String getRecommendFragmentClassName();
}
