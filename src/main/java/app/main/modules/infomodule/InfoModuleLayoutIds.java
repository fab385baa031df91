package app.main.modules.infomodule;

import com.torlanix.shop.s039996.R;

/** Resource ids (layout) by name; each is the R id of the same name. */
public final class InfoModuleLayoutIds {
    public static final int infomodule_viewholder_album = R.layout.infomodule_viewholder_album;
    public static final int infomodule_viewholder_article = R.layout.infomodule_viewholder_article;
    public static final int infomodule_viewholder_section = R.layout.infomodule_viewholder_section;
    public static final int infomodule_viewholder_video = R.layout.infomodule_viewholder_video;

    private InfoModuleLayoutIds() {
    }
}
