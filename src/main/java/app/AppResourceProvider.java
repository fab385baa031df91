/*
 * Answers the environment interface from AppContextHolder's statics: resources and context from
 * appContext, the logo via application, the theme provider from instance, and a fixed name. The
 * constructor argument is not stored, so those statics must be set before any getter runs.
 */
package app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.common.ThemeProvider;
import app.navi.env.core.AppEnvironment;

public class AppResourceProvider implements AppEnvironment {

    public AppResourceProvider(AppContextHolder app) {
    }

    @Override
    public Resources getResources() {
        return AppContextHolder.appContext.getResources();
    }

    @Override
    public Drawable getLogoDrawable() {
        return AppContextHolder.application.getResources().getDrawable(R.drawable.logo_nav);
    }

    @Override
    public String getAppName() {
        return "TorlaNix";
    }

    @Override
    public Context getContext() {
        return AppContextHolder.appContext;
    }

    @Override
    public ThemeProvider getThemeProvider() {
        return AppContextHolder.instance.themeProvider;
    }
}
