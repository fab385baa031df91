/*
 * Server type, which TpdSettings stores as true for Production and false for Sandbox.
 */
package selrivo.payment;

public enum Environment {
    Sandbox,
    Production
}
