/*
 * Declares getters for sync, retry, cache and expiry times as long values.
 */
package login.firstdownload;

public interface TimestampSource {
    long getSyncTime();

    long getRetryTime();

    long getCacheTime();

    long getExpireTime();
}
