/*
 * A single-method accessor that Java and Kotlin callers can supply as a lambda.
 */
package app.core.base.host;

/**
 * Gives the app's IntentTargetRegistry.
 */
public interface IntentTargetRegistryProvider {
    IntentTargetRegistry getIntentTargetRegistry();
}
