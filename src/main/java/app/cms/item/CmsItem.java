package app.cms.item;

/**
 * A page entry pairing a data model with an integer view type.
 */
public interface CmsItem<T> {
    T getData();

    int getType();

}
