/*
 * Keeps a lazily created singleton whose methods forward to TimestampSource getters. readyToLogin
 * and reset call getCacheTime, and login and clear call getExpireTime, each dropping the result.
 * The two time reads return getSyncTime and getRetryTime. Every method checks the public source
 * field first, so nothing happens while it is unset. LoginMainManager's listener calls login each
 * time a code is sent.
 */
package app.login.manager;

import login.firstdownload.TimestampSource;

/**
 * Times the login for analytics: reading the source's cache time marks the page start and its
 * expire time marks the login start; the elapsed times are measured from those marks. Without a
 * source (no login activity) the times are null.
 */
public class FaTracker {
    private static FaTracker instance;

    public TimestampSource timestampSource;

    public static synchronized FaTracker getInstance() {
        if (instance == null) {
            instance = new FaTracker();
        }
        return instance;
    }

    /**
     * Marks the start of the login page.
     */
    public void readyToLogin() {
        if (timestampSource != null) {
            timestampSource.getCacheTime();
        }
    }

    /**
     * Marks the start of a login attempt.
     */
    public void login() {
        if (timestampSource != null) {
            timestampSource.getExpireTime();
        }
    }

    public void reset() {
        readyToLogin();
    }

    public void clear() {
        login();
    }

    /**
     * Milliseconds since the login page was marked.
     */
    public Long getElapsedTime() {
        return timestampSource == null ? null : timestampSource.getSyncTime();
    }

    /**
     * Milliseconds since the login attempt was marked.
     */
    public Long loginDuration() {
        return timestampSource == null ? null : timestampSource.getRetryTime();
    }
}
