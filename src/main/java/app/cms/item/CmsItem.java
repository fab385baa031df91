/*
 * Entry in the CMS page list: a payload object and an integer type code.
 */
package app.cms.item;

public interface CmsItem {
    Object getData();

    int getType();

}
