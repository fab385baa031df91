/*
 * All five getters are abstract, so a hosting app must supply each one; the interface neither
 * caches their values nor ties the resources to the context.
 */
package app.navi.env.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.common.ThemeProvider;

/**
 * What the shared screens need from the app they run in: its context and resources, its logo,
 * its name and its theme.
 */
public interface AppEnvironment {
    Resources getResources();

    Drawable getLogoDrawable();

    String getAppName();

    Context getContext();

    ThemeProvider getThemeProvider();
}
