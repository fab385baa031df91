package app.core.provider.application;

/**
 * The application's context, resources and shop (see
 * app.core.base.provider.application.ApplicationProvider) under this package's name.
 */
public class ApplicationProvider extends app.core.base.provider.application.ApplicationProvider {
}
