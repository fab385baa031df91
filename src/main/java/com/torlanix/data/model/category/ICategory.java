/*
 * Read-only view of a category tree node: id, name, count, children and a parent flag.
 */
package com.torlanix.data.model.category;

import java.util.List;

public interface ICategory {
    int getCategoryId();
    String getName();
    int getCount();
    List<? extends ICategory> getChildList();
    boolean isParent();
}
