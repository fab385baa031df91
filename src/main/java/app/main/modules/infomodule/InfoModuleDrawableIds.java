package app.main.modules.infomodule;

import com.torlanix.shop.s039996.R;

/** Resource ids (drawable) by name; each is the R id of the same name. */
public final class InfoModuleDrawableIds {
    public static final int icon_common_album = R.drawable.icon_common_album;
    public static final int icon_common_article = R.drawable.icon_common_article;
    public static final int icon_common_video = R.drawable.icon_common_video;

    private InfoModuleDrawableIds() {
    }
}
