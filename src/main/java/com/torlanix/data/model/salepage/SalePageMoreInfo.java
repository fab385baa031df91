/*
 * Serializable holder of one HTML string, set once by the constructor and read through the public
 * field.
 */
package com.torlanix.data.model.salepage;

import java.io.Serializable;

/**
 * The long description of a sale page, as HTML.
 */
public class SalePageMoreInfo implements Serializable {
    public String SaleProductDesc_Content;

    public SalePageMoreInfo(String saleProductDescContent) {
        this.SaleProductDesc_Content = saleProductDescContent;
    }
}
