/*
 * Single-method contract the analytics side implements to record a login name.
 */
package app.core.tracking;

/**
 * Tells the analytics which member is signed in.
 */
public interface UserTracker {
    void setLoginName(String loginName);
}
