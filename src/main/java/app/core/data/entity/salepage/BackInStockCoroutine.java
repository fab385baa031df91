/*
 * Plain holder with public, mutable fields and no logic; any field may be null.
 */
package app.core.data.entity.salepage;

import java.util.List;

/** One not-key property of a sale page: a title and its lines of content. */
public class BackInStockCoroutine {
    public String title;
    public List<String> contentList;
}
