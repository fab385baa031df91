/*
 * Sends a HEAD request per hop with automatic redirects off, reading each Location header itself.
 */
package app.core.fanpage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows the redirects of a shared link (short links, tracking links) to the address it ends at.
 * Must run off the main thread.
 */
public class LinkResolver {

    /**
     * After five redirects the fifth target is returned as it is, even if it redirects further.
     */
    private static final int MAX_REDIRECTS = 5;

    /**
     * The final address, or the given one when it cannot be followed.
     */
    public String resolve(String link) {
        String current = link;
        try {
            for (int i = 0; i < MAX_REDIRECTS; i++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(current).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("HEAD");
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                if (code < 300 || code >= 400 || location == null) {
                    break;
                }
                // Relative Location values are resolved against the current address.
                current = new URL(new URL(current), location).toString();
            }
        } catch (IOException | ClassCastException e) {
            // A failed request, a malformed address, or an address whose connection is not HTTP
            // (the cast fails) returns the last address reached, which can already be past the
            // first hop.
            return current;
        }
        return current;
    }
}
