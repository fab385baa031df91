/*
 * Two constants whose name() returns salePageId and categoryId exactly as written.
 */
package com.torlanix.data.model.cms.attribute.productA;

public enum ProductAEnum {
    salePageId,
    categoryId
}
