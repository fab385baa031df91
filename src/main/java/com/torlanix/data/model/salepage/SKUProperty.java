/*
 * Name is a public field with no accessor and is set and read directly.
 */
package com.torlanix.data.model.salepage;

/**
 * One property of a SKU (for example a colour or a size), by name.
 */
public class SKUProperty {
    public String Name;
}
