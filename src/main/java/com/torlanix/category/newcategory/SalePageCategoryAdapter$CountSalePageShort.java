/*
 * Empty subtype of SalePageShort that adds no fields or methods of its own.
 */
package com.torlanix.category.newcategory;

import com.torlanix.data.model.salepage.SalePageShort;

public class SalePageCategoryAdapter$CountSalePageShort extends SalePageShort {
}
