/*
 * One getter; nothing here states whether the GUID may be null.
 */
package app.navi.identity;

/**
 * Gives the app installation's GUID, which identifies the device to the shop's servers.
 */
public interface GuidProvider {
    String getGuid();
}
