/*
 * Gson fills path from the Path key; it stays null when the reply lacks that key.
 */
package remote.api.model.salepage.response;

import com.google.gson.annotations.SerializedName;

/**
 * Where the member's trade order list lies: its path on the shop's web site.
 */
public class TradesOrderListUriResponse {
    @SerializedName("Path")
    public String path;
}
