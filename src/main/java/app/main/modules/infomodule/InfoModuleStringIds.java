package app.main.modules.infomodule;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class InfoModuleStringIds {
    public static final int ga_category_share_infomodule_album = R.string.ga_category_share_infomodule_album;
    public static final int ga_category_share_infomodule_article = R.string.ga_category_share_infomodule_article;
    public static final int ga_category_share_infomodule_video = R.string.ga_category_share_infomodule_video;
    public static final int infomodule_album = R.string.infomodule_album;
    public static final int infomodule_article = R.string.infomodule_article;
    public static final int infomodule_video = R.string.infomodule_video;

    private InfoModuleStringIds() {
    }
}
