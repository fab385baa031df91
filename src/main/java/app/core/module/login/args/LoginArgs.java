/*
 * Subclasses fill the login type; the login component sets it to the shop id.
 */
package app.core.module.login.args;

/**
 * What the login screens read from the login component: the shop the login is for.
 */
public abstract class LoginArgs {
    public int loginType;
}
