/*
 * Pairs a version string with a message; a plain holder without logic.
 */
package com.torlanix.data.model.appmain;

public class ForceLogoutVersion {
    public String Version;
    public String Message;
}
