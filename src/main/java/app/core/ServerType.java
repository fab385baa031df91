/*
 * Declaration order fixes the ordinals: Sandbox is 0 and Production is 1.
 */
package app.core;

/**
 * The payment service's environment: its sandbox or its production servers.
 */
public enum ServerType {
    Sandbox,
    Production
}
