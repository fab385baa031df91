/*
 * Adds to the base provider one shared instance, created when the class loads, which callers reach
 * through getInstance.
 */
package app.core.provider.application;

/**
 * The application's context, resources and shop (see
 * app.core.base.provider.application.ApplicationProvider) under this package's name.
 */
public class ApplicationProvider extends app.core.base.provider.application.ApplicationProvider {

    private static final ApplicationProvider INSTANCE = new ApplicationProvider();

    public static ApplicationProvider getInstance() {
        return INSTANCE;
    }
}
