/*
 * Wraps one ids string, given to the constructor and kept in a public field.
 */
package com.torlanix.data.model.salepage;

public class SkuPostRawData {

    public SkuPostRawData(String ids) {
        this.ids = ids;
    }

    public String ids;
}
