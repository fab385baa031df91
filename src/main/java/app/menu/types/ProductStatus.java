package app.menu.types;

/**
 * Sale state of a product, one per display case.
 */
public enum ProductStatus {
    Normal, //正常銷售
    NoStart,//即將開賣
    SoldOut,//商品已售完
    UnListing,//商品已下架
    IsClosed, //場次已結束
}
