/*
 * A mutable holder with no logic; the comparator reads only versionParts, so that list must be
 * filled from version first.
 */
package core.app.dialog;

import java.util.List;

/**
 * An app version from which members must log in again, with its message and its version number
 * split into parts.
 */
public class ForceLogoutVersionItem {
    public String version;
    public String message;
    public List<Integer> versionParts;
}
