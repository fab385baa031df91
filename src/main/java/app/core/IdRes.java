package app.core;

import com.torlanix.shop.s039996.R;

/** Resource ids (view id) by name; each is the R id of the same name. */
public final class IdRes {
    public static final int content_frame = R.id.content_frame;
    public static final int notify_announcement_empty_view = R.id.notify_announcement_empty_view;
    public static final int notify_announcement_view = R.id.notify_announcement_view;
    public static final int notify_empty_view = R.id.notify_empty_view;
    public static final int notify_recyclerview = R.id.notify_recyclerview;
    public static final int progressbar = R.id.progressbar;
    public static final int retail_store_select_area_recycler_view = R.id.retail_store_select_area_recycler_view;
    public static final int retail_store_select_area_retail_store_list_recycler_view = R.id.retail_store_select_area_retail_store_list_recycler_view;
    public static final int retail_store_select_area_title = R.id.retail_store_select_area_title;
    public static final int retail_store_select_area_title_area = R.id.retail_store_select_area_title_area;
    public static final int retail_store_select_area_title_arrow_1 = R.id.retail_store_select_area_title_arrow_1;
    public static final int retail_store_select_area_title_arrow_2 = R.id.retail_store_select_area_title_arrow_2;
    public static final int retail_store_select_area_title_city = R.id.retail_store_select_area_title_city;

    private IdRes() {
    }
}
