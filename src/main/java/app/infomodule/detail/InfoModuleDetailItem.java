/*
 * Wraps a video detail's data as the content row of the detail list, which DetailModel puts first
 * on video pages.
 */
package app.infomodule.detail;

import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData;

import app.main.modules.infomodule.ui.detail.model.DetailItem;

/**
 * The body of a video page: title, date, the video link and its HTML text.
 */
public class InfoModuleDetailItem implements DetailItem {
    public final InfoModuleVideoDetailData detail;

    public InfoModuleDetailItem(InfoModuleVideoDetailData detail) {
        this.detail = detail;
    }

    /**
     * Every video body row reports this same constant view type.
     */
    @Override
    public int getViewType() {
        return 4;
    }
}
